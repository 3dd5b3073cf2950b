/*
 * Builds a prayer settings screen with four collapsible sections: date adjustment, calculation
 * method, Asr time and time format. Each section is backed by a value in SharedPreUtils. initView
 * fills the lists and reads the stored values to set labels, radio icons and checked rows. The tap
 * handlers wired in bindView write a new value and then call the matching getData method to redraw
 * that section. Calculation methods are saved as ids, not list positions, so getDataMethod(Int)
 * and putDataMethod translate between the two, while most selections also log an analytics event
 * through EventTracking.
 */
package com.obridor.prayeralarm.ui.prayer_setting

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.inVisible
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.data.model.AdjustModel
import com.obridor.prayeralarm.data.model.MethodModel
import com.obridor.prayeralarm.databinding.ActivityPrayerSettingsBinding
import com.obridor.prayeralarm.ui.prayer_setting.adapter.PrayerAdjustAdapter
import com.obridor.prayeralarm.ui.prayer_setting.adapter.PrayerMethodAdapter
import com.obridor.prayeralarm.util.EventTracking
import com.obridor.prayeralarm.util.SharedPreUtils
import com.ads.sapp.admob.Admob

class PrayerSettingsActivity :
    BaseActivity<ActivityPrayerSettingsBinding>(ActivityPrayerSettingsBinding::inflate) {
    /**
     * Filled once by setDataMethod with eight rows whose first argument equals their position; the
     * adapter reports positions, and putDataMethod turns those into stored ids.
     */
    private var listMethod = ArrayList<MethodModel>()
    /**
     * Holds the five date adjustment choices; the saved KEY_PS_ADJUST value is used directly as an
     * index here, so it must stay within 0 to 4.
     */
    private var listAdjust = ArrayList<AdjustModel>()
    /**
     * Created in setDataAdjust and setDataMethod, so both stay null until initView has run.
     */
    private var adapterAdjust: PrayerAdjustAdapter? = null
    private var adapterMethod: PrayerMethodAdapter? = null

    private fun setDataAdjust() {
        // Starts the section collapsed with the down arrow, the state that the header tap in
        // bindView then reverses.
        if (binding.rcvAdjust.visibility == View.VISIBLE) {
            binding.rcvAdjust.gone()
            binding.ivArrow0.setImageResource(R.drawable.ic_arrow_down)
        }
        listAdjust.add(AdjustModel(0, getString(R.string.Two_Days_Ago), false))
        listAdjust.add(AdjustModel(1, getString(R.string.One_Day_Ago), false))
        listAdjust.add(AdjustModel(2, getString(R.string.None), false))
        listAdjust.add(AdjustModel(3, getString(R.string.One_Day_Ahead), false))
        listAdjust.add(AdjustModel(4, getString(R.string.Two_Days_Ahead), false))
        adapterAdjust = PrayerAdjustAdapter {
            // The tapped position is saved as is, so the five items must keep this order for saved
            // values to keep their meaning.
            SharedPreUtils.getInstance().setInt("KEY_PS_ADJUST", it)
            binding.tvGetAdjust.text = listAdjust[it].name
            // Only logging depends on the position here; each of the five values gets its own
            // event label.
            when (it) {
                0->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_date_select",
                        "adjust date",
                        "date_two_days_ago"
                    )
                }
                1->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_date_select",
                        "adjust date",
                        "date_one_day_ago"
                    )
                }
                2->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_date_select",
                        "adjust date",
                        "date_none"
                    )
                }
                3->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_date_select",
                        "adjust date",
                        "date_one_day_ahead"
                    )
                }
                4->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_date_select",
                        "adjust date",
                        "date_two_days_ahead"
                    )
                }
            }
        }
        adapterAdjust?.addListData(listAdjust)
        // The default of 2 checks and names the None row, so with nothing saved the screen starts
        // at no adjustment.
        adapterAdjust?.setCheck(SharedPreUtils.getInstance().getInt("KEY_PS_ADJUST", 2))
        binding.tvGetAdjust.text =
            listAdjust[SharedPreUtils.getInstance().getInt("KEY_PS_ADJUST", 2)].name
        // The adapter is attached only after its data and checked row are set, so the first draw
        // already shows the stored choice.
        binding.rcvAdjust.adapter = adapterAdjust
    }

    // Maps a stored calculation method id to its position in listMethod
    private fun getDataMethod(method: Int): Int {
        // Every stored method id must have a branch here, and each must be the exact inverse of
        // putDataMethod. For example, id 11 maps to position 6, and putDataMethod(6) stores 11.
        // Ids with no branch, including 3 and any unknown value, fall through to position 2, which
        // putDataMethod writes back as id 3. Edit the two tables together.
        when (method) {
            0 -> return 7
            1 -> return 0
            2 -> return 1
            4 -> return 3
            5 -> return 4
            7 -> return 5
            11 -> return 6
        }
        return 2
    }

    // Stores the calculation method id for a position in listMethod
    private fun putDataMethod(pos: Int) {
        // Writes the method id for a list position. The ids 1,2,3,4,5,7,11,0 are stored for
        // positions 0 to 7, so reordering listMethod changes what is saved. A position outside
        // 0..7 stores nothing.
        when (pos) {
            0 -> SharedPreUtils.getInstance().setInt("KEY_PS_METHOD", 1)
            1 -> SharedPreUtils.getInstance().setInt("KEY_PS_METHOD", 2)
            2 -> SharedPreUtils.getInstance().setInt("KEY_PS_METHOD", 3)
            3 -> SharedPreUtils.getInstance().setInt("KEY_PS_METHOD", 4)
            4 -> SharedPreUtils.getInstance().setInt("KEY_PS_METHOD", 5)
            5 -> SharedPreUtils.getInstance().setInt("KEY_PS_METHOD", 7)
            6 -> SharedPreUtils.getInstance().setInt("KEY_PS_METHOD", 11)
            7 -> SharedPreUtils.getInstance().setInt("KEY_PS_METHOD", 0)
        }
    }

    /**
     * Builds the eight method rows and wires the callback that saves and labels a tapped row. It
     * then checks the row for the stored id and calls getDataMethod() to apply the auto switch.
     */
    @SuppressLint("SetTextI18n")
    private fun setDataMethod() {
        if (binding.lnMethod.visibility == View.VISIBLE) {
            binding.lnMethod.gone()
            binding.ivArrow1.setImageResource(R.drawable.ic_arrow_down)
        }
        // Rows must be added in this order, since both mapping tables work by position: row 0
        // saves id 1, and row 7 saves id 0.
        listMethod.add(
            MethodModel(
                0,
                getString(R.string.title_auto_0),
                getString(R.string.content_auto_0),
                false
            )
        )
        listMethod.add(
            MethodModel(
                1,
                getString(R.string.title_auto_1),
                getString(R.string.content_auto_1),
                false
            )
        )
        listMethod.add(
            MethodModel(
                2,
                getString(R.string.title_auto_2),
                getString(R.string.content_auto_2),
                false
            )
        )
        listMethod.add(
            MethodModel(
                3,
                getString(R.string.title_auto_3),
                getString(R.string.content_auto_3),
                false
            )
        )
        listMethod.add(
            MethodModel(
                4,
                getString(R.string.title_auto_4),
                getString(R.string.content_auto_4),
                false
            )
        )
        listMethod.add(
            MethodModel(
                5,
                getString(R.string.title_auto_5),
                getString(R.string.content_auto_5),
                false
            )
        )
        listMethod.add(
            MethodModel(
                6,
                getString(R.string.title_auto_6),
                getString(R.string.content_auto_6),
                false
            )
        )
        listMethod.add(
            MethodModel(
                7,
                getString(R.string.title_auto_7),
                getString(R.string.content_auto_7),
                false
            )
        )

        adapterMethod = PrayerMethodAdapter {
            // Saves the id for the tapped row before the labels change; for example, tapping row 6
            // stores 11 and shows that row's name.
            putDataMethod(it)
            binding.tvGetMethod.text = listMethod[it].name
            // The second label reads the Other string followed by the row's content in
            // parentheses; getDataMethod() builds the same text.
            binding.tvGetAutoMethod.text =
                getString(R.string.Other) + " (" + listMethod[it].content + ")"

            // Event labels follow row order, so reordering listMethod also means changing this
            // table.
            when (it) {
                0->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_method_select",
                        "method",
                        "method_university"
                    )
                }
                1->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_method_select",
                        "method",
                        "method_islamic"
                    )
                }
                2->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_method_select",
                        "method",
                        "method_muslim"
                    )
                }
                3->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_method_select",
                        "method",
                        "method_umm"
                    )
                }
                4->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_method_select",
                        "method",
                        "method_egyptian"
                    )
                }
                5->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_method_select",
                        "method",
                        "method_institute"
                    )
                }
                6->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_method_select",
                        "method",
                        "method_majlis"
                    )
                }
                7->{
                    EventTracking.logEvent(
                        this,
                        "setting_prayer_method_select",
                        "method",
                        "method_shia"
                    )
                }
            }
        }
        adapterMethod?.addListData(listMethod)
        // With no saved value, the default id 2 maps through getDataMethod(Int) to position 1, so
        // row 1 is checked, not row 2.
        adapterMethod?.setCheck(getDataMethod(SharedPreUtils.getInstance().getInt("KEY_PS_METHOD", 2)))
        binding.rcvMethod.adapter = adapterMethod
        // Must run after listMethod is filled, because it indexes the list; it sets the switch
        // icon and the list visibility from KEY_PS_AUTO_METHOD.
        getDataMethod()
    }

    /**
     * Redraws the method section from storage. The auto flag, which defaults to true, picks the
     * switch icon and hides or shows rcvMethod, while both branches label the stored method the
     * same way. It is called on first build and again after each switch tap.
     */
    @SuppressLint("SetTextI18n")
    private fun getDataMethod() {
        val dataMethod = getDataMethod(SharedPreUtils.getInstance().getInt("KEY_PS_METHOD", 2))
        if (SharedPreUtils.getInstance().getBoolean("KEY_PS_AUTO_METHOD", true)) {
            binding.ivSwitch.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PrayerSettingsActivity,
                    R.drawable.ic_switch_s_1
                )
            )
            binding.rcvMethod.gone()
            // In auto mode the list is hidden and the label names the stored method, the one
            // every fetch sends.
            binding.tvGetMethod.text = listMethod[dataMethod].name
            binding.tvGetAutoMethod.text =
                getString(R.string.Other) + " (" + listMethod[dataMethod].content + ")"
        } else {
            // In manual mode the switch shows its other icon and the list is shown so a row can be
            // picked.
            binding.ivSwitch.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PrayerSettingsActivity,
                    R.drawable.ic_switch_sn
                )
            )
            binding.rcvMethod.visible()
            binding.tvGetMethod.text = listMethod[dataMethod].name
            binding.tvGetAutoMethod.text =
                getString(R.string.Other) + " (" + listMethod[dataMethod].content + ")"
        }
    }

    /**
     * Collapses the Asr section if it is open, then draws it from the stored value.
     */
    private fun setDataAsrTime() {
        if (binding.lnAsrTime.visibility == View.VISIBLE) {
            binding.lnAsrTime.gone()
            binding.ivArrow2.setImageResource(R.drawable.ic_arrow_down)
        }
        getDataAsrTime()
    }

    /**
     * The value 0, which is also the default, means Shafi, and any other value means Hanafi; the
     * label, both radio icons and a logged event follow from it. The event is sent each time this
     * runs, including the first draw from initView, not only after a tap.
     */
    private fun getDataAsrTime() {
        if (SharedPreUtils.getInstance().getInt("KEY_PS_ASR_TIME", 0) == 0) {
            binding.tvGetAsrTime.text = getString(R.string.Shafi)
            binding.ivRadioShafi.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PrayerSettingsActivity,
                    R.drawable.ic_radio_adjust_s
                )
            )
            binding.ivRadioHanafi.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PrayerSettingsActivity,
                    R.drawable.ic_radio_adjust_sn
                )
            )
            EventTracking.logEvent(
                this,
                "setting_prayer_asrtime_select",
                "asrtime",
                "asrtime_shafi"
            )
        } else {
            binding.tvGetAsrTime.text = getString(R.string.Hanafi)
            binding.ivRadioShafi.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PrayerSettingsActivity,
                    R.drawable.ic_radio_adjust_sn
                )
            )
            binding.ivRadioHanafi.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PrayerSettingsActivity,
                    R.drawable.ic_radio_adjust_s
                )
            )
            EventTracking.logEvent(
                this,
                "setting_prayer_asrtime_select",
                "asrtime",
                "asrtime_hanafi"
            )
        }
    }

    /**
     * Collapses the time format section if it is open, then draws it from the stored value.
     */
    private fun setDataFormatTime() {
        if (binding.lnFromatTime.visibility == View.VISIBLE) {
            binding.lnFromatTime.gone()
            binding.ivArrow3.setImageResource(R.drawable.ic_arrow_down)
        }
        getDataFormatTime()
    }

    /**
     * The value 0, which is also the default, selects 24-hour and any other value selects 12-hour;
     * the label, radio icons and logged event follow the same pattern as getDataAsrTime, including
     * logging on the first draw.
     */
    private fun getDataFormatTime() {
        if (SharedPreUtils.getInstance().getInt("KEY_PS_FORMAT_TIME", 0) == 0) {
            binding.tvGetFromatTime.text = getString(R.string._24_Hour)
            binding.ivRadio24.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PrayerSettingsActivity,
                    R.drawable.ic_radio_adjust_s
                )
            )
            binding.ivRadio12.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PrayerSettingsActivity,
                    R.drawable.ic_radio_adjust_sn
                )
            )
            EventTracking.logEvent(
                this,
                "setting_prayer_format_time_select",
                "format",
                "format_24hour"
            )
        } else {
            binding.tvGetFromatTime.text = getString(R.string._12_Hour)
            binding.ivRadio24.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PrayerSettingsActivity,
                    R.drawable.ic_radio_adjust_sn
                )
            )
            binding.ivRadio12.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PrayerSettingsActivity,
                    R.drawable.ic_radio_adjust_s
                )
            )
            EventTracking.logEvent(
                this,
                "setting_prayer_format_time_select",
                "format",
                "format_12hour"
            )
        }
    }

    /**
     * Registers all tap handlers. Section headers toggle their container between gone and visible
     * and swap the arrow. Option buttons write a fixed value and call the matching getData method,
     * so the screen updates at once.
     */
    override fun bindView() {
        super.bindView()
        binding.viewTop.ivLeft.tap {
            onBack()
        }
        binding.btnAdjust.tap {
            if (binding.rcvAdjust.visibility == View.VISIBLE) {
                binding.rcvAdjust.gone()
                binding.ivArrow0.setImageResource(R.drawable.ic_arrow_down)
            } else {
                binding.rcvAdjust.visible()
                binding.ivArrow0.setImageResource(R.drawable.ic_arrow_up)
            }
        }
        binding.btnMethod.tap {
            if (binding.lnMethod.visibility == View.VISIBLE) {
                binding.lnMethod.gone()
                binding.ivArrow1.setImageResource(R.drawable.ic_arrow_down)
            } else {
                binding.lnMethod.visible()
                binding.ivArrow1.setImageResource(R.drawable.ic_arrow_up)
            }
        }
        binding.ivSwitch.tap {
            // Reads the flag with the same default of true that getDataMethod() uses, so with
            // nothing saved the first tap turns auto mode off.
            val isAutoMethod = !SharedPreUtils.getInstance().getBoolean("KEY_PS_AUTO_METHOD", true)
            SharedPreUtils.getInstance().setBoolean("KEY_PS_AUTO_METHOD", isAutoMethod)
            // Redraws from the newly saved flag rather than toggling views directly, so the screen
            // and storage stay in step.
            getDataMethod()
        }
        binding.btnAsrTime.tap {
            if (binding.lnAsrTime.visibility == View.VISIBLE) {
                binding.lnAsrTime.gone()
                binding.ivArrow2.setImageResource(R.drawable.ic_arrow_down)
            } else {
                binding.lnAsrTime.visible()
                binding.ivArrow2.setImageResource(R.drawable.ic_arrow_up)
            }
        }
        binding.btnShafi.tap {
            // Shafi is stored as 0 and Hanafi as 1, matching the check in getDataAsrTime.
            SharedPreUtils.getInstance().setInt("KEY_PS_ASR_TIME", 0)
            getDataAsrTime()
        }
        binding.btnHanafi.tap {
            SharedPreUtils.getInstance().setInt("KEY_PS_ASR_TIME", 1)
            getDataAsrTime()
        }
        binding.btnFromatTime.tap {
            if (binding.lnFromatTime.visibility == View.VISIBLE) {
                binding.lnFromatTime.gone()
                binding.ivArrow3.setImageResource(R.drawable.ic_arrow_down)
            } else {
                binding.lnFromatTime.visible()
                binding.ivArrow3.setImageResource(R.drawable.ic_arrow_up)
            }
        }
        binding.btn24h.tap {
            // 24-hour is stored as 0 and 12-hour as 1, matching the check in getDataFormatTime.
            SharedPreUtils.getInstance().setInt("KEY_PS_FORMAT_TIME", 0)
            getDataFormatTime()
        }
        binding.btn12h.tap {
            SharedPreUtils.getInstance().setInt("KEY_PS_FORMAT_TIME", 1)
            getDataFormatTime()
        }

    }

    /**
     * Logs the screen view and decides whether to show the banner. It then centres the toolbar
     * title with the right icon hidden and builds the four sections.
     */
    override fun initView() {
        super.initView()
        EventTracking.logEvent(
            this,
            "setting_prayer_view"
        )
        // The banner loads and shows only when there is a connection, at least one banner id and
        // the remote banner flag is on; every other case hides rlBanner.
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            if (ConstantIdAds.banner_all.size > 0 && ConstantRemote.banner_all) {
                Admob.getInstance().loadBannerFloor(this, ConstantIdAds.banner_all)
                binding.rlBanner.visible()
            } else {
                binding.rlBanner.gone()
            }
        } else {
            binding.rlBanner.gone()
        }
        binding.viewTop.tvToolBar.text = getString(R.string.prayer_settings)
        binding.viewTop.tvToolBar.gravity = Gravity.CENTER
        binding.viewTop.ivRight.inVisible()
        // Each section collapses itself first and then draws its stored value; setDataMethod must
        // finish filling listMethod before its labels are read.
        setDataAdjust()
        setDataMethod()
        setDataAsrTime()
        setDataFormatTime()
    }

}
