/*
 * Activity that hosts the main navigation graph, applies the chosen language to its context and
 * relays export updates to the export screen. The receiver is registered in onCreate and removed
 * in onDestroy, and forwards each EXPORT_BROADCAST to onExportBroadcast, which acts only while
 * ExportFragment is the shown destination. Both the launch intent and later intents pass through
 * onNotificationAction, so the notification action stops the export whether or not the activity
 * was already running.
 */
package com.tech.catti_camera.framework

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.hjq.language.MultiLanguages
import com.tech.catti_camera.R
import com.tech.catti_camera.databinding.ActivityMainBinding
import com.tech.catti_camera.framework.presentation.export.ExportFragment
import com.tech.catti_camera.framework.presentation.export.ServiceExportVideo
import com.tech.catti_camera.util.FileUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the navigation graph and hands the export service's broadcasts to the export screen.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val exportReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onExportBroadcast(intent)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // MultiLanguages wraps the base context so this activity's resources load in the chosen
        // language.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
        val filter = IntentFilter("EXPORT_BROADCAST")
        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(exportReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(exportReceiver, filter)
        }
        onNotificationAction(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onNotificationAction(intent)
    }

    override fun onDestroy() {
        // Matches the registration in onCreate; a receiver left registered would keep the
        // destroyed activity alive.
        unregisterReceiver(exportReceiver)
        super.onDestroy()
    }

    /**
     * The notification's Finish action ("1") stops the export: an intent without extras is the
     * service's stop request.
     */
    private fun onNotificationAction(intent: Intent?) {
        if (intent?.action == "1") stopExport()
    }

    private fun stopExport() {
        startService(Intent(this, ServiceExportVideo::class.java))
    }

    private fun onExportBroadcast(intent: Intent) {
        // Looks up the screen currently shown by the nav host in fragmentContainerMain; when that
        // is not ExportFragment the broadcast is dropped.
        val exportFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerMain)
            ?.childFragmentManager?.primaryNavigationFragment as? ExportFragment ?: return
        // Type codes: 0 size text, 1 progress, 2 finished with the output path, 4 failure; -1 (no
        // type) or any other value does nothing.
        when (intent.getIntExtra("KEY_BUNDLE_TYPE", -1)) {
            0 -> exportFragment.setSizeMedia(intent.getStringExtra("VALUE_BUNDLE_SIZE_CONTENT") ?: "")
            1 -> exportFragment.setProgress(intent.getIntExtra("VALUE_BUNDLE_PROCESS", 0))
            2 -> {
                val path = intent.getStringExtra("VALUE_BUNDLE_SUCCESS") ?: ""
                // On success the output path goes to FileUtils.scanFileOutput and into the toast
                // before the service is stopped and the export screen closes.
                FileUtils.scanFileOutput(this, path)
                Toast.makeText(this, getString(R.string.text_export_success, path), Toast.LENGTH_LONG).show()
                stopExport()
                exportFragment.popFrg()
            }
            4 -> {
                Toast.makeText(this, R.string.text_export_error, Toast.LENGTH_LONG).show()
                stopExport()
                exportFragment.popFrg()
            }
        }
    }
}
