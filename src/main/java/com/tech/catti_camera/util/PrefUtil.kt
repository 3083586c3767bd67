/*
 * Exposes injected SharedPreferences as typed properties, with one key per property. Each getter
 * reads its key and falls back to a fixed default when the key is absent. Each setter writes
 * through the shared editor and calls commit(), which saves synchronously on the calling thread.
 * sortBy holds one of the companion constants.
 */
package com.tech.catti_camera.util

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefUtil @Inject
/**
 * Getters read sharedPreferences, but setters write through editor, so both must point at the same
 * preferences file or written values would never be read back.
 */
constructor(private val sharedPreferences: SharedPreferences, private val editor: SharedPreferences.Editor) {

    var token: String?
        get() = sharedPreferences.getString("CachedToken", null)
        set(token) {
            // Putting null is the same as removing the key, so the getter then returns its default
            // of null; the Boolean result of commit() is ignored.
            editor.putString("CachedToken", token).commit()
        }

    var password: String?
        get() = sharedPreferences.getString("Password", null)
        set(password) {
            editor.putString("Password", password).commit()
        }

    var question: String?
        get() = sharedPreferences.getString("Question", null)
        set(question) {
            editor.putString("Question", question).commit()
        }

    // Returns 0 when nothing has been stored yet.
    var typeQuestion: Int
        get() = sharedPreferences.getInt("typeQuestion", 0)
        set(typeQuestion) {
            editor.putInt("typeQuestion", typeQuestion).commit()
        }

    var answer: String?
        get() = sharedPreferences.getString("Answer", null)
        set(answer) {
            editor.putString("Answer", answer).commit()
        }

    var email: String?
        get() = sharedPreferences.getString("Email", null)
        set(email) {
            editor.putString("Email", email).commit()
        }

    // Defaults to true, so a fresh install reads as a first login until something stores false.
    var firstLogin: Boolean
        get() = sharedPreferences.getBoolean("First_Login", true)
        set(firstLogin) {
            editor.putBoolean("First_Login", firstLogin).commit()
        }

    var useVibrator: Boolean
        get() = sharedPreferences.getBoolean("useVibrator", false)
        set(vibrate) {
            editor.putBoolean("useVibrator", vibrate).commit()
        }

    var viewAs: Boolean
        get() = sharedPreferences.getBoolean("viewAs", true)
        set(viewAs) {
            editor.putBoolean("viewAs", viewAs).commit()
        }

    var isGuide: Boolean
        get() = sharedPreferences.getBoolean("isGuide", false)
        set(isShow) {
            editor.putBoolean("isGuide", isShow).commit()
        }

    var isGuideAlbum: Boolean
        get() = sharedPreferences.getBoolean("isGuideAlbum", false)
        set(isShow) {
            editor.putBoolean("isGuideAlbum", isShow).commit()
        }

    var isFirstOpen: Boolean
        get() = sharedPreferences.getBoolean("isFirstOpen", true)
        set(isFirstOpen) {
            editor.putBoolean("isFirstOpen", isFirstOpen).commit()
        }

    var isGuideUnlock: Boolean
        get() = sharedPreferences.getBoolean("isGuideUnlock", false)
        set(isShow) {
            editor.putBoolean("isGuideUnlock", isShow).commit()
        }

    var isRate: Boolean
        get() = sharedPreferences.getBoolean("Rate", false)
        set(isShow) {
            editor.putBoolean("Rate", isShow).commit()
        }

    var isShowAdd: Boolean
        get() = sharedPreferences.getBoolean("isShowAdd", false)
        set(isShow) {
            editor.putBoolean("isShowAdd", isShow).commit()
        }

    // Defaults to DATE_MODIFIED (1); no range check is applied, so any Int written is stored and
    // read back unchanged.
    var sortBy: Int
        get() = sharedPreferences.getInt("sortBy", DATE_MODIFIED)
        set(sortBy) {
            editor.putInt("sortBy", sortBy).commit()
        }

    // Codes for the sortBy preference, numbered 1 to 4.
    companion object {

        const val DATE_MODIFIED = 1
        const val DATE_TAKE = 2
        const val NAME = 3
        const val SIZE = 4
    }
}
