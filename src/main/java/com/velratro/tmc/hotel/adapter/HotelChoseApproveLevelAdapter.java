/*
 * Lists approval groups for selection, showing each group's name and a flag that is visible only
 * when the bean is checked. Tapping a row's "see" text opens a MyDialog whose content is the
 * group's approvers, one per line with their level, built by getContent. The adapter reads the
 * check state but never changes it.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.views.MyDialog;

import java.util.List;

public class HotelChoseApproveLevelAdapter extends BaseAdapter {

    private List<HotelNewApprovePsgsBean> list;

    private Context context;
    private LayoutInflater inflater;

    public HotelChoseApproveLevelAdapter(Context context, List<HotelNewApprovePsgsBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<HotelNewApprovePsgsBean> getList() {
        return list;
    }

    public void setList(List<HotelNewApprovePsgsBean> list) {
        // Does not call notifyDataSetChanged, so the rows on screen change only when the view is
        // next refreshed.
        this.list = list;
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
        // Inflated without a parent and without reusing convertView, so every bind builds a new
        // row.
        convertView = inflater.inflate(R.layout.item_approve_chose, null);
        TextView nametitle = (TextView) convertView.findViewById(R.id.item_approve_chose_name);
        TextView see = (TextView) convertView.findViewById(R.id.item_approve_chose_see);
        ImageView flag = (ImageView) convertView.findViewById(R.id.item_approve_chose_flag);
        final HotelNewApprovePsgsBean bean = list.get(position);
        nametitle.setText(bean.getName());
        see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = getContent(bean.getShenpirens());
                new MyDialog(context, "审批人", "", "关闭", content, null).show();
            }
        });
        if (bean.isCheck()) {
            flag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the flag's space, so names stay aligned whether or not a row is
            // checked.
            flag.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Builds one line per approver: the level number, the level suffix, two spaces and the name,
     * with newlines only between lines. Levels 1 and 2 with names A and B give "1级审批  A\n2级审批  B".
     * A null or empty list gives an empty string.
     */
    private String getContent(List<HotelNewApprovePsgsBean.ShenpirensBean> shenpirens) {
        StringBuilder builder = new StringBuilder();
        if (shenpirens != null) {
            for (int i = 0; i < shenpirens.size(); i++) {
                HotelNewApprovePsgsBean.ShenpirensBean bean = shenpirens.get(i);
                builder.append(bean.getLevel());
                builder.append("级审批");
                builder.append("  ");
                builder.append(bean.getName());
                if (i != shenpirens.size() - 1)
                    builder.append("\n");

            }
        }
        return builder.toString();
    }

}
