/*
 * Shows a scrolling list of surahs and juz built from the activity-scoped MainViewModel and passes
 * taps on to the hosting activity. The host becomes the click listener only if it implements
 * OnSurahJuzClickListener; otherwise taps do nothing. The list is set up in onActivityCreated,
 * once the view exists, and each emission of the surah list rebuilds the index and replaces the
 * adapter.
 */
package com.solreno.qtt.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.R
import com.solreno.qtt.adapter.SurahJuzListAdapter
import com.solreno.qtt.data.QuranInfo
import com.solreno.qtt.model.Surah
import com.solreno.qtt.model.SurahJuz
import com.solreno.qtt.ui.viewmodel.MainViewModel

class SurahListFragment : Fragment() {
    interface OnSurahJuzClickListener {
        fun onSurahJuzClick(surahJuz: SurahJuz)
    }

    private var onSurahJuzClickListener: OnSurahJuzClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSurahJuzClickListener) {
            onSurahJuzClickListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? = inflater.inflate(R.layout.recycler_view, container, false)

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The root of the inflated layout is the RecyclerView itself, so this cast depends on
        // R.layout.recycler_view having no wrapping view.
        val recyclerView = requireView() as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Scoping to the activity gives this fragment the same view model instance as anything
        // else that uses the activity as its owner.
        val dataViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        dataViewModel.getAllSurahs().observe(viewLifecycleOwner) { surahs: List<Surah>? ->
            val quranIndex = QuranInfo.getQuranIndex(surahs!!)
            recyclerView.adapter = SurahJuzListAdapter(quranIndex) {
                onSurahJuzClickListener?.onSurahJuzClick(it)
            }
        }
    }
}
