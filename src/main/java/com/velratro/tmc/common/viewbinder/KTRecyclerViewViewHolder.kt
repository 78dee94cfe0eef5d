/*
 * Holds one row view and exposes it as containerView, so synthetic view lookups resolve inside
 * that row.
 */
package com.velratro.tmc.common.viewbinder

import android.support.v7.widget.RecyclerView
import android.view.View

import kotlinx.android.extensions.LayoutContainer

class KTRecyclerViewViewHolder(itemView:View): RecyclerView.ViewHolder(itemView), LayoutContainer {
    override val containerView: View?
        get() = itemView

}
