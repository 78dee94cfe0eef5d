/*
 * Shows an image banner for one BannerType, filled from a server request made when the activity is
 * created. newInstance stores the type in the arguments, onCreateView inflates the layout and
 * binds the Banner, and onActivityCreated then starts the request and configures the banner and
 * its click handling. A response fills bannerLists, which feeds both the banner images and the
 * click handler, and a local drawable for the type is used when no entries arrive. Auto-play is
 * started in onStart only if entries exist and is stopped in onStop.
 */
package com.velratro.tmc.views.bannerx;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.WebActivity;
import com.velratro.tmc.contract.BannerType;
import com.velratro.tmc.livinglaw.bean.ContentManageDto;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.BannerUtil;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.youth.banner.Banner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BannerXFragment extends Fragment {

    @BindView(R.id.banner)
    Banner                                  banner;
    private View                            view;
    private BannerType                      bannerType;
    Unbinder                                unbinder;
    private ArrayList<Object>               lists       = new ArrayList<>();
    private ArrayList<ContentManageDto>     bannerLists = new ArrayList<>();
    private static final String             TAG         = "BannerXFragment";


    public static BannerXFragment newInstance(BannerType bannerType) {

        BannerXFragment bannerXFragment = new BannerXFragment();
        Bundle bundle = new Bundle();
        // The key is the enum's simple class name; initData reads the type back with the same key.
        bundle.putSerializable(BannerType.class.getSimpleName(), bannerType);
        bannerXFragment.setArguments(bundle);
        return bannerXFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_banner_x, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both steps use banner, so they need the binding done in onCreateView.
        initData();
        initView();
    }

    private void initData() {

        Bundle arguments = getArguments();
        // Without arguments or a type no request is made, so bannerType is non-null whenever
        // setImags later switches on it.
        if (arguments == null) {
            return;
        }

        bannerType = (BannerType) arguments.getSerializable(BannerType.class.getSimpleName());

        if (bannerType == null) {
            return;
        }
        //请求列举数据
        DataManager.getBanner(bannerType).subscribe(new Observer<BaseResponseBean<ArrayList<ContentManageDto>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponseBean<ArrayList<ContentManageDto>> arrayListBaseResponseBean) {
                // A re-login status passes the message and result to AppUtils.cxdl and leaves
                // bannerLists and the banner as they were.
                if (arrayListBaseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                    AppUtils.cxdl(getActivity(), arrayListBaseResponseBean.getMsg(), arrayListBaseResponseBean.getAndDedicatedResult());
                } else {
                    // Cleared first so entries from an earlier response never linger. Any status
                    // other than 200, or null data, leaves the list empty, and the banner then
                    // gets the type's local image where setImags has one.
                    bannerLists.clear();
                    if (arrayListBaseResponseBean.getStatus() == 200 && arrayListBaseResponseBean.getData() != null) {
                        bannerLists.addAll(arrayListBaseResponseBean.getData());
                    }
                    updateBanner(bannerLists);
                    // Null-checked because unbinding in onDestroyView clears the bound field, and
                    // the response can arrive after that.
                    if (banner != null){
                        banner.start();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; this path sets no images, not even the local image.
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void updateBanner(ArrayList<ContentManageDto> bannerLists) {
        if (banner != null) {
            banner.setImages(setImags(bannerLists));
        }
    }

    @NonNull
    private ArrayList<Object> setImags(List<ContentManageDto> listArrayList) {
        // lists is a shared field that is cleared, refilled and returned itself, so each call
        // hands back the same list instance.
        lists.clear();
        for (ContentManageDto contentManageDto : listArrayList) {
            lists.add(contentManageDto.getImgPath());
        }
        // Example: a train type with no entries yields a one-item list holding
        // R.drawable.banner_train, an Integer resource id in place of a path string. A type with
        // no case here gets an empty list.
        if (lists.isEmpty()) {
            switch (bannerType) {
                case air:
                    lists.add(R.drawable.plane_query_bg);
                    break;
                case hotel:
                    lists.add(R.drawable.hotel_top_banner_new);
                    break;
                case train:
                    lists.add(R.drawable.banner_train);
                    break;
                case interneed:
                    lists.add(R.drawable.banner_interneed);
                    break;
            }
        }

        return lists;
    }

    private void initView() {
        setBannerSettings();
        initlistener();

    }

    private void setBannerSettings() {
        BannerUtil.setBannerSettings(banner);
        banner.setOnBannerListener(position -> {
            //banner 点击监听
            if (bannerLists != null && bannerLists.size() > 0 && !NiceUtil.isEmpty(WebActivity.getJumpUrl(bannerLists.get(position)))) {
                Bundle bundle = new Bundle();
                bundle.putString(WebActivity.TOOLBAR_TITLE, "系统公告");
                bundle.putSerializable(ContentManageDto.class.getName(), bannerLists.get(position));
                Utils.startAct(WebActivity.class, bundle);
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // With only a local image shown, auto-play is not started here; if the response arrives
        // after onStart, the banner.start call in onNext starts the banner instead.
        if (!bannerLists.isEmpty()) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which banner may be null, which is why the
        // response callback checks it.
        unbinder.unbind();
    }

    private void initlistener() {

    }
}
