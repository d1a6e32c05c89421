/*
 * Hosts the favourites screen: a ViewPager holds the clinic favourites page at position 0 and the
 * magazine favourites page at position 1. A TabLayout is bound to the pager, and a back icon
 * closes the activity. The launch intent decides which page opens first.
 */
package com.pridevia.niniban.mvp.favorite

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.pridevia.niniban.R
import com.pridevia.niniban.adapter.MainViewPagerAdapter
import com.pridevia.niniban.mvp.base.BaseActivity
import com.google.android.material.tabs.TabLayout

class FavsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favs)
        val pager=findViewById<ViewPager>(R.id.vp_favs)
        val adapter= MainViewPagerAdapter(supportFragmentManager)
        // The order of the addFragment calls sets the page positions, and the currentItem choice
        // below relies on it.
        adapter.addFragment(ClinicFavsFragment(), "\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u0646\u06cc\u200c\u0646\u06cc\u200c\u0628\u0627\u0646")
        adapter.addFragment(MagazineFavsFragment(), "\u0645\u062c\u0644\u0647 \u0646\u06cc\u200c\u0646\u06cc\u200c\u0628\u0627\u0646")
        pager.adapter=adapter

        // Only the presence of the CLINIC_FAV key matters, not its value; with no extras at all,
        // the magazine page at position 1 opens.
        val showClinicTab = intent?.extras != null && intent?.extras!!.containsKey("CLINIC_FAV")
        pager.currentItem = if(showClinicTab) 0 else 1


        val tabLayout=findViewById<TabLayout>(R.id.tl_favs)
        tabLayout.setupWithViewPager(pager)


        findViewById<ImageView>(R.id.iv_favs_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
