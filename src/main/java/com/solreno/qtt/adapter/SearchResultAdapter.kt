/*
 * Lists search hits as ayah rows below one header row that shows the hit count, and passes a
 * tapped ayah to the callback. Position 0 is the header, so each later position maps to
 * ayahList[position - 1] and the item count is one more than the list size. Font sizes for the
 * ayah text and the translation are stored in the adapter and applied in sp on each bind.
 */
package com.solreno.qtt.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solreno.qtt.R
import com.solreno.qtt.databinding.ListItemSearchBinding
import com.solreno.qtt.model.AyahDetailed

class SearchResultAdapter(
    private var ayahFontSize: Int, private var translationFontSize: Int,
    private val ayahList: List<AyahDetailed>,
    private val clickListener: (item: AyahDetailed) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolder(private val binding: ListItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ayah: AyahDetailed, onClickListener: (AyahDetailed) -> Unit) {
            binding.ayahNumber.text = ayah.surahName + "(" + ayah.surahNumber + ") : " + ayah.number
            binding.ayahText.text = ayah.text
            binding.ayahTranslation.text = ayah.translation
            binding.root.setOnClickListener {
                onClickListener(ayah)
            }
            // Sizes are set again on every bind, so a recycled row takes the current setting
            // rather than the one it was last drawn with.
            binding.ayahText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ayahFontSize.toFloat())
            binding.ayahTranslation.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                translationFontSize.toFloat()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == 0) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.textview, parent, false)
            )
        } else {
            ViewHolder(
                ListItemSearchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
       // An empty result still yields one row, the header, showing a count of zero.
       return ayahList.size + 1
    }

    /**
     * View type 0 is the header and 1 an ayah row; onCreateViewHolder and onBindViewHolder switch
     * on the same values.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> with(holder as HeaderViewHolder) {
                (this.itemView as TextView).text =
                    this.itemView.resources.getString(
                        R.string.format_search_res_count, ayahList.size
                    )
            }

            1 -> with(holder as ViewHolder) {
                this.bind(ayahList[position - 1], clickListener)
            }
        }
    }

    /**
     * Only the stored size changes; rows already on screen show it once they are bound again.
     */
    fun updateAyahFontSize(size: Int) {
        ayahFontSize = size
    }

    fun updateTranslationFontSize(size: Int) {
        translationFontSize = size
    }
}
