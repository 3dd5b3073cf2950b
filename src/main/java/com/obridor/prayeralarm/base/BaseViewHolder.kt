/*
 * ViewHolder base that keeps the binding's root view; adapters call bindData for each item.
 */
package com.obridor.prayeralarm.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    open fun bindView(obj: T) {
      // open for subclasses
    }

    abstract fun bindData(obj: T)
}
