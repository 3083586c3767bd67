/*
 * Every value goes to one private SharedPreferences file opened by initialize, and a Parcelable is
 * stored as the Base64 of its Parcel bytes.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

/**
 * Stand-in for MMKV, whose native library does not load here; only the members the app calls.
 * Values are kept across restarts in SharedPreferences, a Parcelable as the bytes of its Parcel.
 */
class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return prefs.edit().remove(key).commit()
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            return prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit()
        } finally {
            parcel.recycle()
        }
    }

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, defaultValue: T?): T? {
        val stored = prefs.getString(key, null) ?: return defaultValue
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            return tClass.cast(parcel.readParcelable<T>(tClass.classLoader)) ?: defaultValue
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        private var defaultInstance: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            defaultInstance = MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
            // This folder is only named, never created or used.
            return context.filesDir.path + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = defaultInstance ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
    }
}
