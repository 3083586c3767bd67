/*
 * Tests the language screen and the settings screen on a tall h900dp screen. Language rows are
 * read back through each row's data binding. The checked row is found by drawing its check icon
 * and comparing the centre pixel with the checked icon's. Choosing a language stores it in MMKV
 * and asks for MainActivity to start anew; restarted() takes that request and relaunches with it.
 * The settings test walks vibration, feedback, share, the policy page and back, reading vibration
 * from Robolectric's vibrator shadow.
 */
package com.tech.catti_camera

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.graphics.drawable.Drawable
import android.os.Vibrator
import com.tech.catti_camera.databinding.ItemLanguageBinding
import com.tech.catti_camera.framework.MainActivity
import com.tech.catti_camera.framework.presentation.language.Language
import com.tech.catti_camera.framework.presentation.language.LanguageFragment
import com.tech.catti_camera.framework.presentation.main.MainFrag
import com.tech.catti_camera.framework.presentation.policy.PolicyFragment
import com.tech.catti_camera.framework.presentation.setting.SettingFragment
import com.tech.catti_camera.util.Constants
import com.tencent.mmkv.MMKV
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h900dp")
class SettingsTest {
    @Before
    fun setUp() = TestHost.setUp()

    @After
    fun tearDown() = TestHost.tearDown()

    /** The rows on screen: language name, whether a flag shows, whether the check is the yellow one. */
    private fun rows(f: LanguageFragment): List<Triple<String, Boolean, Boolean>> {
        // Waits until eight rows are laid out and every check icon has loaded, because the check
        // comparison draws those icons.
        TestHost.waitFor { f.binding.rvLanguage.childCount == 8 && rowViews(f).all { it.imvCheck.drawable != null } }
        return rowViews(f).map { Triple(it.tvLanguage.text.toString(), it.imvFlag.drawable != null, centre(it.imvCheck.drawable) == centre(f.requireContext().getDrawable(R.drawable.ic_radio_circle_checked)!!)) }
    }

    /**
     * Each row view carries an ItemLanguageBinding; the !! fails on a child without one.
     */
    private fun rowViews(f: LanguageFragment) = (0 until f.binding.rvLanguage.childCount)
        .map { DataBindingUtil.getBinding<ItemLanguageBinding>(f.binding.rvLanguage.getChildAt(it))!! }

    /**
     * Draws the drawable at 48×48 and returns the pixel at (24, 24), the single colour sample used
     * to tell the checked icon from the unchecked one.
     */
    private fun centre(d: Drawable): Int {
        val b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
        d.setBounds(0, 0, 48, 48)
        d.draw(Canvas(b))
        return b.getPixel(24, 24)
    }

    private fun checked(f: LanguageFragment) = rows(f).filter { it.third }.map { it.first }

