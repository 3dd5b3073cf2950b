/*
 * Process-wide wrapper around one private SharedPreferences file: init builds the single instance,
 * getInstance or instance returns it, and typed getters and setters read and write keys. The open
 * count and the rated flag are kept under fixed keys through those same setters.
 */
package com.obridor.prayeralarm.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The constructor is private, so instances come only from init.
 */
class SharedPreUtils private constructor(private val pre: SharedPreferences) {

    companion object {
        private const val PRE_NAME = "MY_PRE"
        private const val KEY_COUNT_OPEN_APP = "KEY_COUNT_OPEN_APP"
        private const val KEY_RATED = "KEY_RATED"

        /**
         * Null until init runs; getInstance throws IllegalStateException before then.
         */
        private var mInstance: SharedPreUtils? = null

        /**
         * Called from MyApplication.onCreate; each call rebinds to the given context's preferences.
         */
        fun init(context: Context) {
            // Using applicationContext keeps the singleton from holding on to an activity after it
            // is destroyed.
            mInstance = SharedPreUtils(context.applicationContext.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE))
        }

        fun getInstance(): SharedPreUtils =
            mInstance ?: throw IllegalStateException("SharedPreUtils.init(context) has not been called")

        val instance: SharedPreUtils
            /**
             * Without JvmName the getter would compile to getInstance() and clash with the
             * companion function of that name, so Java sees it as instance().
             */
            @JvmName("instance") get() = getInstance()
    }

    fun getInt(key: String, default: Int): Int = pre.getInt(key, default)

    fun setInt(key: String, value: Int) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        pre.edit().putInt(key, value).apply()
    }

    fun getString(key: String, default: String?): String? = pre.getString(key, default)

    fun setString(key: String, value: String?) {
        pre.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = pre.getBoolean(key, default)

    fun setBoolean(key: String, value: Boolean) {
        pre.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, default: Long): Long = pre.getLong(key, default)

    fun setLong(key: String, value: Long) {
        pre.edit().putLong(key, value).apply()
    }

    /**
     * Adds one to the stored open count; the first launch makes it 1.
     */
    fun setCountOpenApp(context: Context) {
        // Reads then writes back one more, e.g. a stored 3 becomes 4.
        setInt(KEY_COUNT_OPEN_APP, getCountOpenApp(context) + 1)
    }

    fun getCountOpenApp(context: Context): Int = getInt(KEY_COUNT_OPEN_APP, 0)

    fun isRated(context: Context): Boolean = getBoolean(KEY_RATED, false)

    fun forceRated(context: Context) {
        setBoolean(KEY_RATED, true)
    }
}
