/*
 * Shows a list of index entries from the activity-scoped MainViewModel in a RecyclerView and
 * handles expanding, collapsing and selecting them. The top-level list comes from getIndexes().
 * Tapping a collapsed IndexCategory loads its children, through getIndexes(id) or, when it carries
 * ayahIds, through getAyahsByAyahIds, and hands them to itemListener. Tapping an IndexItem with an
 * ayah is forwarded to the host through OnIndexItemClickListener, while one without an ayah opens
 * AboutActivity.
 */
package com.solreno.qtt.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.R
import com.solreno.qtt.adapter.IndexListAdapter
import com.solreno.qtt.model.IndexBaseItem
import com.solreno.qtt.model.IndexCategory
import com.solreno.qtt.model.IndexItem
import com.solreno.qtt.ui.AboutActivity
import com.solreno.qtt.ui.viewmodel.MainViewModel

class IndexListFragment : Fragment() {
    /**
     * Null when the host context does not implement the interface; ayah taps are then ignored
     * through the safe call.
     */
    private var onIndexItemClickListener: OnIndexItemClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnIndexItemClickListener) {
            onIndexItemClickListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.recycler_view, container, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The inflated layout root must itself be a RecyclerView; any other root makes this cast
        // throw.
        val recyclerView = requireView() as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Scoped to the activity, so this fragment shares one MainViewModel instance with the
        // activity and any other fragment that asks the same way.
        val viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Each emission builds a new adapter over a mutable copy of the list and replaces whatever
        // adapter was set before.
        viewModel.getIndexes().observe(viewLifecycleOwner) { items ->
            val listItems = items.toMutableList<IndexBaseItem>()
            val onItemClick: (IndexBaseItem) -> Unit = { item ->
                when (item) {
                    is IndexCategory -> item.run {
                        // An expanded category is only collapsed on tap; its children are loaded
                        // again on the next expand.
                        if (expanded) {
                            itemListener?.onItemCollapsed(this)
                        } else {
                            if (ayahIds.isNullOrEmpty()) {
                                viewModel.getIndexes(id).observe(viewLifecycleOwner) {
                                    // When exactly 10 children arrive, an extra IndexItem with a
                                    // null ayah is appended; tapping it reaches the branch below
                                    // that opens AboutActivity.
                                    if (it.size == 10) {
                                        val expandedItems = ArrayList<IndexBaseItem>(it)
                                        expandedItems.add(IndexItem(level + 1, null, 0, 0))
                                        itemListener?.onItemExpanded(this, expandedItems)
                                    } else {
                                        itemListener?.onItemExpanded(this, it)
                                    }
                                }
                            } else {
                                // ayahIds is a comma-separated string, e.g. "3,4,9" becomes the
                                // list ["3", "4", "9"], passed on as strings.
                                viewModel.getAyahsByAyahIds(ayahIds!!.split(","))
                                    .observe(viewLifecycleOwner) {
                                        val newItems = ArrayList<IndexItem>()
                                        // Consecutive ayahs of the same surah are merged into one item
                                        var currentGroup: IndexItem? = null
                                        // A new group starts on the first ayah, on a change of
                                        // surah, or on a gap in numbering; otherwise the current
                                        // group's ayahEnd grows by one, so ayahs 2:5, 2:6, 2:7,
                                        // 2:10 yield two items.
                                        it.forEach { ayah ->
                                            if (currentGroup == null ||
                                                ayah.surahNumber != currentGroup!!.ayah!!.surahNumber ||
                                                ayah.number != currentGroup!!.ayahEnd + 1
                                            ) {
                                                currentGroup = IndexItem(
                                                    level + 1, ayah, ayah.number, ayah.number
                                                )
                                                newItems.add(currentGroup!!)
                                            } else {
                                                currentGroup!!.apply {
                                                    ayahEnd++
                                                }
                                            }
                                        }
                                        itemListener?.onItemExpanded(this, newItems)
                                    }
                            }
                        }
                    }
                    is IndexItem -> item.run {
                        // Items built with a null ayah, such as the one appended after 10
                        // children, open AboutActivity instead of going to the host.
                        if (ayah != null) {
                            onIndexItemClickListener?.onIndexItemClick(this)
                        } else {
                            startActivity(Intent(activity, AboutActivity::class.java))
                        }
                    }
                }
            }
            recyclerView.adapter = IndexListAdapter(listItems, onItemClick)
        }
    }

    interface OnIndexItemClickListener {
        fun onIndexItemClick(indexItem: IndexItem)
    }
}
