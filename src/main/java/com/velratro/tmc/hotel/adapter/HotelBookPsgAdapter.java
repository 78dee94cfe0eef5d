/*
 * Binds a list of UserBean travellers to rows and routes each row's taps. The delete button edits
 * the list itself, while cost centre, project and arrow taps only report the row position to the
 * OnPsgClickListener. The list passed to the constructor is kept, not copied, so deletions show up
 * in the caller's list. The caller's own changes show after notifyDataSetChanged.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;

import java.util.List;

/**
 * Traveller list of a booking or trip form: each row shows the traveller's name, certificate,
 * phone, cost centre and project, with a delete button. Deleting removes the traveller and tells
 * the listener; the cost centre, project and the row's arrow are handed to the listener.
 */
public class HotelBookPsgAdapter extends BaseAdapter {

    /**
     * What the form does with a row's actions.
     */
    public interface OnPsgClickListener {
        /**
         * Called after the row has already been removed and the list redrawn, so the form reads
         * the new list.
         */
        void onPsgDelClick();

        void onCostCenterClick(int pos);

        void onProjectCenterClick(int pos);

        void onTotalItemClick(int pos);
    }

    private final LayoutInflater inflater;
    private final List<UserBean> list;
    /**
     * Optional; with none set, taps other than delete do nothing.
     */
    private OnPsgClickListener listener;

    public HotelBookPsgAdapter(Context context, List<UserBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnPsgClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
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
        // Recycled rows are rebound in full, listeners and hidden views included, so nothing from
        // an earlier position remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_book_psg, parent, false);
        }
        UserBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_hotel_book_psg_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.item_hotel_book_psg_card_type_name)).setText(AppUtils.getCertTypeName(bean.getCerttype()));
        ((TextView) convertView.findViewById(R.id.hotel_psg_card_value_tv)).setText(bean.getCertno());
        ((TextView) convertView.findViewById(R.id.hotel_psg_phone)).setText(bean.getMobile());
        ((TextView) convertView.findViewById(R.id.item_psg_cost_center)).setText(bean.getCostName());
        ((TextView) convertView.findViewById(R.id.item_psg_project_center_tv)).setText(bean.getItemNumber());
        // The project input field and the code row stay hidden; the project is shown only as text.
        convertView.findViewById(R.id.item_psg_project_center_et).setVisibility(View.GONE);
        convertView.findViewById(R.id.ll_showcode).setVisibility(View.GONE);
        convertView.findViewById(R.id.item_hotel_book_psg_del).setOnClickListener(v -> {
            // Uses the position captured at bind time; notifyDataSetChanged rebinds the rows, so
            // the items after the removed one move up one place and get their new positions.
            list.remove(position);
            notifyDataSetChanged();
            if (listener != null) listener.onPsgDelClick();
        });
        convertView.findViewById(R.id.ll_cost_center).setOnClickListener(v -> {
            if (listener != null) listener.onCostCenterClick(position);
        });
        convertView.findViewById(R.id.ll_project_center).setOnClickListener(v -> {
            if (listener != null) listener.onProjectCenterClick(position);
        });
        convertView.findViewById(R.id.item_psg_jump_arrow_iv).setOnClickListener(v -> {
            if (listener != null) listener.onTotalItemClick(position);
        });
        return convertView;
    }
}
