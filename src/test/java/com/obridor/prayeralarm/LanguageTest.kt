/*
 * Tests choosing a language on first start and from Settings. rows lays the RecyclerView out tall
 * enough that every row is bound, and marked finds rows by their selected background drawable.
 * Both tests check that the choice is saved and that the next screen appears in the new locale.
 */
package com.obridor.prayeralarm

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.databinding.ItemLanguageBinding
import com.obridor.prayeralarm.ui.intro.IntroActivity
import com.obridor.prayeralarm.ui.language.LanguageActivity
import com.obridor.prayeralarm.ui.language.LanguageStartActivity
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.main.fragment.prayer.PrayerTimeFragment
import com.obridor.prayeralarm.ui.splash.SplashActivity
import com.obridor.prayeralarm.util.SystemUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    @Before
    fun setUp() = StartDriver.reset()

    /** Every row, laid out on a screen tall enough for all eight. */
    private fun rows(list: RecyclerView): List<ItemLanguageBinding> {
        // Measuring at exactly 1080×5000 makes the list lay out all eight rows as children. At a
        // normal height only the visible rows would be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { ItemLanguageBinding.bind(list.getChildAt(it)) }
    }

    private fun marked(list: RecyclerView): List<String> = rows(list)
        .filter { shadowOf(it.layoutItem.background).createdFromResId == R.drawable.bg_lang_item_s }
        .map { it.tvLang.text.toString() }

    /**
     * first throws if no row shows that name.
     */
    private fun row(list: RecyclerView, name: String) = rows(list).first { it.tvLang.text == name }

    @Test
    fun firstStartChoosesLanguageThenGoesToIntro() {
        val screen = StartDriver.start() as LanguageStartActivity
        val list = screen.requireViewById<RecyclerView>(R.id.rcv_lang_start)
        val names = rows(list).map { it.tvLang.text.toString() }
        assertEquals(listOf("English", "Chinese", "French", "German", "Hindi", "Indonesian", "Portuguese", "Spanish"), names)
        // Waits, within a bound of 5, until every row's flag icon has loaded.
        assertTrue(AppDriver.idleUntil(5) { rows(list).all { it.icLang.drawable != null } })
        assertEquals(listOf("English"), marked(list))

        AppDriver.tap(row(list, "French").layoutItem)
        assertEquals(listOf("French"), marked(list))
        // Confirming saves "fr" both as the preference and as the application's locale, finishes
        // the screen, and the intro's Next button reads in French.
        AppDriver.tap(screen.binding.viewTop.ivRight)
        assertEquals("fr", SystemUtil.getPreLanguage(screen))
        assertEquals("fr", RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)
        assertTrue(screen.isFinishing)
        val intro = AppDriver.follow(screen) as IntroActivity
        assertEquals("Suivant", intro.binding.btnNext.text)
    }

    @Test
    fun fromSettingsTheMainScreenOpensAnewInTheNewLanguage() {
        StartDriver.openedBefore(1)
        StartDriver.grantAll()
        ConstantRemote.show_intro = false
        // With all permissions granted and the intro off, the splash leads straight to the main
        // screen.
        val activity = StartDriver.followController(AppDriver.launch(SplashActivity::class.java)).get() as MainActivity
        AppDriver.tap(activity.binding.btnSetting)
        assertEquals("English", activity.requireViewById<TextView>(R.id.tv_lang).text)

        AppDriver.tap(activity.requireViewById<View>(R.id.btn_language))
        val language = AppDriver.follow(activity) as LanguageActivity
        val list = language.requireViewById<RecyclerView>(R.id.rcv_lang)
        assertEquals(listOf("English"), marked(list))
        AppDriver.tap(row(list, "Spanish").layoutItem)
        AppDriver.tap(language.binding.viewTop.ivRight)
        assertTrue(language.isFinishing)
        // The language screen restarts the main screen with NEW_TASK and CLEAR_TASK. Masking with
        // both flags checks that both are set while ignoring any other flags.
        val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(clearTask, AppDriver.nextStarted()!!.flags and clearTask)
        val main = AppDriver.follow(language) as MainActivity
        AppDriver.tap(main.binding.btnSetting)
        assertEquals("Ajustes", main.binding.tvSetting.text)
        assertEquals("Español", main.requireViewById<TextView>(R.id.tv_lang).text)
        AppDriver.tap(main.binding.btnPrayer)
        val prayer = main.supportFragmentManager.findFragmentById(R.id.view_fragment) as PrayerTimeFragment
        val date = prayer.binding.tvDate.text.toString()
        // The date must contain today's month as Spanish SimpleDateFormat spells it, so the prayer
        // tab follows the new locale.
        val month = SimpleDateFormat("MMMM", Locale("es")).format(Date())
        assertTrue("$date names $month", date.contains(month))
    }
}
