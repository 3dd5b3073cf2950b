/*
 * Renders AdjustModel items as single-choice radio rows and reports which one is picked. A tap
 * calls setCheck, which marks only the matching id active and redraws every row, and then passes
 * the id to onClick. setData draws the name and loads the selected or unselected radio icon with
 * Glide, based on isActive.
 */
package com.obridor.prayeralarm.ui.prayer_setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseAdapter
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.data.model.AdjustModel
import com.obridor.prayeralarm.databinding.ItemPrayerSettingAdjustBinding
import com.bumptech.glide.Glide

class PrayerAdjustAdapter(
    var onClick: (Int) -> Unit,
) : BaseAdapter<AdjustModel, ItemPrayerSettingAdjustBinding>() {

    /**
     * Replaces the current contents instead of appending, so an empty newList leaves nothing to
     * show.
     */
    override fun addListData(newList: MutableList<AdjustModel>) {
        listData.clear()
        listData.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Sets isActive to whether each id equals code. With ids 1, 2, 3 and code 2, only the second
     * row is selected, and an unmatched code clears them all. The whole list is refreshed because
     * the row that was selected before must redraw too.
     */
    fun setCheck(code: Int) {
        listData.forEach { it.isActive = it.id == code }
        notifyDataSetChanged()
    }

    override fun onCLick(
        binding: ItemPrayerSettingAdjustBinding,
        item: AdjustModel,
        layoutPosition: Int,
    ) {
        super.onCLick(binding, item, layoutPosition)
        binding.layoutItem.tap {
            // The selection is updated before the callback, so the list already shows the choice
            // when onClick runs.
            setCheck(item.id)
            onClick.invoke(item.id)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemPrayerSettingAdjustBinding {
        return ItemPrayerSettingAdjustBinding.inflate(inflater, parent, false)
    }

    override fun setData(
        binding: ItemPrayerSettingAdjustBinding,
        item: AdjustModel,
        layoutPosition: Int,
    ) {
        binding.tvName.text = item.name
        // Both branches set the icon, so a recycled row never keeps the icon of its earlier item.
        if (item.isActive) {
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
        return listData.size
    }
}
