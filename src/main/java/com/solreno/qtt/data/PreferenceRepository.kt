/*
 * Wraps SharedPreferences for theme and text-size settings and mirrors them into LiveData. One
 * change listener is registered at construction. It pushes fresh values into the matching LiveData
 * whenever the night-mode key or a text-size key changes, so writers such as setDarkTheme only
 * need to touch the preferences.
 */
package com.solreno.qtt.data

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PreferenceRepository(private val sharedPreferences: SharedPreferences) {
    private var isDarkTheme = false
    private val _nightModeLive = MutableLiveData<Int>()
    private val _isDarkThemeLive = MutableLiveData<Boolean>()
    private val _textArabicSizeLive = MutableLiveData<Int>()
    private val _textTranslationSizeLive = MutableLiveData<Int>()

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so a local
     * lambda could be collected and stop firing. Android calls it on the main thread, where
     * LiveData.value may be set.
     */
    private val preferenceChangedListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                PREFERENCE_NIGHT_MODE -> {
                    _nightModeLive.value = getNightMode()
                    _isDarkThemeLive.value = isDarkTheme()
                }
                PREFERENCE_TEXT_ARABIC_SIZE -> _textArabicSizeLive.value = textArabicSize
                PREFERENCE_TEXT_TRANSLATION_SIZE -> _textTranslationSizeLive.value =
                    textTranslationSize
            }
        }

    /**
     * Seeds the two night-mode LiveData before registering, so their observers see a value at
     * once. The text-size LiveData receive a first value only when their key changes.
     */
    init {
        _nightModeLive.value = getNightMode()
        _isDarkThemeLive.value = isDarkTheme()

        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangedListener)
    }

    fun getNightMode(): Int {
        return sharedPreferences.getInt(
            PREFERENCE_NIGHT_MODE,
            PREFERENCE_NIGHT_MODE_DEF_VAL
        )
    }

    /**
     * Returns the stored Arabic text size, or 18 when the key has never been written.
     */
    val textArabicSize: Int get() {
        return sharedPreferences.getInt(
            PREFERENCE_TEXT_ARABIC_SIZE,
            18
        )
    }

    val textTranslationSize: Int get() {
        return sharedPreferences.getInt(
            PREFERENCE_TEXT_TRANSLATION_SIZE,
            14
        )
    }

    val nightModeLive: LiveData<Int> get() {
        return _nightModeLive
    }

    /**
     * Any stored mode other than MODE_NIGHT_YES counts as light, including the MODE_NIGHT_NO
     * default.
     */
    fun isDarkTheme(): Boolean {
        return getNightMode() == AppCompatDelegate.MODE_NIGHT_YES
    }

    /**
     * Stores MODE_NIGHT_YES or MODE_NIGHT_NO. apply() updates memory at once and fires the
     * listener, so setDarkTheme(true) leads to nightModeLive = MODE_NIGHT_YES and isDarkThemeLive
     * = true.
     */
    fun setDarkTheme(value: Boolean) {
        sharedPreferences.edit().putInt(
            PREFERENCE_NIGHT_MODE,
            if (value) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        ).apply()
        isDarkTheme = value
    }

    val isDarkThemeLive: LiveData<Boolean> get() {
        return _isDarkThemeLive
    }

    val textArabicSizeLive: LiveData<Int> get() {
        return _textArabicSizeLive
    }

    val textTranslationSizeLive: LiveData<Int> get() {
        return _textTranslationSizeLive
    }

    companion object {
        private const val PREFERENCE_NIGHT_MODE = "preference_night_mode"
        private const val PREFERENCE_NIGHT_MODE_DEF_VAL = AppCompatDelegate.MODE_NIGHT_NO
        const val PREFERENCE_NIGHT_MODE_TOGGLE = "preference_night_mode_toggle"
        const val PREFERENCE_TEXT_ARABIC_SIZE = "preference_text_arabic_size"
        const val PREFERENCE_TEXT_TRANSLATION_SIZE = "preference_text_translation_size"
    }
}
