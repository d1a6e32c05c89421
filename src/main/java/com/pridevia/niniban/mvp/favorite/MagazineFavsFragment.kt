/*
 * Shows the saved magazine articles from Setting's fav lists in a vertical RecyclerView, falling
 * back to a no-item message when there are none. onResume rebuilds the adapter every time. The
 * article detail screen edits these same lists when its star is toggled, so those changes show on
 * return.
 */
package com.pridevia.niniban.mvp.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridevia.niniban.R
import com.pridevia.niniban.adapter.MagazineFavsAdapter
import com.pridevia.niniban.mvp.base.BaseFragment
import com.pridevia.niniban.tools.Setting

class MagazineFavsFragment : BaseFragment() {
    private lateinit var rv: RecyclerView
    private lateinit var tvNoItem: TextView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_magazine_favs, container, false)
        rv = view.findViewById(R.id.rv_favs)
        tvNoItem = view.findViewById(R.id.tv_favs_noItem)
        if (Setting.favIdList.isEmpty())
            onNoItem()
        rv.layoutManager=LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        return view
    }

    override fun onResume() {
        super.onResume()
        if (Setting.favIdList.isEmpty())
            onNoItem()
        else
            tvNoItem.visibility=View.GONE
        // The id, title and date lists are kept index-aligned by DetailPresenterImp.onStarClicked;
        // the current font size is passed along with them.
        rv.adapter=MagazineFavsAdapter(this,Setting.favIdList,Setting.favTitleList,Setting.favDateList,Setting.fontSize)
    }

    fun onNoItem() {
        tvNoItem.visibility=View.VISIBLE
    }
}
