/*
 * Lists sounds not yet downloaded, each row showing the sound's image, its name and a download
 * icon in the place of a radio. It keeps no selection: a tap only passes the row's item to
 * onClick. addListData replaces the whole list.
 */
package com.obridor.prayeralarm.ui.prayer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseAdapter
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.data.database.SoundModel
import com.obridor.prayeralarm.databinding.ItemSoundBinding
import com.bumptech.glide.Glide

class SoundUnDownloadAdapter(
    var onClick: (SoundModel) -> Unit
) : BaseAdapter<SoundModel, ItemSoundBinding>() {

    override fun addListData(newList: MutableList<SoundModel>) {
        getListData().clear()
        getListData().addAll(newList)
        notifyDataSetChanged()
    }



    /**
     * No setCheck or playback here; the caller decides what a tap on a row does.
     */
    override fun onCLick(binding: ItemSoundBinding, item: SoundModel, layoutPosition: Int) {
        super.onCLick(binding, item, layoutPosition)
        binding.layoutItem.tap {
            onClick(item)
        }
    }

    override fun setBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemSoundBinding {
        return ItemSoundBinding.inflate(inflater, parent, false)
    }

    /**
     * item.active is never read, so every row gets the same download icon whatever its flag holds.
     */
    override fun setData(binding: ItemSoundBinding, item: SoundModel, layoutPosition: Int) {
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(item.image)
                .into(binding.ivSound)
        }
        binding.tvName.text = item.name
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(R.drawable.ic_download)
                .into(binding.ivRadio)
        }
    }

    override fun getItemCount(): Int {
        return getListData().size
    }

}
