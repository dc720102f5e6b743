/*
 * Lists ayahs with their text and translation in a RecyclerView, giving the first ayah of a surah
 * a header row. getItemViewType picks TYPE_HEADER when an ayah's number is 1, and
 * onCreateViewHolder inflates the matching binding. Both holders fill the same ayah views, wire
 * the click and long-click callbacks and apply the two font sizes. The font sizes are adapter
 * state read at bind time, so the update methods affect only rows bound afterwards.
 */
package com.solreno.qtt.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.data.QuranInfo
import com.solreno.qtt.databinding.ListHeaderTranslationBinding
import com.solreno.qtt.databinding.ListItemTranslationBinding
import com.solreno.qtt.model.AyahDetailed

/**
 * Both font sizes are applied in sp units through COMPLEX_UNIT_SP, and they are var so the update
 * methods can replace them.
 */
class TranslationListAdapter(private var ayahFontSize: Int,
                             private var translationFontSize: Int,
                             private val ayahList: List<AyahDetailed>,
                             private val clickListener: (AyahDetailed) -> Unit,
                             private val longClickListener: (AyahDetailed) -> Boolean)
    : RecyclerView.Adapter<TranslationListAdapter.ViewHolder>() {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_HEADER = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return parent.run {
            val layoutInflater = LayoutInflater.from(context)
            if (viewType == TYPE_NORMAL) {
                val binding = ListItemTranslationBinding.inflate(layoutInflater, this, false)
                ItemViewHolder(binding)
            } else {
                val binding = ListHeaderTranslationBinding.inflate(layoutInflater, this, false)
                HeaderViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(ayahList[position], clickListener, longClickListener)

    /**
     * Any ayah numbered 1 gets the header layout, so a list spanning several surahs shows one
     * header at each surah start; every other number uses the plain row.
     */
    override fun getItemViewType(position: Int) =
        if (ayahList[position].number != 1) TYPE_NORMAL else TYPE_HEADER

    override fun getItemCount(): Int = ayahList.size

    /**
     * Stores the size only; rows already on screen keep their old size until they are bound again.
     */
    fun updateAyahFontSize(size: Int) {
        ayahFontSize = size
    }

    /**
     * Like updateAyahFontSize, this takes effect only when a row is next bound.
     */
    fun updateTranslationFontSize(size: Int) {
        translationFontSize = size
    }

    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(ayah: AyahDetailed, clickListener: (AyahDetailed) -> Unit,
                          longClickListener: (AyahDetailed) -> Boolean)
    }

    inner class ItemViewHolder(private val binding: ListItemTranslationBinding) : ViewHolder(binding.root) {
        override fun bind(ayah: AyahDetailed, clickListener: (AyahDetailed) -> Unit,
                          longClickListener: (AyahDetailed) -> Boolean) {
            binding.run {
                ayahNumber.text = ayah.number.toString()
                ayahText.text = ayah.text
                ayahTranslation.text = ayah.translation
                listItem.setOnClickListener {
                    clickListener(ayah)
                }
                // The Boolean from longClickListener is returned to Android, where true marks the
                // long press as handled and false lets it pass on.
                listItem.setOnLongClickListener {
                    longClickListener(ayah)
                }
                ayahText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ayahFontSize.toFloat())
                ayahTranslation.setTextSize(TypedValue.COMPLEX_UNIT_SP, translationFontSize.toFloat())
            }
        }
    }

    inner class HeaderViewHolder(private val binding: ListHeaderTranslationBinding) : ViewHolder(binding.root) {
        override fun bind(ayah: AyahDetailed, clickListener: (AyahDetailed) -> Unit,
                          longClickListener: (AyahDetailed) -> Boolean) {
            binding.run {
                headerSurah.surahNameIcon.text =
                    QuranInfo.getSurahNameIcon(ayah.surahNumber)
                // Surah 9 is shown without the basmalah view; every other surah shows it.
                basmalah.visibility = if (ayah.surahNumber == 9) View.GONE else View.VISIBLE
                // The header layout embeds a full item row, so the ayah itself is filled, wired
                // and sized the same way ItemViewHolder does it.
                item.ayahNumber.text = ayah.number.toString()
                item.ayahText.text = ayah.text
                item.ayahTranslation.text = ayah.translation
                item.listItem.setOnClickListener {
                    clickListener(ayah)
                }
                item.listItem.setOnLongClickListener {
                    longClickListener(ayah)
                }
                item.ayahText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ayahFontSize.toFloat())
                item.ayahTranslation.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    translationFontSize.toFloat())
            }
        }
    }

}
