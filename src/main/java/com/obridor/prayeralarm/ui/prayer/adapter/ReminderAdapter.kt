/*
 * Lists reminder options as rows, each with a name and a radio image chosen by its active flag. A
 * tap on a row marks active every item whose time equals the tapped item's time, clears the rest,
 * redraws all rows and then hands the item to onClick. addListData swaps in a whole new list, so
 * selection then comes only from the new models' flags.
 */
package com.obridor.prayeralarm.ui.prayer.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseAdapter
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.data.model.ReminderModel
import com.obridor.prayeralarm.databinding.ItemPrayerSettingAdjustBinding
import com.bumptech.glide.Glide

class ReminderAdapter(
    var onClick: (ReminderModel) -> Unit
) : BaseAdapter<ReminderModel, ItemPrayerSettingAdjustBinding>() {

    /**
     * The old items are dropped rather than kept, so nothing of a previous selection carries over
     * except what the new models hold.
     */
    override fun addListData(newList: MutableList<ReminderModel>) {
        getListData().clear()
        getListData().addAll(newList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCheck(time: Int) {
        for (m in getListData()) {
            m.active = m.time == time
        }
        notifyDataSetChanged()
    }


    /**
     * The selection is redrawn before the callback runs, so the callback receives item with active
     * already set to true.
     */
    override fun onCLick(binding: ItemPrayerSettingAdjustBinding, item: ReminderModel, layoutPosition: Int) {
        super.onCLick(binding, item, layoutPosition)
        binding.layoutItem.tap {
            setCheck(item.time)
            onClick(item)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemPrayerSettingAdjustBinding {
        return ItemPrayerSettingAdjustBinding.inflate(inflater, parent, false)
    }

    /**
     * Only the radio image depends on item.active; when context is null no image is loaded for
     * either state.
     */
    override fun setData(binding: ItemPrayerSettingAdjustBinding, item: ReminderModel, layoutPosition: Int) {
        binding.tvName.text = item.name
        if (item.active) {
            context?.let {
                Glide.with(it)
                    .asBitmap()
                    .load(R.drawable.ic_radio_adjust_s)
                    .into(binding.ivRadio)
            }

        } else {
            context?.let {
                Glide.with(it)
                    .asBitmap()
                    .load(R.drawable.ic_radio_adjust_sn)
                    .into(binding.ivRadio)
            }
        }


    }

    override fun getItemCount(): Int {
        return getListData().size
    }

}
