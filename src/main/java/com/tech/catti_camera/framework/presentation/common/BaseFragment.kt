package com.tech.catti_camera.framework.presentation.common

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.minenex.ads.AdInter1
import com.minenex.ads.AdNative
import com.tech.catti_camera.util.ImageViewModel

/**
 * Inflates the screen's binding, then calls init and subscribeObserver once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    lateinit var binding: VB

    /**
     * Shared with every screen of the activity.
     */
    val viewModelSelectVideo: ImageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        subscribeObserver(view)
    }

    abstract fun init(view: View)

    abstract fun subscribeObserver(view: View)

    /**
     * Navigates only while currentDestinationId is shown, so a repeated tap cannot navigate twice.
     */
    fun safeNav(currentDestinationId: Int, actionId: Int) {
        try {
            if (findNavController().currentDestination?.id == currentDestinationId) {
                findNavController().navigate(actionId)
            }
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "safeNav: " + e.message)
        }
    }

    fun logEvent(name: String) {
        Log.d(TAG, "event: $name")
    }

    fun logEventScreen(name: String) {
        Log.d(TAG, "screen: $name")
    }

    /**
     * Shows the interstitial; onClosed runs once it closes. When no ad can show, onFailed runs at
     * once instead.
     */
    fun showAdInter(
        placement: String,
        timeout: Long,
        extra: Any?,
        onClosed: () -> Unit,
        onShowed: () -> Unit,
        onFailed: () -> Unit,
        onClicked: () -> Unit,
        reload: Boolean
    ) {
        val shown = activity?.let { AdInter1.show(it, onClosed) } ?: false
        if (shown) onShowed() else onFailed()
    }

    fun showAdsNative(placement: String, container: ViewGroup, adView: View) {
        AdNative.show(container, adView)
    }

    companion object {
        const val TAG = "BaseFragment"
    }
}
