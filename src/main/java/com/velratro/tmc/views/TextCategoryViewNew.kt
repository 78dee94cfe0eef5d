/*
 * Shows a list of Module entries in a four-column vertical grid inside an inflated layout and
 * passes item taps to an outside listener. Each constructor builds the adapter and its Items list,
 * then init inflates the layout, sets up the grid and registers the Module binder. refreshModules
 * replaces the shown data and redraws, and setViewClick installs the listener that taps reach.
 */
package com.velratro.tmc.views

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velratro.tmc.R
import com.velratro.tmc.index.bean.Module
import com.velratro.tmc.index.bean.ModuleViewBinder
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.velratro.tmc.utils.interfaces.OnItemClickListener

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class TextCategoryViewNew : FrameLayout {
    /**
     * Assigned in each constructor before init runs, since init links this adapter to items and to
     * the RecyclerView.
     */
    var adapter: MultiTypeAdapter
    var items: Items
    var modules: ArrayList<Module> = ArrayList()

    constructor(context: Context) :super(context) {
        adapter=MultiTypeAdapter()
        items= Items()
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) :super(context, attrs) {
        adapter=MultiTypeAdapter()
        items= Items()
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) :super(context, attrs, defStyleAttr) {
        adapter=MultiTypeAdapter()
        items= Items()
        init(context)
    }

    private fun init(context: Context){
        LayoutInflater.from(context).inflate(R.layout.index_category_layout_new,this,true)

        val glm = GridLayoutManager(getContext(), 4,  GridLayoutManager.VERTICAL , false)
        // Every position takes one of the four spans, so each row holds four modules.
        glm.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        })
        findViewById<RecyclerView>(R.id.modelsRV).layoutManager = glm
        adapter.setItems(items)
        // The handler reads callback when a tap happens, so a listener set after init still gets
        // clicks; with none set, only the base onClick runs.
        adapter.register(Module::class.java, ModuleViewBinder(object : OnItemClick<Module>(){
            override fun onClick(t: Module) {
                super.onClick(t)
                callback?.onClick(t)
            }
        } ))
        findViewById<RecyclerView>(R.id.modelsRV).adapter = adapter

    }

    /**
     * Copies the given entries into modules and then into items, so the grid shows only the latest
     * call's entries; an empty list clears it.
     */
    fun refreshModules(modules:ArrayList<Module>){
        this.modules.clear()
        this.modules.addAll(modules)
        items.clear()
        items.addAll(this.modules)
        this.modules.forEach { println("$it") }
        adapter.notifyDataSetChanged()
    }

    var callback: OnItemClickListener<Module>? = null

    fun setViewClick(callback: OnItemClickListener<Module>){
        this.callback = callback
    }

    fun setViewOnClickListener(viewId: Int, openPermission: Boolean, listener: View.OnClickListener?) {
    }
}
