/*
 * Shows a card listing posted ContentManageDto items fetched through DataManager.getPostedShow.
 * onCreateView inflates the layout and binds the views. onActivityCreated starts the request and
 * then sets up the list, and the response callback fills the shared items list and refreshes the
 * adapter. A relogin status hands off to AppUtils.cxdl, any other non-200 status hides the whole
 * fragment view, and errors are ignored. onDestroyView releases the view bindings.
 */
package com.velratro.tmc.livinglaw;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.livinglaw.bean.ContentManageDto;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.views.RecyclerViewDivider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PostedShowMsgFragment extends Fragment {
    private static final String TAG = "PostedShowMsgFragment";
    @BindView(R.id.more_btn)
    TextView moreBtn;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.card_view)
    CardView cardView;

    Unbinder unbinder;
    private View view;
    /**
     * adapter and items live as long as the fragment; initlistener hands items to the adapter, so
     * changes to items show up after a notify.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private Items items = new Items();


    public static PostedShowMsgFragment newInstance() {
        PostedShowMsgFragment fragment = new PostedShowMsgFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_card_posted_show_living_law, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts before initView attaches the list, but both work on the same items
        // object, so data that arrives first still appears once the adapter is set.
        initData();
        initView();
    }

    private void initData() {
        DataManager.getPostedShow()
                .subscribe(new Observer<BaseResponseBean<ArrayList<ContentManageDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean<ArrayList<ContentManageDto>> responseBean) {
                        // Returns before touching the list, so the card keeps whatever it showed
                        // before.
                        if (responseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(getActivity(), responseBean.getMsg(), responseBean.getAndDedicatedResult());
                            return;
                        }
                        if (responseBean.getStatus() == 200) {
                            // Clearing first replaces rather than appends, so a repeat load does
                            // not duplicate items.
                            items.clear();
                            items.addAll(responseBean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Hides the root view, so the card takes no space in its parent.
                            view.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        initlistener();
    }

    private void initlistener() {
        adapter.register(ContentManageDto.class, new ContentManageDtoViewBinder());
        adapter.setItems(items);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // DensityUtils.dp2px converts 4 dp to pixels for the divider size.
        listView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(4), R.color.white, 0, 0));

        listView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound view fields; onCreateView binds them again if the view is
        // recreated.
        unbinder.unbind();
    }
}
