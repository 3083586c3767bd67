/*
 * Defines the fixed set of languages the app offers, each pairing a flag drawable, a display-name
 * string resource and a locale code, plus the key under which the chosen entry is stored.
 */
package com.tech.catti_camera.framework.presentation.language

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tech.catti_camera.R
import kotlinx.parcelize.Parcelize

object Language {

    /**
     * Key under which LanguageFragment writes and reads the selected LanguageEntity in the default
     * MMKV instance.
     */
    const val LANGUAGE_KEY = "LANGUAGE_KEY"

    /**
     * Parcelable so the whole entry can be saved and restored with MMKV encode and
     * decodeParcelable; locale is the code later passed to Locale.
     */
    @Parcelize
    data class LanguageEntity(
        @DrawableRes
        val iconRes: Int,
        @StringRes
        val language: Int,
        val locale: String
    ) : Parcelable

    /**
     * Builds a new list on each call; index 0 (English) is the fallback when nothing is stored and
     * is flagged as default in the picker, so reordering changes both.
     */
    fun getLanguages() = arrayListOf(
        LanguageEntity(
            R.drawable.flag_england,
            R.string.english,
            "en"
        ),
        LanguageEntity(
            R.drawable.flag_france,
            R.string.french,
            "fr"
        ),
        LanguageEntity(
            R.drawable.flag_german,
            R.string.german,
            "de"
        ),
        LanguageEntity(
            R.drawable.flag_portugal,
            R.string.portugal,
            "pt"
        ),
        LanguageEntity(
            R.drawable.flag_japan,
            R.string.japan,
            "ja"
        ),
        LanguageEntity(
            R.drawable.flag_dutch,
            R.string.dutch,
            "nl"
        ),
        LanguageEntity(
            R.drawable.flag_south_korea,
            R.string.korea,
            "ko"
        ),
        LanguageEntity(
            R.drawable.flag_indonesia,
            R.string.indonesia,
            "in"
        )

    )

}
