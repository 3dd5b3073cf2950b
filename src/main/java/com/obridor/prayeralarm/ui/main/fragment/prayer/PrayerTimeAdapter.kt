/*
 * Shows one row per prayer alarm, formatting its time by a stored 24/12-hour setting, loading its
 * image and highlighting the active prayer. The row models live in the base adapter's list and are
 * changed in place: setCheckTime and setCheckMute change flags on matching ids, then redraw every
 * row. Taps on the setting and alarm icons pass the row's model to the two callbacks given at
 * construction, and the alarm tap flips mute first. Fill the list with addListData before calling
 * getCheckTimeName, which reads the first row.
 */
package com.obridor.prayeralarm.ui.main.fragment.prayer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseAdapter
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.inVisible
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.data.database.AlarmModel
import com.obridor.prayeralarm.databinding.ItemPrayerBinding
import com.obridor.prayeralarm.util.SharedPreUtils
import com.bumptech.glide.Glide

class PrayerTimeAdapter(
    var onAlarm: (AlarmModel) -> Unit,
    var onSetting: (AlarmModel) -> Unit
) : BaseAdapter<AlarmModel, ItemPrayerBinding>() {

    /**
     * Toggles every row whose id matches, so duplicate ids all flip; an unknown id changes nothing
     * but still redraws.
     */
    private fun setCheckMute(idItem: Int) {
        for (model in getListData()) {
            if (model.id == idItem) {
                model.isMute = !model.isMute
            }
        }
        notifyDataSetChanged()
    }
    /**
     * Empties and refills the adapter's own list from newList, then redraws all rows.
     */
    override fun addListData(newList: MutableList<AlarmModel>) {
        getListData().clear()
        getListData().addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Returns the first active row's name, or the first row's name when none is active; needs at
     * least one row.
     */
    fun getCheckTimeName(): String {
        var timeName = getListData()[0].name
        for (model in getListData())
            if (model.isActive) {
                timeName = model.name
                break
            }
        return timeName
    }

    /**
     * Leaves only rows with idItem active; an id not in the list clears the highlight from every
     * row.
     */
    fun setCheckTime(idItem: Int) {
        for (model in getListData()) {
            model.isActive = model.id == idItem
        }
        notifyDataSetChanged()
    }

    override fun onCLick(binding: ItemPrayerBinding, item: AlarmModel, layoutPosition: Int) {
        super.onCLick(binding, item, layoutPosition)
        binding.ivSetting.tap {
            onSetting.invoke(item)
        }
        // Mute is flipped in the list before onAlarm runs, so the callback can read the new state.
        binding.ivAlarm.tap {
            setCheckMute(item.id)
            onAlarm.invoke(item)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemPrayerBinding {
        return ItemPrayerBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun setData(binding: ItemPrayerBinding, item: AlarmModel, layoutPosition: Int) {
        binding.tvName.text = item.name
        if (SharedPreUtils.instance.getInt("KEY_PS_FORMAT_TIME", 0) == 0) {
            binding.tvTime.text = item.time
        } else {
            // Show the stored 24-hour time in 12-hour format
            val split = item.time.split(":")
            // Expects item.time as "HH:mm"; a part that is not a number makes toInt throw.
            val hour = split[0].toInt()
            val minute = split[1].toInt()
            if (hour < 12) {
                // Morning hours reuse the stored text as is, for example "09:05" becomes "09:05
                // AM"; the midnight hour reads 12, so "00:30" becomes "12:30 AM".
                binding.tvTime.text = (if (hour == 0) "12" + item.time.substring(2) else item.time) + " AM"
            } else {
                // Noon stays 12, later hours drop by 12, and minutes below 10 get a leading zero:
                // "13:05" shows as "1:05 PM" and "12:40" as "12:40 PM".
                val displayHour = if (hour > 12) hour - 12 else hour
                if (minute < 10) {
                    binding.tvTime.text = "$displayHour:0$minute" + " PM"
                } else {
                    binding.tvTime.text = "$displayHour:$minute" + " PM"
                }
            }
        }
        // The image is loaded only while the adapter holds a context.
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(item.image)
                .into(binding.ivItem)
        }
        if (item.isActive) {
            binding.viewSelect.visible()
            binding.itemPrayer.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.color_FFAD31
                )
            )
        } else {
            // Invisible rather than gone keeps the marker's space, so the row layout is the same
            // either way.
            binding.viewSelect.inVisible()
            binding.itemPrayer.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.color_00FFFFFF
                )
            )
        }
        if (item.isAlarm) {
            binding.tvTimeAlarm.visible()
            binding.tvTimeAlarm.text = item.reminder
        } else {
            // Gone collapses the reminder text, so rows without an alarm take no space for it.
            binding.tvTimeAlarm.gone()
        }
        // The icon mirrors isMute, which the alarm tap has just flipped before the redraw.
        if (item.isMute) {
            binding.ivAlarm.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_prayer_alarm_s
                )
            )
        } else {
            binding.ivAlarm.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_prayer_alarm_sn
                )
            )
        }
    }


    override fun getItemCount(): Int {
        return getListData().size
    }
}
