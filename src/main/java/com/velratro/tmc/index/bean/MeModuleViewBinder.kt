/*
 * Binds a Module into a row built on a single TextView: the title is its text, meIc supplies a
 * drawable placed above that text through Utils, and a row click reaches the listener with the
 * item and its bound position.
 */
package com.velratro.tmc.index.bean

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

class MeModuleViewBinder(clickListener: OnItemAllClickListener<Module>) : BaseClickItemViewBinder<Module, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_module_me_layout, parent, false))

    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: Module) {
        holder.itemView.findViewById<TextView>(R.id.persional_fragment_order).text = item.title

        // Only meIc is used here, never ic or defultIc, so this row ignores isOpen and isShow and
        // looks the same whatever state the module is in.
        Utils.setDrawaleTop(holder.itemView.findViewById<TextView>(R.id.persional_fragment_order), Utils.getDrawable(item.meIc))
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }
}
