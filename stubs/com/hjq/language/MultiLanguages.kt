package com.hjq.language

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Stand-in for MultiLanguages (not served); only the members the app calls. It keeps the chosen
 * locale and applies it to the application's resources and to each activity's base context.
 */
object MultiLanguages {
    private const val PREFS = "language_setting"
    private const val KEY_LANGUAGE = "key_language"
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        getAppLanguage(application)?.let { apply(application, it) }
    }

    /** The context an activity should use: its base with the chosen locale. */
    @JvmStatic
    fun attach(context: Context): Context {
        val locale = getAppLanguage(context) ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /** Keeps locale and applies it to the application; activities created from now on use it. */
    @JvmStatic
    fun setAppLanguage(context: Context?, locale: Locale): Boolean {
        val target = application ?: context ?: return false
        target.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, locale.toLanguageTag()).commit()
        apply(target, locale)
        return true
    }

    @JvmStatic
    fun getAppLanguage(context: Context): Locale? {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null)?.let { Locale.forLanguageTag(it) }
    }

    @Suppress("DEPRECATION")
    private fun apply(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
