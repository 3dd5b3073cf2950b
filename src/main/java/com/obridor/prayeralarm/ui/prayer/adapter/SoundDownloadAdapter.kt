package com.obridor.prayeralarm.ui.prayer.adapter

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseAdapter
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.data.database.SoundModel
import com.obridor.prayeralarm.databinding.ItemSoundBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoundDownloadAdapter(
    var onClick: (SoundModel) -> Unit
) : BaseAdapter<SoundModel, ItemSoundBinding>() {

    private var mediaPlayer: MediaPlayer? = null
    private var playJob: Job? = null
    /**
     * False until a tap, and again once the tapped row has started its preview. Meanwhile,
     * binding rows only draws radios and never starts a preview.
     */
    var isPlaySound: Boolean = false


    override fun addListData(newList: MutableList<SoundModel>) {
        getListData().clear()
        getListData().addAll(newList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCheck(code: Int) {
        for (m in getListData()) {
            m.active = m.id == code
        }
        notifyDataSetChanged()
    }

    /**
     * Exceptions from stop or release are swallowed, for example when the player is in a state
     * that rejects stop. A preview still waiting to start is cancelled.
     */
    fun stopAudio() {
        playJob?.cancel()
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (e: java.lang.Exception) {
        }
    }


    override fun onCLick(binding: ItemSoundBinding, item: SoundModel, layoutPosition: Int) {
        super.onCLick(binding, item, layoutPosition)
        // Set before setCheck, because the redraw that setCheck triggers is what starts the
        // preview.
        binding.layoutItem.tap {
            isPlaySound = true
            setCheck(item.id)
            onClick(item)
        }
    }

    override fun setBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemSoundBinding {
        return ItemSoundBinding.inflate(inflater, parent, false)
    }

    override fun setData(binding: ItemSoundBinding, item: SoundModel, layoutPosition: Int) {
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(item.image)
                .into(binding.ivSound)
        }
        binding.tvName.text = item.name
        // After a tap, every bound row releases the current player, so the previous sound stops
        // before a new one starts; rows bound later, as the list scrolls, leave it playing.
        if (isPlaySound) {
            mediaPlayer?.release()
        }
        if (item.active) {
            context?.let {
                Glide.with(it)
                    .asBitmap()
                    .load(R.drawable.ic_radio_adjust_s)
                    .into(binding.ivRadio)

            }
            // Only ids above 2 get a preview. Ids 2 and below are selected silently.
            if (item.id > 2) {
                if (isPlaySound) {
                    playAudio(item)
                    isPlaySound = false
                }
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


    private fun playAudio(item: SoundModel) {
        try {
            // A preview still waiting from a quicker tap is replaced, so only one player starts.
            playJob?.cancel()
            playJob = CoroutineScope(Dispatchers.Main).launch {
                // Runs 200 ms later on the main thread, after the rebind pass has released the old
                // player.
                delay(200)
                // MediaPlayer.create returns null on failure. The safe calls then skip setup and
                // start.
                mediaPlayer = MediaPlayer.create(context, item.sound)
                mediaPlayer?.isLooping = false
                mediaPlayer?.start()
            }
        } catch (e: Exception) {
        }

    }

    override fun getItemCount(): Int {
        return getListData().size
    }

}