    /**
     * Choosing a language must have asked to start MainActivity; that intent is taken off the
     * queue and the activity is rebuilt with it.
     */
    private fun restarted(): MainActivity {
        val intent = shadowOf(TestHost.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return TestHost.restart(intent)
    }

    @Test
    fun firstOpenChoosesFrenchAndRestartsInFrench() {
        val activity = TestHost.launch(firstOpen = true)
        val lang = TestHost.screen(activity) as LanguageFragment
        // On first open all eight languages show with flags, English is checked by default, and
        // there is no back button.
        val names = listOf("English", "French", "German", "Portuguese", "Japanese", "Dutch", "Korean", "Indonesian")
        assertEquals(names.map { Triple(it, true, it == "English") }, rows(lang))
        assertEquals(View.GONE, lang.binding.btnBack.visibility)
        // System back must neither finish the activity nor leave the language screen.
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.idle()
        assertFalse(activity.isFinishing)
        assertSame(lang, TestHost.screen(activity))
        // Row 1 is French; tapping it moves the check to French alone.
        TestHost.tap(lang.binding.rvLanguage.getChildAt(1))
        assertEquals(listOf("French"), checked(lang))
        // Done saves a LanguageEntity with locale fr under LANGUAGE_KEY. It also clears both
        // first-open flags: isFirstOpen in TestHost.prefs() and IS_FO in the mmkv.default
        // preferences.
        TestHost.tap(lang.binding.btnDone)
        assertEquals("fr", MMKV.defaultMMKV().decodeParcelable(Language.LANGUAGE_KEY, Language.LanguageEntity::class.java, null)!!.locale)
        assertFalse(TestHost.prefs().getBoolean("isFirstOpen", true))
        assertFalse(TestHost.app.getSharedPreferences("mmkv.default", 0).getBoolean("IS_FO", true))
        // The restart lands on the camera screen with fr as the first configured locale.
        val restarted = restarted()
        assertTrue(TestHost.screen(restarted) is MainFrag)
        assertEquals("fr", restarted.resources.configuration.locales[0].language)
    }

    @Test
    fun laterOpenFromSettingsShowsSavedLanguageAndGoesBackOrAppliesAnother() {
        // Index 2 of the language list is German; saving it before launch makes the screen opened
        // from settings check German.
        MMKV.defaultMMKV().encode(Language.LANGUAGE_KEY, Language.getLanguages()[2])
        val activity = TestHost.launch()
        TestHost.tap(activity.findViewById<View>(R.id.imSetting))
        TestHost.touch((TestHost.screen(activity) as SettingFragment).binding.btnLanguage)
        var lang = TestHost.screen(activity) as LanguageFragment
        assertEquals(listOf("German"), checked(lang))
        // Opened from settings, the language screen shows a back button, and it returns to
        // settings.
        assertEquals(View.VISIBLE, lang.binding.btnBack.visibility)
        TestHost.tap(lang.binding.btnBack)
        TestHost.touch((TestHost.screen(activity) as SettingFragment).binding.btnLanguage)
        lang = TestHost.screen(activity) as LanguageFragment
        // Row 4 is Japanese; Done restarts into MainFrag with locale ja.
        TestHost.tap(lang.binding.rvLanguage.getChildAt(4))
        TestHost.tap(lang.binding.btnDone)
        val restarted = restarted()
        assertTrue(TestHost.screen(restarted) is MainFrag)
        assertEquals("ja", restarted.resources.configuration.locales[0].language)
    }

    /**
     * Clears the vibrator shadow's record, runs the action and reports whether any vibration was
     * asked for.
     */
    private fun vibrates(action: () -> Unit): Boolean {
        ShadowVibrator.reset()
        action()
        return shadowOf(TestHost.app.getSystemService(Vibrator::class.java)).milliseconds > 0
    }

    @Test
    fun settingsVibrationFeedbackSharePolicyAndBack() {
        // Vibration is turned on both in stored preferences and in Constants before launch.
        TestHost.prefs().edit().putBoolean("useVibrator", true).commit()
        Constants.useVibrator = true
        val activity = TestHost.launch()
        TestHost.tap(activity.findViewById<View>(R.id.imSetting))
        val settings = TestHost.screen(activity) as SettingFragment
        val b = settings.binding
        // The version row shows the current_version string followed by 15.
        assertEquals(activity.getString(R.string.current_version) + "15", b.tvCurrentVersion.text.toString())
        assertTrue(b.swVibrator.isChecked)
        // The first touch vibrates, then turns the switch, the stored flag and
        // Constants.useVibrator off together. The second touch does not vibrate and turns all
        // three back on, so the buzz follows the setting as it was before the touch.
        assertTrue(vibrates { TestHost.touch(b.btnVibrator) })
        assertEquals(listOf(false, false, false), listOf(b.swVibrator.isChecked, TestHost.prefs().getBoolean("useVibrator", true), Constants.useVibrator))
        assertFalse(vibrates { TestHost.touch(b.btnVibrator) })
        assertEquals(listOf(true, true, true), listOf(b.swVibrator.isChecked, TestHost.prefs().getBoolean("useVibrator", false), Constants.useVibrator))

        // A mail app; Robolectric matches the intent itself, not its mailto selector.
        val mailApp = ComponentName("mail.app", "mail.app.Compose")
        // Registers a mail activity that answers ACTION_SEND_MULTIPLE with the default category,
        // so the feedback tap finds a receiver.
        shadowOf(activity.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(activity.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SEND_MULTIPLE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // Feedback vibrates and sends an intent whose selector has a mailto address and whose
        // subject contains Catti Camera.
        assertTrue(vibrates { TestHost.tap(b.btnFeedBack) })
        val mail = shadowOf(TestHost.app).nextStartedActivity
        assertEquals("mailto", mail.selector!!.data!!.scheme)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("Catti Camera"))
        // Share wraps a text/plain intent in a chooser.
        TestHost.tap(b.btnShare)
        val share = shadowOf(TestHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("text/plain", share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)

        // The policy page shows the privacy_policy title and policy_text. Its back button leads to
        // settings, and settings' back button leads to the camera screen.
        TestHost.tap(b.btnPolicy)
        val policy = TestHost.screen(activity) as PolicyFragment
        assertEquals(activity.getString(R.string.privacy_policy), policy.binding.tvTitlePolicy.text.toString())
        assertEquals(activity.getString(R.string.policy_text), policy.binding.tvPolicy.text.toString())
        TestHost.tap(policy.binding.btnBack)
        TestHost.touch((TestHost.screen(activity) as SettingFragment).binding.btnBackSetting)
        assertTrue(TestHost.screen(activity) is MainFrag)
    }
}
