/*
 * Adapts DialogListBean items to two-line rows for a ListView. Like the plain centre adapter, it
 * builds each row in code once and reuses it through the ViewHolder tag, but it stacks the texts
 * vertically.
 */
package com.velratro.tmc.views.dialog.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.views.dialog.bean.DialogListBean;

import java.util.List;

/**
 * Rows of the hotel centre list dialog: each bean's name as a bold heading with its value (its
 * prepared spannable text when it has one) as the paragraph under it. A row without a value shows
 * only its heading.
 */
public class HotelDialogListCenterAdapter extends BaseAdapter {

    private Context context;
    private List<DialogListBean> lists;

    public HotelDialogListCenterAdapter(Context context, List<DialogListBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list gives an empty dialog.
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // One dp in pixels; the 8, 4 and 3 dp spacings below are multiples of it.
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(0, 8 * dp, 0, 8 * dp);
            holder = new ViewHolder();
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.name.setTextColor(Color.parseColor("#383F4F"));
            holder.name.setTypeface(Typeface.DEFAULT_BOLD);
            // Both texts span the row's width, so long values wrap under the heading.
            row.addView(holder.name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.value = new TextView(context);
            holder.value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.value.setTextColor(Color.parseColor("#666666"));
            holder.value.setLineSpacing(3 * dp, 1f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin belongs to the paragraph, so a hidden paragraph leaves no gap under its
            // heading.
            lp.topMargin = 4 * dp;
            row.addView(holder.value, lp);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DialogListBean bean = lists.get(position);
        holder.name.setText(bean.getName());
        // Set on each bind because a reused row may have hidden its heading for an earlier item; a
        // bean with no name shows only its paragraph.
        holder.name.setVisibility(TextUtils.isEmpty(bean.getName()) ? View.GONE : View.VISIBLE);
        // The spannable builder, when present, replaces the plain value text.
        CharSequence value = bean.getSpannableStringBuilder() != null ? bean.getSpannableStringBuilder() : bean.getValue();
        holder.value.setText(value);
        // Checked on the chosen text, so a bean whose spannable builder is empty is hidden even
        // when it has a plain value.
        holder.value.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView value;
    }
}
