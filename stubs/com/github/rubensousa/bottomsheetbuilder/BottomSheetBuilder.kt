/*
 * Stand-in for com.github.rubensousa:bottomsheetbuilder, which no registry here serves. It holds
 * only the members the app calls: it inflates a menu resource, shows the items' titles in a
 * bottom-sheet dialog in the given theme, and a tap hands that item to the listener and closes the
 * sheet.
 */
package com.github.rubensousa.bottomsheetbuilder

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

fun interface BottomSheetItemClickListener {
    fun onBottomSheetItemClick(item: MenuItem)
}

class BottomSheetBuilder(private val context: Context, private val theme: Int) {
    private lateinit var menu: Menu
    private var itemClickListener: BottomSheetItemClickListener? = null

    fun setMenu(menuRes: Int): BottomSheetBuilder {
        val popup = PopupMenu(context, View(context))
        popup.menuInflater.inflate(menuRes, popup.menu)
        menu = popup.menu
        return this
    }

    fun setItemClickListener(listener: BottomSheetItemClickListener): BottomSheetBuilder {
        itemClickListener = listener
        return this
    }

    fun createDialog(): BottomSheetDialog {
        val dialog = BottomSheetDialog(context, theme)
        val list = LinearLayout(dialog.context).apply { orientation = LinearLayout.VERTICAL }
        val inflater = LayoutInflater.from(dialog.context)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val row = inflater.inflate(android.R.layout.simple_list_item_1, list, false) as TextView
            row.text = item.title
            row.setOnClickListener {
                dialog.dismiss()
                itemClickListener?.onBottomSheetItemClick(item)
            }
            list.addView(row)
        }
        dialog.setContentView(list)
        return dialog
    }
}
