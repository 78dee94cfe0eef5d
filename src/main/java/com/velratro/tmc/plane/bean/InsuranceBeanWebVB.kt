/*
 * Renders an InsuranceBean's newDescrible as an HTML page inside the row's WebView. The text is
 * unescaped, wrapped in htmlTop and htmlBottom, and loaded as Base64 data with JavaScript enabled.
 */
package com.velratro.tmc.plane.bean

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.util.Base64
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

import kotlinx.android.synthetic.main.item_insurance_web_layout.view.*

import org.apache.commons.lang3.StringEscapeUtils

class InsuranceBeanWebVB(clickListener: OnItemAllClickListener<InsuranceBean>?) : BaseClickItemViewBinder<InsuranceBean, KTRecyclerViewViewHolder>(clickListener) {
    val htmlTop = "<!DOCTYPE html><html><head><title></title></head><body>"
    val htmlBottom = "</body></html>"

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_insurance_web_layout, parent, false))
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: InsuranceBean) {
        holder.itemView.webView.settings.javaScriptEnabled = true
        holder.itemView.webView.settings.defaultTextEncodingName = "utf-8"
        // Unescaping turns entity-escaped markup such as &lt;p&gt; back into real tags, so the
        // WebView renders them instead of printing them.
        val desc = StringEscapeUtils.unescapeHtml4(item.newDescrible)
        // Base64 encoding keeps characters such as '#' and '%' from being misread by loadData.
        // NO_WRAP yields one unbroken line.
        holder.itemView.webView.loadData(Base64.encodeToString((htmlTop + desc + htmlBottom).toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "text/html;charset=UTF-8", "base64")
    }
}
