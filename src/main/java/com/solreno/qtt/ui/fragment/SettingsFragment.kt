/*
 * Shows the preference screen from an XML resource and ties three settings to the repository held
 * by the App object. The dark-mode switch saves its new value and shows a restart notice, while a
 * repository observer keeps the switch and the static App.isDarkTheme flag in step. Each text-size
 * preference sizes its preview once the preview is ready, then follows the repository's live size
 * for the life of the view.
 */
package com.solreno.qtt.ui.fragment

import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.solreno.qtt.App
import com.solreno.qtt.R
import com.solreno.qtt.data.PreferenceRepository.Companion.PREFERENCE_NIGHT_MODE_TOGGLE
import com.solreno.qtt.data.PreferenceRepository.Companion.PREFERENCE_TEXT_ARABIC_SIZE
import com.solreno.qtt.data.PreferenceRepository.Companion.PREFERENCE_TEXT_TRANSLATION_SIZE
import com.solreno.qtt.ui.widget.TextSizeArabicPreference
import com.solreno.qtt.ui.widget.TextSizePreference

class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findPreference returns null when the key is missing from the inflated XML, so every use
        // below goes through a safe call or a null check.
        val prefDarkMode = findPreference<SwitchPreferenceCompat>(PREFERENCE_NIGHT_MODE_TOGGLE)
        val prefTextArabicSize = findPreference<TextSizeArabicPreference>(PREFERENCE_TEXT_ARABIC_SIZE)
        val prefTextTranslationSize = findPreference<TextSizePreference>(PREFERENCE_TEXT_TRANSLATION_SIZE)
        val application = requireActivity().application as App
        val preferenceRepository = application.preferenceRepository
        // Null emissions are skipped, leaving both the switch and App.isDarkTheme unchanged.
        preferenceRepository.isDarkThemeLive.observe(viewLifecycleOwner) { isDark: Boolean? ->
            if (isDark != null) {
                prefDarkMode?.isChecked = isDark
                App.isDarkTheme = isDark
            }
        }
        // Returning true lets the switch keep the new value; nothing here reapplies the theme, so
        // the dialog asks for a restart instead.
        prefDarkMode?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            preferenceRepository.setDarkTheme(newValue as Boolean)
            AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.restart_to_apply_changes)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
            true
        }
        // The preview view may not exist yet during onViewCreated, so sizing waits for this
        // callback: the stored value sets the size in sp first, then later repository changes
        // resize it.
        if (prefTextArabicSize != null) prefTextArabicSize.onPreviewInitialized = {
            prefTextArabicSize.textPreview?.setTextSize(COMPLEX_UNIT_SP, prefTextArabicSize.value.toFloat())
            preferenceRepository.textArabicSizeLive.observe(viewLifecycleOwner) { size: Int? ->
                if (size != null) {
                    prefTextArabicSize.textPreview?.setTextSize(COMPLEX_UNIT_SP, size.toFloat())
                }
            }
        }
        if (prefTextTranslationSize != null) prefTextTranslationSize.onPreviewInitialized = {
            prefTextTranslationSize.textPreview?.setTextSize(COMPLEX_UNIT_SP, prefTextTranslationSize.value.toFloat())
            preferenceRepository.textTranslationSizeLive.observe(viewLifecycleOwner) { size: Int? ->
                if (size != null) {
                    prefTextTranslationSize.textPreview?.setTextSize(COMPLEX_UNIT_SP, size.toFloat())
                }
            }
        }
    }
}
