/*
 * Wraps a full-screen, cancelable Dialog around the export layout and shows it as soon as it is
 * constructed, so callers only create it and later call cancelDialog. The type and size labels are
 * set through the binding, and idFFmpeg keeps whatever id the caller passes to setID.
 */
package com.tech.catti_camera.framework.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import com.tech.catti_camera.databinding.FragmentExportBinding

class DialogProcessSlowMotion constructor(context: Context) {
    val binding = FragmentExportBinding.inflate(LayoutInflater.from(context))
    private val dialogSave: Dialog = Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    var idFFmpeg = 0L

    init {
        dialogSave.setContentView(binding.root)
        dialogSave.setCancelable(true)
        dialogSave.setOnCancelListener {
        }
        showDialog()
    }

    private fun showDialog() {
        dialogSave.show()
    }

    fun cancelDialog() {
        dialogSave.dismiss()
    }

    fun setProgress(content: Int) {
    }

    fun setTypeMedia(content: String) {
        binding.tvTypeContent.text = content
    }

    fun setSizeMedia(content: String) {
        binding.tvSizeContent.text = content
    }

    fun setID(id: Long) {
        idFFmpeg = id
    }

    fun isShow(): Boolean {
        return dialogSave.isShowing
    }

}
