/*
 * Wraps one private SharedPreferences file, named after the package, behind a process-wide
 * singleton with typed put and get pairs. getInstance builds the object on its first call and
 * returns that same object afterwards, so the context passed on that first call is the one kept.
 * Every put, remove and clear goes through apply(), which updates memory at once and writes to
 * disk in the background. CoreUtils developer preferences open the same file, so clear() also
 * erases those keys.
 */
package com.beltenor.starcore.utils

import android.content.Context
import android.content.SharedPreferences

class AwsPreference(val context: Context) {
    private var prefs: SharedPreferences

    companion object {
        private var prefManager: AwsPreference? = null

        fun getInstance(context: Context): AwsPreference {
            if (prefManager == null) {
                prefManager = AwsPreference(context)
            }
            return prefManager as AwsPreference
        }
    }

    init {
        this.prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    /**
     * Only the first vararg is used as the fallback; extras are ignored and none means 0, e.g.
     * getInt("k") gives 0 and getInt("k", 5) gives 5 when k is unset.
     */
    fun getInt(key: String, vararg defValue: Int): Int {
        var def = 0
        if (defValue.isNotEmpty()) {
            def = defValue[0]
        }
        return prefs.getInt(key, def)
    }

    fun putFloat(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    fun getFloat(key: String, vararg defValue: Float): Float {
        var def = 0f
        if (defValue.isNotEmpty()) {
            def = defValue[0]
        }
        return prefs.getFloat(key, def)
    }

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, vararg defValue: Long): Long {
        var def: Long = 0
        if (defValue.isNotEmpty()) {
            def = defValue[0]
        }
        return prefs.getLong(key, def)
    }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * With no default given, an absent key returns null.
     */
    fun getString(key: String, vararg defValue: String): String? {
        var def: String? = null
        if (defValue.isNotEmpty()) {
            def = defValue[0]
        }
        return prefs.getString(key, def)
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, vararg defValue: Boolean): Boolean {
        var def = false
        if (defValue.isNotEmpty()) {
            def = defValue[0]
        }
        return prefs.getBoolean(key, def)
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }


}
