package com.tech.catti_camera.framework.presentation.resultqr

import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.tech.catti_camera.R
import com.tech.catti_camera.databinding.FragmentResultQRBinding
import com.tech.catti_camera.framework.presentation.common.BaseFragment

/**
 * Shows a scanned text and offers copy, share, and either open-as-link or web search depending on
 * whether the text is a web (http or https) link.
 */
class ResultQRFragment : BaseFragment<FragmentResultQRBinding>(FragmentResultQRBinding::inflate),
    View.OnClickListener {
    /**
     * Must be set before the view is created; setTextResult reads it once in onViewCreated, and an
     * empty value shows blank text with the search label.
     */
    var stringResult: String = ""
    override fun init(view: View) {
    }

    override fun subscribeObserver(view: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBanner()
        initClick()
        setTextResult()
    }

    fun setTextResult() {
        binding.apply {
            // Returning true consumes every touch, so the result text cannot be scrolled or
            // selected by touch.
            tvResultQR.setOnTouchListener { v, event -> true }
            tvResultQR.text = stringResult
            // The same URLUtil check (an http or https link) runs again on tap, so the label and
            // the action always agree for a given stringResult.
            if (URLUtil.isNetworkUrl(stringResult)) {
                binding.tvOpenLink.text = getString(R.string.text_open_link)
            } else {
                binding.tvOpenLink.text = getString(R.string.text_search_link)
            }
        }
    }

    private fun initClick() {
        binding.apply {
            imgCopy.setOnClickListener(this@ResultQRFragment)
            imgShare.setOnClickListener(this@ResultQRFragment)
            btnBackResultQR.setOnClickListener(this@ResultQRFragment)
            tvOpenLink.setOnClickListener(this@ResultQRFragment)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgCopy -> {
                sendDataToClip()
            }
            R.id.imgShare -> {
                shareText()
            }
            R.id.btnBackResultQR -> {
                popFrg()
            }
            R.id.tvOpenLink -> {
                // Text that fails the URL check goes to web search instead of ACTION_VIEW, so
                // plain text never reaches the browser intent.
                if (URLUtil.isNetworkUrl(stringResult)) {
                    openLink()
                } else
                    searchText()
            }
        }
    }

    private fun loadBanner() {
        // The ad layout is inflated but not attached to any container
        LayoutInflater.from(context)
            .inflate(R.layout.layout_ads_native_large, null)
    }

    fun popFrg() {
        findNavController().popBackStack()
    }

    private fun sendDataToClip() {
        // A null service skips the copy, but the toast below still shows.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Copied", stringResult)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Copied", Toast.LENGTH_SHORT).show()
    }

    private fun shareText() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, stringResult)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, "Share result scan")
        startActivity(shareIntent)
    }

    private fun searchText() {
        val intent = Intent(Intent.ACTION_WEB_SEARCH)
        // Pinned to one search app's activity; startActivity throws if that app is absent on the
        // device.
        intent.setClassName(
            "com.google.android.googlequicksearchbox",
            "com.google.android.googlequicksearchbox.SearchActivity"
        )
        intent.putExtra(SearchManager.QUERY, stringResult)
        startActivity(intent)
    }

    private fun openLink() {
        // Only reached when the URL check passed, so the scheme is http or https.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(stringResult))
        startActivity(browserIntent)

    }

}
