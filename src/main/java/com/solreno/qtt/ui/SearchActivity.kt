/*
 * Shows a search screen that runs a translation search against QuranDB and lists the matching
 * ayahs. A submitted query is first rewritten through the replacements table. It is then handed to
 * a SearchTask that queries the database off the main thread. The task copies the result into the
 * shared _results list that the adapter reads, then swaps the progress, list and empty views. Font
 * sizes from the preference repository are pushed into the adapter whenever they change.
 */
package com.solreno.qtt.ui

import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solreno.qtt.App
import com.solreno.qtt.adapter.SearchResultAdapter
import com.solreno.qtt.data.QuranDB
import com.solreno.qtt.databinding.ActivitySearchBinding
import com.solreno.qtt.extensions.observeOnce
import com.solreno.qtt.extensions.showMenu
import com.solreno.qtt.model.AyahDetailed
import java.lang.ref.WeakReference

class SearchActivity : AppCompatActivity(), SearchView.OnQueryTextListener {

    companion object {
        /**
         * Pairs are applied in list order, so earlier rewrites feed later ones: "al quran" first
         * becomes "al qur'an" via the first pair and then "al-qur'an" via the third. Matching is
         * case-sensitive, so "Quran" is left as typed.
         */
        val replacements = listOf(
            "quran" to "qur'an",
            "al quran" to "al-qur'an",
            "al qur'an" to "al-qur'an",
            "sholat" to "shalat",
            "solat" to "shalat",
            "salat" to "shalat",
            "muhamad" to "muhammad",
            "bathil" to "batil"
        )
    }

    private lateinit var binding: ActivitySearchBinding
    /**
     * Handed to the adapter at creation; populateListView clears and refills this same list rather
     * than replacing it.
     */
    private val _results = mutableListOf<AyahDetailed>()
    private var _adapter: SearchResultAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val preference = (application as App).preferenceRepository

        // Applies the stored night mode to this activity's delegate through observeOnce rather
        // than a continuing observe.
        preference.nightModeLive.observeOnce(this) {
            delegate.localNightMode = it
        }

        setupToolbar()

        binding.searchView.apply {
            setIconifiedByDefault(false)
            setOnQueryTextListener(this@SearchActivity)
        }


        // Initial sizes come from the current preference values, and the live observers below keep
        // them in step; tapping an item opens its menu via showMenu.
        _adapter = SearchResultAdapter(
            preference.textArabicSize,
            preference.textTranslationSize,
            _results
        ) {
            it.showMenu(this@SearchActivity)
        }
        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = _adapter
        }

        // A size change affects every row, so the whole data set is redrawn after updating the
        // adapter.
        preference.textArabicSizeLive.observe(this) {
            _adapter?.updateAyahFontSize(it)
            _adapter?.notifyDataSetChanged()
        }

        preference.textTranslationSizeLive.observe(this) {
            _adapter?.updateTranslationFontSize(it)
            _adapter?.notifyDataSetChanged()
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Clears focus from the window before searching; returning false lets the SearchView also
        // run its default submit handling.
        window.decorView.clearFocus()
        SearchTask(this, query.normalizeQuery()).execute(null)
        return false
    }

    /**
     * Typing alone never searches; a query runs only on submit.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        return false
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        // The !! relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.apply {
            this.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * A null or empty list leaves _results empty, which afterLoading then shows as the empty view.
     */
    private fun populateListView(items: List<AyahDetailed>?) {
        _results.clear()
        if (items != null && items.isNotEmpty()) {
            _results.addAll(items)
        }
        _adapter?.notifyDataSetChanged()
    }

    /**
     * Hides both the list and the empty view so neither stale results nor an earlier "no results"
     * state shows while the task runs.
     */
    private fun beforeLoading() {
        binding.recyclerView.visibility = View.GONE
        binding.empty.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun afterLoading() {
        binding.progressBar.visibility = View.GONE
        if (_results.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            // Posted so the scroll runs after the RecyclerView has taken in the new data, bringing
            // each new result set back to the top.
            binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
        } else {
            binding.empty.visibility = View.VISIBLE
        }
    }

    // Replaces common spelling variants in the query with the forms listed in replacements
    private fun String.normalizeQuery(): String {
        var result = this
        for ((key, value) in replacements) {
            result = result.replace(key, value)
        }
        return result
    }

    /**
     * Holds the activity only through a weak reference so it can be collected while the query
     * runs; each callback checks the reference before touching it.
     */
    private class SearchTask(
        activity: SearchActivity,
        var query: String
    ) : AsyncTask<Void, Void, List<AyahDetailed>>() {
        private val _activityReference = WeakReference(activity)

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            _activityReference.get()?.beforeLoading()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): List<AyahDetailed> {
            // If the activity is already gone, returns an empty list instead of querying.
            val context = _activityReference.get()?.applicationContext ?: return emptyList()
            return QuranDB.getInstance(context).searchTranslation(query)
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: List<AyahDetailed>) {
            _activityReference.get()?.let {
                // Skips view updates once the activity is finishing.
                if (!it.isFinishing) {
                    it.populateListView(result)
                    it.afterLoading()
                }
            }
        }

    }
}
