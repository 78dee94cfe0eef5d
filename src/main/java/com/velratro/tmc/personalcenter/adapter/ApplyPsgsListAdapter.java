/*
 * Builds passenger rows for a booking or approval screen, each with a name, a second line, a phone
 * and a delete icon. Every getView call inflates a new row and reads the logged-in user from
 * SpUtil to decide whether the delete icon shows. It then fills the row from the UserBean at that
 * position. A delete removes the entry from the shared list and refreshes the adapter before it
 * tells the OnPsgChangeListener, so the owner already sees the shortened list.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.SpUtil;

import java.util.List;

/**
 * 预订页面用的乘客item
 */

public class ApplyPsgsListAdapter extends BaseAdapter {
    private List<UserBean> list;
    private Context context;
    private LayoutInflater inflater;
    private OnPsgChangeListener listener;
    /**
     * Set only by the four-argument constructor and false otherwise. When it is true, the second
     * line shows the department instead of the certificate number, and only the first row keeps
     * the shadow image.
     */
    private boolean isApprovePage;


    public ApplyPsgsListAdapter(Context context, List<UserBean> list, OnPsgChangeListener listener) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public ApplyPsgsListAdapter(Context context, List<UserBean> list, boolean isApprovePage, OnPsgChangeListener listener) {
        this.list = list;
        this.context = context;
        this.isApprovePage = isApprovePage;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused: a fresh row is inflated for every position, so no view state
        // from an earlier binding carries over.
        View view = inflater.inflate(R.layout.item_apply_psgs_layout, null);
        TextView tvName = (TextView) view.findViewById(R.id.item_train_book_psg_name);
        TextView tvCertNo = (TextView) view.findViewById(R.id.item_train_book_psg_no);
        TextView tvTel = (TextView) view.findViewById(R.id.item_train_book_psg_tel);
        ImageView ivDel = (ImageView) view.findViewById(R.id.item_train_book_psg_del);
        ImageView ivShandow = (ImageView) view.findViewById(R.id.shandow);
        UserBean locaUser = SpUtil.getObject(context, UserBean.class);

        // A flag of 0 hides the delete icon; any other value shows it.
        int ifallowbook = locaUser.getIfallowbook();

        ivDel.setVisibility(ifallowbook == 0 ? View.GONE : View.VISIBLE);

        UserBean bean = list.get(position);
        tvName.setText(bean.getName());
        if (isApprovePage) {
            if (position == 0) {
                ivShandow.setBackground(context.getResources().getDrawable(R.drawable.shandow));
            }else {
                ivShandow.setVisibility(View.GONE);
            }
            tvCertNo.setText(bean.getDeptname());
        } else {
            tvCertNo.setText(bean.getCertno());
        }
        // An empty or null mobile switches the field to a hint style: a background shape, 12dip
        // text and a prompt string, instead of the number at 14dip.
        if (!TextUtils.isEmpty(bean.getMobile())) {
            tvTel.setText(bean.getMobile());
            tvTel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            tvTel.setBackgroundResource(R.drawable.tel_describle_shape);
            tvTel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tvTel.setText("为了便于联系，请提供常用手机号码");
        }

        //删除按钮的点击事件
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final value captured when this row was bound.
                // notifyDataSetChanged then rebinds the rows, so the rows after it get their new
                // positions.
                list.remove(position);
                notifyDataSetChanged();
                listener.onPsgChange();
            }
        });
        return view;
    }

    /**
     * Fired after each delete, once the list and the adapter are already updated.
     */
    public interface OnPsgChangeListener {
        void onPsgChange();
    }
}
