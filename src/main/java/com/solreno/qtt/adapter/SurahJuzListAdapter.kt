/*
 * Shows a mixed list of surah rows and juz rows in a RecyclerView, choosing each row's layout from
 * the item's rowType. getItemViewType passes rowType to onCreateViewHolder, which builds a
 * SurahViewHolder for 0 and a JuzViewHolder otherwise. onBindViewHolder then lets each holder fill
 * its own views. Every row, of either kind, hands its whole SurahJuz to the shared clickListener
 * when tapped.
 */
package com.solreno.qtt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.R
import com.solreno.qtt.data.QuranInfo
import com.solreno.qtt.databinding.ListItemSurahBinding
import com.solreno.qtt.model.SurahJuz

class SurahJuzListAdapter(private val surahJuzList: List<SurahJuz>,
                          private val clickListener: (SurahJuz) -> Unit)
    : RecyclerView.Adapter<SurahJuzListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        // Only 0 selects the surah layout; any other rowType value falls through to the juz
        // layout.
        if (viewType == 0) {
            val binding = ListItemSurahBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = SurahViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_juz, parent, false)
            holder = JuzViewHolder(view)
        }
        return holder
    }

    override fun getItemCount() = surahJuzList.size

    /**
     * Whatever this returns reaches onCreateViewHolder as viewType, so items carrying a surah must
     * have rowType 0.
     */
    override fun getItemViewType(position: Int) = surahJuzList[position].rowType

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(surahJuzList[position], clickListener)
    }

    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(surahJuz: SurahJuz, clickListener: (SurahJuz) -> Unit)
    }

    inner class SurahViewHolder(private val binding: ListItemSurahBinding) : ViewHolder(binding.root) {
        override fun bind(surahJuz: SurahJuz, clickListener: (SurahJuz) -> Unit) {
            // Throws if a row of type 0 has no surah, because every view below is filled from it.
            val surah = surahJuz.surah!!
            binding.run {
                surahNumber.text = surah.number.toString()
                surahName.text = surah.name
                surahNameIcon.text = QuranInfo.getSurahNameIcon(surah.number, false)
                // For a surah with seven ayahs this yields "<makki or madani string> - 7 ayat",
                // with both values looked up in QuranInfo by surah number.
                surahDetails.text = itemView.resources
                        .getString(if (QuranInfo.getSurahIsMakki(surah.number)) R.string.makki else R.string.madani) +
                        " - " + QuranInfo.getNumAyahs(surah.number) + " ayat"
                root.setOnClickListener {
                    clickListener(surahJuz)
                }
            }
        }
    }

    inner class JuzViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(surahJuz: SurahJuz, clickListener: (SurahJuz) -> Unit) {
            (itemView as TextView).text = "Juz " + surahJuz.juz
            itemView.setOnClickListener {
                clickListener(surahJuz)
            }
        }
    }

}
