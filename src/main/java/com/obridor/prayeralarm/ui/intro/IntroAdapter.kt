/*
 * Supplies the intro pages to the ViewPager2: each page is an item binding whose image view is
 * filled through Glide from the model's drawable resource. addListData replaces the whole list,
 * and the item count follows that list.
 */
package com.obridor.prayeralarm.ui.intro

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.obridor.prayeralarm.base.BaseAdapter
import com.obridor.prayeralarm.data.model.IntroModel
import com.obridor.prayeralarm.databinding.ItemIntroBinding
import com.bumptech.glide.Glide

class IntroAdapter : BaseAdapter<IntroModel, ItemIntroBinding>() {

    override fun setBinding(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ItemIntroBinding {
       return ItemIntroBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setData(binding: ItemIntroBinding, item: IntroModel, layoutPosition: Int) {
        // Nothing is loaded when context is null; otherwise the resource id is first resolved to a
        // Drawable, and that object is passed to Glide.
        context?.apply {
            Glide.with(this).load(this.getDrawable(item.image))
                .into(binding.ivIntro)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun addListData(newList: MutableList<IntroModel>) {
        // The list is cleared before adding, so a second call replaces the pages rather than
        // appending to them.
        listData.clear()
        listData.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
