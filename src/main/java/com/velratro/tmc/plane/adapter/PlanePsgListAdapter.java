/*
 * Lists the passengers chosen for a flight booking, one row each with name, certificate number and
 * mobile number. Rows are recycled through a view holder kept in the view tag. When a passenger
 * has no mobile number, the phone field is restyled to show a prompt asking for one.
 */
package com.velratro.tmc.plane.adapter;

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

import java.util.List;

public class PlanePsgListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<UserBean> list;

    public PlanePsgListAdapter(Context context, List<UserBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        // Item ids are just the positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PsgViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_plane_confirm_psg_layout, parent, false);
            holder = new PsgViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.item_plane_confirm_psg_name);
            holder.tvIdType = (TextView) convertView.findViewById(R.id.plane_confirm_psg_idtype);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.plane_confirm_psg_phone);
            holder.shandow = (ImageView) convertView.findViewById(R.id.shandow);
            convertView.setTag(holder);
        } else {
            holder = (PsgViewHolder) convertView.getTag();
        }
        UserBean bean = list.get(position);
        // A null entry skips all binding for its row.
        if (bean != null) {
            // Only the first row gets the shadow drawable, and every other row is set back to
            // plain white. Because this is reset on each bind, a recycled first row loses the
            // shadow.
            if (position == 0) {
                holder.shandow.setBackground(context.getResources().getDrawable(R.drawable.shandow));
            } else {
                holder.shandow.setBackgroundColor(context.getResources().getColor(R.color.color_fff));
            }
            holder.tvName.setText(bean.getName());
            // This field shows the certificate number, not a type name.
            holder.tvIdType.setText(bean.getCertno());
            // Both branches set the text, size and background, so a recycled row never keeps the
            // other branch's style: with a number, 14dp text on white; without one, the 12dp
            // prompt on the shape background.
            if (!TextUtils.isEmpty(bean.getMobile())) {
                holder.tvPhone.setText(bean.getMobile());
                holder.tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                holder.tvPhone.setBackgroundResource(R.color.color_fff);
            } else {
                holder.tvPhone.setBackgroundResource(R.drawable.tel_describle_shape);
                holder.tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                holder.tvPhone.setText("为了便于联系，请提供常用手机号码");
            }

        }
        return convertView;
    }
    class PsgViewHolder {
        TextView tvName;
        TextView tvIdType;
        TextView tvPhone;
        ImageView shandow;
    }
}
