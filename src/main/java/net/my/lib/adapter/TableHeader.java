/*
 * Header row holder whose single setter sets the title text and hides the title view when given
 * null.
 */
package net.my.lib.adapter;

import android.view.View;
import android.widget.TextView;

import net.my.lib.R;

public class TableHeader extends ViewHolder {

    public TableHeader(View itemView) {
        super(itemView);
    }

    public TableHeader setTitle(CharSequence title) {
        TextView titleView = getView(R.id.titleView);
        titleView.setText(title);
        titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        return this;
    }

}
