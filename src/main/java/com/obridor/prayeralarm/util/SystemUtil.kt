package com.obridor.prayeralarm.util

import android.content.Context
import android.content.res.Configuration
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.data.model.LanguageModel
import java.util.Locale

object SystemUtil {
    private const val PRE_NAME = "LANGUAGE_PRE"
    private const val KEY_LANGUAGE = "KEY_LANGUAGE"

    private val languageCodes = listOf("en", "zh", "fr", "de", "hi", "in", "pt", "es")

    /**
     * The saved language code; before any choice, the device language if the app offers it, else "en".
     */
    fun getPreLanguage(context: Context): String {
        val saved = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
        if (!saved.isNullOrEmpty()) return saved
        // Indonesian is "in" on Android and "id" on newer JVMs.
        val device = Locale.getDefault().language.let { if (it == "id") "in" else it }
        return if (device in languageCodes) device else "en"
    }

    fun setPreLanguage(context: Context, code: String) {
        context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, code).apply()
    }

    /**
     * Applies the saved language to the context's and the application's resources, and makes it the
     * default locale that date formats use; a null context is ignored.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context?) {
        if (context == null) return
        val locale = Locale(getPreLanguage(context))
        Locale.setDefault(locale)
        for (resources in listOfNotNull(context.resources, context.applicationContext?.resources).distinct()) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    /**
     * The app's 8 languages; the saved one is marked active.
     */
    fun getListLanguage(context: Context): ArrayList<LanguageModel> {
        val code = getPreLanguage(context)
        return arrayListOf(
            LanguageModel(context.getString(R.string.english), "en", code == "en"),
            LanguageModel(context.getString(R.string.china), "zh", code == "zh"),
            LanguageModel(context.getString(R.string.french), "fr", code == "fr"),
            LanguageModel(context.getString(R.string.german), "de", code == "de"),
            LanguageModel(context.getString(R.string.hindi), "hi", code == "hi"),
            LanguageModel(context.getString(R.string.indonesia), "in", code == "in"),
            LanguageModel(context.getString(R.string.portuguese), "pt", code == "pt"),
            LanguageModel(context.getString(R.string.spanish), "es", code == "es")
        )
    }
}
