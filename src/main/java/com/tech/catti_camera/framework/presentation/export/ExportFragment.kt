/*
 * Shows export progress on a 0–100 seek bar along with a media size text, and lets the user leave
 * only after confirming. Other code drives the screen through `setProgress`, `setSizeMedia` and
 * `setID`, and reads the bar back through `getProgress` and `getMax`. Both the on-screen back
 * button and the system back press go through `onBackExport`. On confirmation, it starts
 * ServiceExportVideo and pops this screen.
 */
package com.tech.catti_camera.framework.presentation.export

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import com.tech.catti_camera.R
import com.tech.catti_camera.databinding.FragmentExportBinding
import com.tech.catti_camera.framework.presentation.common.BaseFragment
import com.tech.catti_camera.util.DialogUtils
import com.tech.catti_camera.util.setPreventDoubleClick

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ExportFragment :
    Hilt_ExportFragment<FragmentExportBinding>(FragmentExportBinding::inflate) {
    var idFFmpeg: Long = 0

    override fun init(view: View) {
    }

    override fun subscribeObserver(view: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar is scaled to percent and starts at 10 of 100, so some progress shows before the
        // first update.
        binding.sbExport.max = 100
        binding.sbExport.progress = 10
        binding.btnBack.setPreventDoubleClick { onBackExport() }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackExport()
                }
            })
    }
    fun onBackExport() {
        context?.let {
            // Declining does nothing; confirming stops the export and leaves the screen.
            DialogUtils.showDialogConfirm(
                it,
                getString(R.string.text_exit),
                getString(R.string.text_msg_exit),
                {

                }, {
                    it.startService(Intent(it, ServiceExportVideo::class.java))
                    popFrg()
                })
        }
    }


    fun setProgress(content: Int) {
        // The update is posted onto the main dispatcher, so callers on other threads can report
        // progress.
        CoroutineScope(Dispatchers.Main).launch {
            binding.sbExport.progress = content
        }

    }
    fun getProgress(): Int = binding.sbExport.progress
    fun getMax(): Int = binding.sbExport.max

    fun setSizeMedia(content: String) {
        binding.tvSizeContent.text = content
    }
    fun setID(idFFmpeg: Long) {
        this.idFFmpeg = idFFmpeg
    }

    fun popFrg() {
        // The pop happens only while the fragment is added, not hidden and has its view attached;
        // otherwise the call does nothing.
        if (isVisible) {
            findNavController().popBackStack()
        }
    }
}
