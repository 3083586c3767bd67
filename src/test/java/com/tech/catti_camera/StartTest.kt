/*
 * Checks where a launch of MainActivity lands under Robolectric: the splash screen, then the
 * language screen after 2000 ms of main-looper time when the app starts without a stored
 * first-open flag, and the camera screen when isFirstOpen is false.
 */
package com.tech.catti_camera

import com.tech.catti_camera.framework.MainActivity
import com.tech.catti_camera.framework.presentation.language.LanguageFragment
import com.tech.catti_camera.framework.presentation.main.MainFrag
import com.tech.catti_camera.framework.presentation.splash.SplashFrag
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Before
    fun setUp() = TestHost.setUp()

    @After
    fun tearDown() = TestHost.tearDown()

    @Test
    fun firstOpenShowsSplashThenLanguageScreen() {
        // The activity is built directly, not through TestHost.launch, so no isFirstOpen value is
        // written beforehand.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(TestHost.screen(activity) is SplashFrag)
        TestHost.idle(2000)
        assertTrue(TestHost.screen(activity) is LanguageFragment)
        // TestHost holds no controller for this activity, so tearDown does not end it and it is
        // finished here.
        activity.finish()
    }

    @Test
    fun laterOpenShowsCameraScreen() {
        val activity = TestHost.launch(firstOpen = false)
        assertTrue(TestHost.screen(activity) is MainFrag)
    }
}
