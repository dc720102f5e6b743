/*
 * Renders one page of the book: an image loaded from app assets, with surah name, juz label, page
 * number and a side-specific shadow, plus ayah markers and surah headers for that page fed from
 * the activity-scoped MainViewModel. Page, surah and juz travel through the arguments bundle
 * written by newInstance and read in onCreate, so the key strings in both places must match. Taps
 * on the image go to a host that implements OnPageClickListener.
 */
package com.solreno.qtt.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solreno.qtt.App
import com.solreno.qtt.R
import com.solreno.qtt.databinding.FragmentPageQuranBinding
import com.solreno.qtt.helper.InvertTransformation
import com.solreno.qtt.ui.viewmodel.MainViewModel
import com.squareup.picasso.Picasso

class QuranPageFragment : Fragment() {
    private var _binding: FragmentPageQuranBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Stays -1 when no arguments are set, which makes the asset path page0-1.png.
     */
    private var _page = -1
    private var _surahName: String? = ""
    private var _juz = 0
    private var onPageClickListener: OnPageClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            _page = it.getInt("page")
            _surahName = it.getString("surah")
            _juz = it.getInt("juz")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnPageClickListener) {
            onPageClickListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPageQuranBinding.inflate(inflater, container, false)
        binding.pageShadow.setBackgroundResource(
            if (_page % 2 == 0) R.drawable.bg_page_left else R.drawable.bg_page_right
        )
        binding.surahName.text = _surahName
        binding.juzName.text = requireActivity().getString(R.string.juz_n, _juz)
        binding.pageNumber.text = _page.toString()
        binding.pageImage.setOnClickListener { onPageClickListener?.onPageClick() }
        Picasso.get()
            .load("file:///android_asset/pages/page${_page.toString().padStart(3, '0')}.png")
            .run {
                // In dark theme the image is passed through InvertTransformation before display.
                if (App.isDarkTheme) {
                    this.transform(InvertTransformation())
                } else this
            }
            .into(binding.pageImage)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        // Both observers stop with the view lifecycle and push the page's data into properties of
        // the page image view.
        viewModel.getAyahMarkersInPage(_page).observe(viewLifecycleOwner) {
            binding.pageImage.ayahMarkers = it
        }
        viewModel.getSurahHeadersInPage(_page).observe(viewLifecycleOwner) {
            binding.pageImage.surahHeaders = it
        }
    }

    interface OnPageClickListener {
        fun onPageClick()
    }

    companion object {
        fun newInstance(page: Int, surah: String, juz: Int): QuranPageFragment {
            return QuranPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("page", page)
                    putString("surah", surah)
                    putInt("juz", juz)
                }
                // Keeps this fragment instance and its fields across activity recreation on
                // configuration changes.
                retainInstance = true
            }
        }
    }
}
