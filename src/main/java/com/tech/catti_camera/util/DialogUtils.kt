/*
 * Builds and shows a confirm dialog with a title, a message and two buttons. Each button closes
 * the dialog first and then runs its own callback.
 */
package com.tech.catti_camera.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.tech.catti_camera.databinding.DialogAlertBinding

object DialogUtils {
    /**
     * Either button closes the dialog before its action runs.
     */
    fun showDialogConfirm(
        context: Context,
        title: String,
        message: String,
        onCancel: () -> Unit,
        onConfirm: () -> Unit
    ) {
        val binding = DialogAlertBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        // The window background is transparent, so only the inflated layout's own background
        // shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitleAlert.text = title
        binding.tvContentAlert.text = message
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        binding.btnOk.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        // The dialog is shown only after both listeners are set.
        dialog.show()
    }
}
