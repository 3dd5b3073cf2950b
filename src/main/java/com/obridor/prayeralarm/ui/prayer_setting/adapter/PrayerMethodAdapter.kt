/*
 * Lists MethodModel entries as radio rows that show a title and a description, and lets the user
 * choose one. Tapping a row's layoutItem first updates isActive across the whole list through
 * setCheck and then reports the item's id to onClick. Each bind picks the filled or empty radio
 * drawable from isActive and loads it through Glide, when a context is available.
 */
package com.obridor.prayeralarm.ui.prayer_setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseAdapter
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.data.model.MethodModel
import com.obridor.prayeralarm.databinding.ItemPrayerSettingMethodBinding
import com.bumptech.glide.Glide

class PrayerMethodAdapter(
    var onClick: (Int) -> Unit,
) : BaseAdapter<MethodModel, ItemPrayerSettingMethodBinding>() {

    /**
     * Clears the list and fills it again from newList, then redraws every row.
     */
    override fun addListData(newList: MutableList<MethodModel>) {
        listData.clear()
        listData.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Only items whose id matches code stay active. If ids repeat, several rows show as selected,
     * and if no id matches, none do. notifyDataSetChanged redraws the row that lost its selection
     * along with the new one.
     */
    fun setCheck(code: Int) {
        listData.forEach { it.isActive = it.id == code }
        notifyDataSetChanged()
    }

    override fun onCLick(
        binding: ItemPrayerSettingMethodBinding,
        item: MethodModel,
        layoutPosition: Int,
    ) {
        super.onCLick(binding, item, layoutPosition)
        binding.layoutItem.tap {
            // The check state is changed before onClick is invoked, so the caller sees the updated
            // selection.
            setCheck(item.id)
            onClick.invoke(item.id)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemPrayerSettingMethodBinding {
        return ItemPrayerSettingMethodBinding.inflate(inflater, parent, false)
    }

    override fun setData(
        binding: ItemPrayerSettingMethodBinding,
        item: MethodModel,
        layoutPosition: Int,
    ) {
        binding.tvTitle.text = item.name
        binding.tvContent.text = item.content
        if (item.isActive) {
            // When context is null, ivRadio keeps whatever image it already had.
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
