/*
 * Builds the permission list for the device's API level and checks which permissions are missing.
 * It asks for those through a headless RequestFragment that is added to the activity under TAG and
 * reused on later calls. The fragment keeps the latest callbacks and a waiting flag. Calls that
 * overlap share one system request, and its answer goes to whichever callbacks were set last.
 */
package com.tech.catti_camera.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for what the camera and the gallery need. Granted already: onGranted at once; otherwise the
 * system request runs and its answer calls onGranted or onDenied.
 */
object PermissionUtils {
    private const val TAG = "PermissionRequest"

    fun permissions(): Array<String> {
        // From Android 13 (TIRAMISU) media reads need READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
        // Earlier versions use READ_EXTERNAL_STORAGE.
        val media = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Camera and microphone are always requested, with the media permissions added after them.
        return arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) + media
    }

    fun checkPermission(activity: FragmentActivity, onGranted: () -> Unit, onDenied: () -> Unit) {
        val missing = permissions().filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // When nothing is missing, onGranted runs at once and no fragment is added.
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        val fm = activity.supportFragmentManager
        // commitNow attaches a new fragment synchronously, so its launcher can be launched on the
        // next line.
        val request = fm.findFragmentByTag(TAG) as? RequestFragment
            ?: RequestFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
        // Only the missing permissions are requested.
        request.request(missing.toTypedArray(), onGranted, onDenied)
    }

    /**
     * Carries the request and its answer; a request already waiting for its answer is not sent
     * twice.
     */
    class RequestFragment : Fragment() {
        private var onGranted: () -> Unit = {}
        private var onDenied: () -> Unit = {}
        private var waiting = false
        /**
         * The launcher is registered as the fragment is constructed, which is before it is
         * created, as registerForActivityResult requires.
         */
        private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                waiting = false
                // An empty result counts as denied, and so does any single refusal.
                if (result.isNotEmpty() && result.values.all { it }) onGranted() else onDenied()
            }

        fun request(permissions: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
            // The callbacks are replaced even while a request is waiting, so its answer reaches
            // the latest pair.
            this.onGranted = onGranted
            this.onDenied = onDenied
            // A second call made while waiting does not launch again.
            if (!waiting) {
                waiting = true
                launcher.launch(permissions)
            }
        }
    }
}
