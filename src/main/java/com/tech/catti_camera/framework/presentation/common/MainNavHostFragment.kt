/*
 * Hosts navigation and installs the Hilt-injected MainFragmentFactory on its child fragment
 * manager, so destination fragments are built with their constructor dependencies.
 */
package com.tech.catti_camera.framework.presentation.common

import android.content.Context
import androidx.navigation.fragment.NavHostFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(NavHostFragment::class)
class MainNavHostFragment : Hilt_MainNavHostFragment() {


    @Inject
    lateinit var fragmentFactory: MainFragmentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach has performed the injection and before any child fragment
        // is created.
        childFragmentManager.fragmentFactory = fragmentFactory
    }

}
