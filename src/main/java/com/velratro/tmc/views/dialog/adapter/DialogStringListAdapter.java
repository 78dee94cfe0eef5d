/*
 * Shows a list of strings in a dialog and highlights one row as the current choice. That row gets
 * a colored text and a check icon, and every other row gets the plain color and no icon. The
 * checked index is set at construction and changed by setCheckedPosition, which redraws the rows.
 * An index outside the list, such as -1, leaves no row checked.
 */
package com.velratro.tmc.views.dialog.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;

import java.util.List;

public class DialogStringListAdapter extends BaseAdapter {

    private List<String> lists;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of the highlighted row, compared with each position in getView.
     */
    private int mPosition;

    public DialogStringListAdapter(Context context, List<String> lists, int position) {
        this.context = context;
        this.lists = lists;
        this.mPosition = position;
        inflater = LayoutInflater.from(context);
    }

    public void setCheckedPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows.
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
        ViewHolder viewHolder;
        // Rows are recycled. A new row is inflated once and its two child views are cached in its
        // tag, and a reused row reads that holder back instead of searching again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dialog_list_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvContent = convertView.findViewById(R.id.item_dialog_name_tv);
            viewHolder.ivCheckedState = convertView.findViewById(R.id.item_dialog_checked_state_iv);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String content = lists.get(position);
        viewHolder.tvContent.setText(content);

        // Both branches set color and visibility because a recycled row may still carry the
        // checked look of the row it showed before.
        if (position == mPosition) {
            viewHolder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_color_d21478));
            viewHolder.ivCheckedState.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            viewHolder.ivCheckedState.setVisibility(View.GONE);
        }
        return convertView;
    }


    class ViewHolder {
        TextView tvContent;
        ImageView ivCheckedState;
    }


}
