/*
 * Shows the bundled prelim.pdf asset in a PDF view beneath a toolbar with an up button, after
 * applying the stored night mode once from the preference repository.
 */
package com.solreno.qtt.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solreno.qtt.App
import com.solreno.qtt.databinding.ActivityTashihBinding
import com.solreno.qtt.extensions.observeOnce

class TashihActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTashihBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTashihBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val preference = (application as App).preferenceRepository

        preference.nightModeLive.observeOnce(this) {
            delegate.localNightMode = it
        }

        // The document is read from the app's assets by name on every creation of this activity.
        binding.pdfView.fromAsset("prelim.pdf").load()

    }
}
