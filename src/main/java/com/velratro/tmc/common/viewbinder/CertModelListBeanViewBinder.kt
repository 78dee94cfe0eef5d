/*
 * Shows each CertModelListBean by its name in a dialog cell row and takes the row's click handling
 * from the listener passed at construction, which cannot be null.
 */
package com.velratro.tmc.common.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.bean.EmpAllCertInfoBean.CertModelListBean
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

import kotlinx.android.synthetic.main.item_dialog_cell_cert_layout.view.*

class CertModelListBeanViewBinder(clickListener: OnItemAllClickListener<CertModelListBean>) :
        BaseClickItemViewBinder<CertModelListBean, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder =
            KTRecyclerViewViewHolder(
                    inflater.inflate(
                            R.layout.item_dialog_cell_cert_layout, parent, false
                    )
            )

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: CertModelListBean) {
        holder.itemView.textView.text = item.name
        // onItemClick runs during binding with the item and the position getPosition reports at
        // that moment, and whatever it returns becomes the row's click listener, so each rebind
        // replaces it.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }
}
