/*
 * Adapts a list of DialogListBean to single rows for a ListView. Each row is built in code the
 * first time and reused afterwards through the ViewHolder stored as the row's tag.
 */
package com.velratro.tmc.views.dialog.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.views.dialog.bean.DialogListBean;

import java.util.List;

/**
 * Rows of the centre list dialog: each bean's name (its prepared spannable text when it has one)
 * on the left, wrapping over as many lines as it needs, and its value, when it has one, on the
 * right.
 */
public class DialogListCenterAdapter extends BaseAdapter {

    private Context context;
    private List<DialogListBean> lists;

    public DialogListCenterAdapter(Context context, List<DialogListBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since the rows have no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // One dp in pixels, used to scale every spacing below; for example 3 at density 3.
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, 6 * dp, 0, 6 * dp);
            holder = new ViewHolder();
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.name.setTextColor(Color.parseColor("#383F4F"));
            holder.name.setLineSpacing(3 * dp, 1f);
            // Zero width with weight 1 lets the name take whatever space the value leaves, and
            // wrap within it.
            row.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.value = new TextView(context);
            holder.value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.value.setTextColor(Color.parseColor("#666666"));
            holder.value.setGravity(Gravity.END);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 10 * dp;
            row.addView(holder.value, lp);
            // The holder rides on the row, so a recycled row finds its text views without a
            // lookup.
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DialogListBean bean = lists.get(position);
        // The spannable text wins over the plain name when both are set.
        if (bean.getSpannableStringBuilder() != null) {
            holder.name.setText(bean.getSpannableStringBuilder());
        } else {
            holder.name.setText(bean.getName());
        }
        holder.value.setText(bean.getValue());
        // Set on every bind because rows are reused: an item with no value must hide a value left
        // by an earlier item, which gives the name the full width.
        holder.value.setVisibility(TextUtils.isEmpty(bean.getValue()) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView value;
    }
}
