/*
 * Shows the about screen, with the included toolbar as an action bar that has an up arrow. It
 * applies the stored night mode to this screen alone, and opens TashihActivity from the tashih
 * button.
 */
package com.solreno.qtt.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solreno.qtt.App
import com.solreno.qtt.databinding.ActivityAboutBinding
import com.solreno.qtt.extensions.observeOnce

class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar becomes the action bar first, so the supportActionBar on the next line is
        // not null.
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val preference = (application as App).preferenceRepository

        // localNightMode applies to this activity only, not the whole app.
        preference.nightModeLive.observeOnce(this) {
            delegate.localNightMode = it
        }

        binding.buttonTashih.setOnClickListener {
            startActivity(Intent(this, TashihActivity::class.java))
        }
    }
}
