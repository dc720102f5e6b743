/*
 * Builds one PreferenceRepository over the default shared preferences at startup and holds a
 * process-wide dark theme flag.
 */
package com.solreno.qtt

import android.app.Application
import androidx.preference.PreferenceManager
import com.solreno.qtt.data.PreferenceRepository

class App : Application() {

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var preferenceRepository: PreferenceRepository

    override fun onCreate() {
        super.onCreate()
        preferenceRepository =
            PreferenceRepository(PreferenceManager.getDefaultSharedPreferences(this))
    }

    companion object {
        @JvmStatic
        var isDarkTheme = false
    }
}
