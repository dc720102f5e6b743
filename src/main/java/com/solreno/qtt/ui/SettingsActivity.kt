/*
 * Hosts SettingsFragment beneath a toolbar with an up button, after applying the stored night mode
 * once from the preference repository.
 */
package com.solreno.qtt.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solreno.qtt.App
import com.solreno.qtt.R
import com.solreno.qtt.databinding.ActivitySettingsBinding
import com.solreno.qtt.extensions.observeOnce
import com.solreno.qtt.ui.fragment.SettingsFragment

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val preference = (application as App).preferenceRepository

        preference.nightModeLive.observeOnce(this) {
            delegate.localNightMode = it
        }

        // Uses replace rather than add, so on recreation the restored fragment is swapped for a
        // new one instead of a second copy stacking in settings_container.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.settings_container, SettingsFragment())
            .commit()
    }
}
