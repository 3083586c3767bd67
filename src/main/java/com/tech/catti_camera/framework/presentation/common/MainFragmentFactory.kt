/*
 * Builds the app's fragments by class name, so each listed screen gets its dependencies through
 * its constructor. Hilt injects one Glide RequestManager and one PrefUtil into the factory.
 * `instantiate` passes those same two instances to whichever listed fragment takes them. Any other
 * class name goes to the base FragmentFactory.
 */
package com.tech.catti_camera.framework.presentation.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.bumptech.glide.RequestManager
import com.tech.catti_camera.framework.presentation.export.ExportFragment
import com.tech.catti_camera.framework.presentation.gallery.GalleryFrag
import com.tech.catti_camera.framework.presentation.language.LanguageFragment
import com.tech.catti_camera.framework.presentation.main.MainFrag
import com.tech.catti_camera.framework.presentation.policy.PolicyFragment
import com.tech.catti_camera.framework.presentation.resultqr.ResultQRFragment
import com.tech.catti_camera.framework.presentation.setting.SettingFragment
import com.tech.catti_camera.framework.presentation.splash.SplashFrag
import com.tech.catti_camera.util.PrefUtil

import javax.inject.Inject

class MainFragmentFactory @Inject constructor(
    private val glide: RequestManager,
    private var prefUtil: PrefUtil,

    ) : FragmentFactory() {
    /**
     * The fragment manager calls this with the fully qualified class name, including when it
     * recreates fragments after a restore. Each branch therefore compares against the class's
     * exact java name.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            MainFrag::class.java.name -> {
                MainFrag(glide, prefUtil)
            }
            GalleryFrag::class.java.name -> {
                GalleryFrag(glide, prefUtil)
            }
            SplashFrag::class.java.name -> {
                SplashFrag(prefUtil)
            }
            LanguageFragment::class.java.name -> {
                LanguageFragment(prefUtil)
            }
            SettingFragment::class.java.name -> {
                SettingFragment(prefUtil)
            }
            ResultQRFragment::class.java.name -> {
                ResultQRFragment()
            }
            ExportFragment::class.java.name -> {
                ExportFragment()
            }
            PolicyFragment::class.java.name -> {
                PolicyFragment(glide)
            }
            else -> {
                // The base factory creates unlisted classes by reflection, which needs a public
                // no-argument constructor.
                super.instantiate(classLoader, className)
            }
        }

    }
}
