package com.tech.catti_camera.framework.presentation.language

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.tech.catti_camera.util.gone
import com.tech.catti_camera.util.show
import java.io.File
import java.nio.ByteBuffer

@BindingAdapter("visible")
fun View.visible(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("invisible")
fun View.invisible(isInvisible: Boolean) {
    this.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("gone")
fun View.gone(isGone: Boolean) {
    this.visibility = if (isGone) View.GONE else View.VISIBLE
}

// Load ImageView Binding
@BindingAdapter(
    value = ["url", "uri", "file", "drawableRes", "drawable", "bitmap", "byteArray", "byteBuffer"],
    requireAll = false
)
fun ImageView.loadImage(
    url: String? = null,
    uri: Uri? = null,
    file: File? = null,
    drawableRes: Int? = null,
    drawable: Drawable? = null,
    bitmap: Bitmap? = null,
    byteArray: ByteArray? = null,
    byteBuffer: ByteBuffer? = null
) {
    // Only the first non-null source in this order is loaded; for example, when both url and file
    // are set, file is ignored.
    when {
        url != null -> {
            // Load image from a URL using Glide
            Glide.with(context)
                .load(url)
                .into(this)
        }

        uri != null -> {
            // Load image from a URI using Glide
            Glide.with(context)
                .load(uri)
                .into(this)
        }

        file != null -> {
            // Load image from a File using Glide
            Glide.with(context)
                .load(file)
                .into(this)
        }

        // A resource id is set directly without Glide, so an earlier Glide request into this view
        // is not cancelled here.
        drawableRes != null -> {
            // Load image from a drawable resource
            this.setImageResource(drawableRes)
        }

        drawable != null -> {
            // Load image from a Drawable using Glide
            Glide.with(context)
                .load(drawable)
                .into(this)
        }

        bitmap != null -> {
            // Load image from a Bitmap using Glide
            Glide.with(context)
                .load(bitmap)
                .into(this)
        }

        byteArray != null -> {
            // Load image from a ByteArray using Glide
            Glide.with(context)
                .load(byteArray)
                .into(this)
        }

        byteBuffer != null -> {
            // Load image from a ByteBuffer using Glide
            Glide.with(context)
                .load(byteBuffer)
                .into(this)
        }
    }
}

@BindingAdapter("setTextValue")
fun TextView.setTextValue(text: String) {
    this.text = text
}

@BindingAdapter("setVisibility")
fun TextView.setVisibility(visible: Boolean) {
    if (visible) this.show() else this.gone()
}

@BindingAdapter("isSelected")
fun TextView.isSelected(selected: Boolean) {
    this.isSelected = selected
}

// Extension to animate visibility using alpha
@BindingAdapter("visibleAnimAlpha")
fun View.visibleAnimAlpha(isVisible: Boolean) {
    // Cancelling first stops a pending hide from setting GONE after the view has been shown again.
    this.animate().cancel()
    if (isVisible) {
        // The view must be VISIBLE before the fade-in, otherwise the alpha change would not be
        // seen.
        this.visibility = View.VISIBLE
        this.animate()
            .alpha(1.0f)
            .setDuration(300)
            .setListener(null) // Clear any previous listener
    } else {
        this.animate()
            .alpha(0.0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@visibleAnimAlpha.visibility = View.GONE
                }
            })
    }
}

// Extension to animate visibility using translationY
fun View.visibleAnimTranslate(height: Int, visible: Boolean, action: () -> Unit) {
    this.animate().cancel()
    if (visible) {
        this.show()
        this.animate()
            .alpha(1.0f)
            .translationY(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Snaps to the final state with no duration, so the view ends fully shown even
                    // if the animation was cut short; the snap has no listener, so this runs once.
                    this@visibleAnimTranslate.animate().cancel()
                    this@visibleAnimTranslate.animate()
                        .alpha(1.0f)
                        .translationY(0f)
                        .setDuration(0)
                        .setListener(null)
                    action.invoke()
                }
            })
    } else {
        // Alpha stays 1 while hiding, so the view slides up by height pixels without fading; for
        // example, height 120 moves it to -120.
        this.animate()
            .alpha(1.0f)
            .translationY((height * -1).toFloat())
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The offset is reset after hiding so the next show starts from 0, and action
                    // runs only after the view is gone.
                    this@visibleAnimTranslate.translationY = 0f
                    this@visibleAnimTranslate.gone()
                    action.invoke()
                }
            })
    }
}
