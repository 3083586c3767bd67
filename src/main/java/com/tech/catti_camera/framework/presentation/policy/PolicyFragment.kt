/*
 * Privacy policy screen whose only behaviour is a back button that pops the navigation back stack.
 * It observes nothing.
 */
package com.tech.catti_camera.framework.presentation.policy

import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.RequestManager
import com.tech.catti_camera.databinding.FragmentPolicyBinding
import com.tech.catti_camera.framework.presentation.common.BaseFragment
import com.tech.catti_camera.util.setPreventDoubleClick

/**
 * The privacy policy text, with a back button.
 */
class PolicyFragment(val glide: RequestManager) :
    BaseFragment<FragmentPolicyBinding>(FragmentPolicyBinding::inflate) {

    override fun init(view: View) {
        binding.btnBack.setPreventDoubleClick {
            findNavController().popBackStack()
        }
    }

    /**
     * Left empty: this screen has no data to observe.
     */
    override fun subscribeObserver(view: View) {
    }
}
