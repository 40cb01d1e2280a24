/*
 * Wraps one private SharedPreferences file named after the package, with typed put and get pairs.
 * Writes use apply(), so they are saved in the background while reads through the same object see
 * them at once. Each getter takes an optional vararg default and uses only its first element,
 * falling back to 0, 0f, 0L, null or false. getInstance shares one instance for the whole process.
 */
package com.beltenor.buysellrent.utils

import android.content.Context
import android.content.SharedPreferences

class AppPreference(val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    /**
     * For example, with nothing stored under "count", getInt("count") returns 0, getInt("count",
     * 5) returns 5, and any extra defaults are ignored.
     */
    fun getInt(key: String, vararg defValue: Int) = prefs.getInt(key, defValue.firstOrNull() ?: 0)

    fun putFloat(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    fun getFloat(key: String, vararg defValue: Float) = prefs.getFloat(key, defValue.firstOrNull() ?: 0f)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, vararg defValue: Long) = prefs.getLong(key, defValue.firstOrNull() ?: 0L)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String, vararg defValue: String) = prefs.getString(key, defValue.firstOrNull() ?: null)


    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, vararg defValue: Boolean) = prefs.getBoolean(key, defValue.isNotEmpty() && defValue[0])


    fun clear() = prefs.edit().clear().apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    companion object {

        private var prefManager: AppPreference? = null

        // The first caller's context is kept, and later calls reuse that instance whatever context
        // they pass.
        fun getInstance(context: Context): AppPreference {

            if (prefManager == null) {
                prefManager = AppPreference(context)
            }
            return prefManager as AppPreference
        }
    }
}
