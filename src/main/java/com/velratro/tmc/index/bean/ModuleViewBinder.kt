/*
 * Binds a Module into a row whose look follows the module's two flags: isShow drives the outer
 * frame's visibility, while isOpen picks the icon and drives the check-open label. A row click
 * reaches the listener with the item and its position at bind time.
 */
package com.velratro.tmc.index.bean

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.velratro.tmc.utils.kt.isVisibleOrIn

class ModuleViewBinder(clickListener: OnItemAllClickListener<Module>) : BaseClickItemViewBinder<Module, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_module_layout, parent, false))

    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: Module) {

        holder.itemView.findViewById<FrameLayout>(R.id.category_fl).visibility = (item.isShow).isVisibleOrIn()
        holder.itemView.findViewById<TextView>(R.id.category_tv).text = item.title
        // The negated flag is passed, so this label follows the opposite of isOpen and behaves
        // inversely to the icon choice below.
        holder.itemView.findViewById<TextView>(R.id.category_check_open).visibility = (!item.isOpen).isVisibleOrIn()
        // Open modules show ic and closed ones defultIc, e.g. isOpen false picks defultIc.
        holder.itemView.findViewById<ImageView>(R.id.category_iv).setImageDrawable(Utils.getDrawable(if (item.isOpen) item.ic else item.defultIc))
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }

}
