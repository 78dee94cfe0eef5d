/*
 * Inflates a fixed title row for a RecyclerView list whose items are strings, without showing the
 * string itself.
 */
package com.velratro.tmc.hotel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

class ReadBeanDialogTitleViewBinder(clickListener: OnItemAllClickListener<String>) : BaseClickItemViewBinder<String, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_hotel_read_bean_dialog_title_layout, parent, false))
    }

    /**
     * Binding sets no views and attaches no click handler here, so every row looks exactly as its
     * layout defines, whatever string it is given.
     */
    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: String) {
    }
}
