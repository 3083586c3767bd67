/*
 * Shows a selectable list of languages alongside a native ad, and on Done saves the choice and
 * restarts MainActivity in that language. The only selection state is currentLang: it is read from
 * MMKV when the fragment is created, replaced by row taps that rebuild the Epoxy models, and
 * written back by setLanguage. The on-screen and system back actions only leave the screen once
 * prefUtil.isFirstOpen is false, so on first open a language must be confirmed.
 */
package com.tech.catti_camera.framework.presentation.language

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.hjq.language.MultiLanguages
import com.tech.catti_camera.ItemLanguageBindingModel_
import com.tech.catti_camera.R
import com.tech.catti_camera.databinding.FragmentLanguageBinding
import com.tech.catti_camera.framework.MainActivity
import com.tech.catti_camera.framework.presentation.common.BaseFragment
import com.tech.catti_camera.util.PrefUtil
import com.tech.catti_camera.util.gone
import com.tech.catti_camera.util.setPreventDoubleClick
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * prefUtil arrives through the constructor; its isFirstOpen flag decides whether the screen can be
 * left without pressing Done.
 */
@AndroidEntryPoint(BaseFragment::class)
class LanguageFragment(val prefUtil: PrefUtil) :
    Hilt_LanguageFragment<FragmentLanguageBinding>(FragmentLanguageBinding::inflate) {

    /**
     * Falls back to the first language when nothing is stored; rows compare against it by locale
     * string, not by object identity.
     */
    var currentLang: Language.LanguageEntity? =
        MMKV.defaultMMKV().decodeParcelable(
            Language.LANGUAGE_KEY, Language.LanguageEntity::class.java,
            Language.getLanguages()[0]
        )

    override fun init(view: View) {
        loadNative()
        initRvLanguage()
        initClick()
    }

    private fun loadNative() {
        // The ad layout is inflated without a parent and handed to showAdsNative to be placed in
        // nativeGroup.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_ads_language, null)
        showAdsNative(
            "ADMOB_Result_QR_Native",
            binding.nativeGroup, view
        )
    }

    private fun initClick() {
        // Taps within 500 ms are ignored; both first-open flags are cleared before setLanguage
        // restarts the activity.
        binding.btnDone.setPreventDoubleClick(500) {
            prefUtil.isFirstOpen = false
            MMKV.defaultMMKV().encode("IS_FO", false)
            setLanguage()
        }

        binding.btnBack.setPreventDoubleClick(500) {
            findNavController().popBackStack()
        }
        // On first open the back button is hidden, leaving Done as the only way forward.
        if (!prefUtil.isFirstOpen) {
            binding.btnBack.visibility = View.VISIBLE
        } else {
            binding.btnBack.gone()
        }
        // Enabled and tied to the view lifecycle, this callback takes every system back press; on
        // first open it does nothing, so back is blocked.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
            if (!prefUtil.isFirstOpen) {
                findNavController().popBackStack()
            }
        }
    }

    override fun subscribeObserver(view: View) {
    }

    private fun initRvLanguage() {
        binding.rvLanguage.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
            override fun buildModels(controller: EpoxyController) {
                // Locale is the stable Epoxy id. Example: with currentLang "fr" only the French
                // row is checked, while English at index 0 is marked default.
                Language.getLanguages().forEachIndexed { i, entity ->
                    ItemLanguageBindingModel_()
                        .id(entity.locale)
                        .isDefault(i == 0)
                        .isChecked(currentLang?.locale == entity.locale)
                        .lang(context?.resources?.getString(entity.language) ?: "")
                        .flagRes(entity.iconRes)
                        .onCheckPress { _ ->
                            if (entity.locale != currentLang?.locale) {
                                // Tapping the already selected row is ignored; otherwise
                                // requestModelBuild reruns buildModels to move the check mark.
                                this@LanguageFragment.currentLang = entity
                                binding.rvLanguage.requestModelBuild()
                            }
                        }
                        .addTo(controller)
                }
            }
        })
    }

    private fun setLanguage() {
        // Saved before the restart so the next fragment instance reads it back in currentLang's
        // initializer.
        MMKV.defaultMMKV().encode(Language.LANGUAGE_KEY, currentLang)
        try {
            // Built from the bare language code, e.g. "pt" gives a Locale with no country; any
            // exception is dropped and the restart below still runs.
            MultiLanguages.setAppLanguage(context, Locale(currentLang!!.locale))
        } catch (e: Exception) {
        }

        // finishAffinity closes this activity's task, then a fresh MainActivity is started
        // carrying a "language" extra.
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("language", "language")
        activity?.finishAffinity()
        startActivity(intent)
    }

}
