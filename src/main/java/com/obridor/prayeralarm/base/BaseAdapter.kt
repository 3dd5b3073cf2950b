/*
 * Generic RecyclerView adapter over a mutable list. Subclasses inflate a ViewBinding for each view
 * type in setBinding and fill it in setData. onBindViewHolder passes the item at the given
 * position to the holder, which first wires clicks through onCLick and then calls setData with its
 * layout position.
 */
package com.obridor.prayeralarm.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseAdapter<T, VB>.ViewHolder>() {
    /**
     * JvmName renames the property getter so it does not clash on the JVM with the explicit
     * getListData() function below.
     */
    @get:JvmName("listData")
    val listData: MutableList<T> = mutableListOf()
    private var binding: VB? = null
    var context: Context? = null


    abstract fun setBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB


    inner class ViewHolder(val binding: VB) : BaseViewHolder<T>(binding) {
        override fun bindData(obj: T) {
            bindView(obj)
            setData(binding, obj, layoutPosition)
        }

        override fun bindView(obj: T) {
            onCLick(binding, obj, layoutPosition)
        }
    }


    open fun onCLick(binding: VB, item: T, layoutPosition: Int) {

    }

    abstract fun setData(binding: VB, item: T, layoutPosition: Int)

    /**
     * Subclasses decide how newList is put into listData and which change notifications they send.
     */
    abstract fun addListData(newList: MutableList<T>)

    fun getListData() = listData

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(listData[position])
    }

    override fun getItemCount() = listData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Context is taken from the parent each time a holder is created, so it stays null until
        // the first holder exists.
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        binding = setBinding(layoutInflater,parent,viewType)
        return ViewHolder(binding!!)
    }

}
