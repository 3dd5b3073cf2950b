/*
 * Shows a list of languages, each row with its name, a flag picked by language code and a
 * background marking the selected row. The owner fills the rows through addListData and can mark a
 * selection with setCheck. A tap on a row marks that row itself and then passes its code to
 * onClick. Selection lives in each LanguageModel's active flag, so setData only reads it, and
 * every change redraws the whole list.
 */
package com.obridor.prayeralarm.ui.language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseAdapter
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.data.model.LanguageModel
import com.obridor.prayeralarm.databinding.ItemLanguageBinding
import com.bumptech.glide.Glide

class LanguageAdapter constructor(var onClick: (String) -> (Unit)) :
    BaseAdapter<LanguageModel, ItemLanguageBinding>() {


    override fun addListData(newList: MutableList<LanguageModel>) {
        // The list is replaced, not merged: clearing before addAll drops the old entries, and an
        // empty newList leaves no rows.
        listData.clear()
        listData.addAll(newList)
        notifyDataSetChanged()
    }

    fun setCheck(code: String?) {
        // Exactly the rows whose code equals code become active and every other row inactive; a
        // null or unmatched code clears the selection, and duplicate codes would each be marked.
        listData.forEach { it.active = it.code == code }
        notifyDataSetChanged()
    }

    override fun onCLick(binding: ItemLanguageBinding, item: LanguageModel, layoutPosition: Int) {
        super.onCLick(binding, item, layoutPosition)
        binding.layoutItem.tap {
            // setCheck runs before onClick, so the callback's owner already finds this row active
            // in listData.
            setCheck(item.code)
            onClick(item.code)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemLanguageBinding {
        return ItemLanguageBinding.inflate(inflater, parent, false)
    }

    override fun setData(binding: ItemLanguageBinding, item: LanguageModel, layoutPosition: Int) {
        binding.tvLang.text = item.name
        if (item.active) {
            binding.layoutItem.setBackgroundResource(R.drawable.bg_lang_item_s)
        } else {
            binding.layoutItem.setBackgroundResource(R.drawable.bg_lang_item_sn)
        }
        // A code with no branch here loads nothing, so icLang keeps whatever image the view
        // already held; each load is skipped while context is null.
        when (item.code) {
            "de" -> context?.let {
                Glide.with(
                    it
                ).asBitmap().load(R.drawable.ic_lang_ge).into(binding.icLang)
            }

            "en" -> context?.let { Glide.with(it).asBitmap().load(R.drawable.ic_lang_en).into(binding.icLang) }
            "es" -> context?.let { Glide.with(it).asBitmap().load(R.drawable.ic_lang_es).into(binding.icLang) }
            "fr" -> context?.let {
                Glide.with(
                    it
                ).asBitmap().load(R.drawable.ic_lang_fr).into(binding.icLang)
            }

            "hi" -> context?.let {
                Glide.with(
                    it
                ).asBitmap().load(R.drawable.ic_lang_hi).into(binding.icLang)
            }

            "in" -> context?.let {
                Glide.with(
                    it
                ).asBitmap().load(R.drawable.ic_lang_in).into(binding.icLang)
            }

            "pt" -> context?.let {
                Glide.with(
                    it
                ).asBitmap().load(R.drawable.ic_lang_pt).into(binding.icLang)
            }

            "zh" -> context?.let {
                Glide.with(
                    it
                ).asBitmap().load(R.drawable.ic_lang_zh).into(binding.icLang)
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

}
