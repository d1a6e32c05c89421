/*
 * Shows favourite items as two-line list rows and opens the detail screen for a tapped magazine
 * item. MagazineFavsAdapter reads parallel lists by position: title with the given text size on
 * the first line, date on the second. ClinicFavsAdapter reuses it with star-marked titles,
 * category names on the second line, a fixed size of 16 and taps that do nothing.
 */
package com.pridevia.niniban.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.pridevia.niniban.mvp.magazine_detail.DetailActivity

open class MagazineFavsAdapter(
    private val fragment: Fragment,
    private val ids: ArrayList<String>,
    private val titles: List<String>,
    private val dates: ArrayList<String>,
    private val fontSize: Float
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

    /**
     * The count comes from ids alone, so titles and dates must be at least as long or binding
     * throws IndexOutOfBoundsException.
     */
    override fun getItemCount() = ids.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val title = holder.itemView.findViewById<TextView>(android.R.id.text1)
        title.text = titles[position]
        title.textSize = fontSize
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = dates[position]
        // The listener keeps the position it was bound with.
        holder.itemView.setOnClickListener { onClick(position) }
    }

    open fun onClick(position: Int) {
        // The id travels under the "NEWS_ID" extra key.
        fragment.startActivity(Intent(fragment.activity, DetailActivity::class.java).putExtra("NEWS_ID", ids[position]))
    }
}

class ClinicFavsAdapter(fragment: Fragment, ids: ArrayList<String>, titles: ArrayList<String>, catNames: ArrayList<String>,
    isSpecial: ArrayList<Boolean>) : MagazineFavsAdapter(fragment, ids,
    titles.mapIndexed { i, title -> if (isSpecial[i]) "\u2605 $title" else title }, catNames, 16f) {
    override fun onClick(position: Int) {}
}
