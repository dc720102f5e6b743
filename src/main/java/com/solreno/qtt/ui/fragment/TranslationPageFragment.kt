/*
 * Shows one page of ayahs with their translations as a scrolling list, with the page's surah name,
 * juz label and number in a header. The page number, surah and juz come in through the arguments
 * Bundle built by newInstance and are read in onCreate. onCreateView fills the header from them,
 * and onActivityCreated loads the page's ayahs from the activity-scoped MainViewModel into a
 * TranslationListAdapter. Arabic and translation font sizes from the app's preference repository
 * are watched and pushed into that adapter. Taps and long presses go to the host activity when it
 * implements OnItemClickListener.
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
import com.solreno.qtt.App
import com.solreno.qtt.R
import com.solreno.qtt.adapter.TranslationListAdapter
import com.solreno.qtt.data.QuranInfo
import com.solreno.qtt.databinding.FragmentPageTranslationBinding
import com.solreno.qtt.model.AyahDetailed
import com.solreno.qtt.ui.viewmodel.MainViewModel

class TranslationPageFragment : Fragment() {

    private var _binding: FragmentPageTranslationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws a
     * NullPointerException.
     */
    private val binding: FragmentPageTranslationBinding get() = _binding!!

    private var _adapter: TranslationListAdapter? = null

    /**
     * Stays -1 when no arguments were supplied.
     */
    private var _page = -1
    private var _surahName: String? = ""
    private var _juz = 0

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys must match those written in newInstance; a missing int key reads as 0 and a missing
        // string as null.
        arguments?.let {
            _page = it.getInt(ARG_PARAM_PAGE)
            _surahName = it.getString("surah")
            _juz = it.getInt("juz")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When the host does not implement the interface, the listener stays null and taps are
        // ignored through the safe calls below.
        if (context is OnItemClickListener) {
            onItemClickListener = context
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val preferenceRepository =
            (requireActivity().application as App).preferenceRepository

        val displayViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        val listOfAyah = displayViewModel.getAyahsByAyahIds(QuranInfo.getAyahIDsOnPage(_page))

        // Each new list builds a fresh adapter with the current font sizes, so the size observers
        // below always act on the latest adapter.
        listOfAyah.observe(viewLifecycleOwner) {
            _adapter = TranslationListAdapter(
                preferenceRepository.textArabicSize, preferenceRepository.textTranslationSize, it,
                { ayah -> onItemClickListener?.onItemClick(ayah) },
                { ayah ->
                    onItemClickListener?.onItemLongClick(ayah)
                    // Returns false whatever the listener's onItemLongClick result is.
                    false
                }
            )
            binding.recyclerView.adapter = _adapter
        }

        // Before the first list arrives, _adapter is null and size changes are skipped; the
        // adapter then reads the current sizes when it is built.
        preferenceRepository.textArabicSizeLive.observe(viewLifecycleOwner) {
            _adapter?.updateAyahFontSize(it)
            _adapter?.notifyDataSetChanged()
        }

        preferenceRepository.textTranslationSizeLive.observe(viewLifecycleOwner) {
            _adapter?.updateTranslationFontSize(it)
            _adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPageTranslationBinding.inflate(inflater, container, false)

        binding.pageShadow
            .setBackgroundResource(if (_page % 2 == 0) R.drawable.bg_page_left else R.drawable.bg_page_right)

        binding.surahName.text = _surahName
        binding.juzName.text = requireActivity().getString(R.string.juz_n, _juz)
        binding.pageNumber.text = _page.toString()

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    interface OnItemClickListener {
        fun onItemClick(ayah: AyahDetailed)
        fun onItemLongClick(ayah: AyahDetailed): Boolean
    }

    companion object {
        private const val ARG_PARAM_PAGE = "page"

        fun newInstance(page: Int, surah: String, juz: Int) =
            TranslationPageFragment().apply {
                retainInstance = true

                arguments = Bundle().apply {
                    putInt(ARG_PARAM_PAGE, page)
                    putString("surah", surah)
                    putInt("juz", juz)
                }
            }
    }
}
