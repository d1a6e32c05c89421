/*
 * Robolectric end-to-end tests that start a json-server stub on port 3000, open the favourites and
 * detail screens, and check the visible text. screen() is the wait point: it lets network replies
 * and main-thread callbacks finish, then collects the text of shown TextViews. All tests share the
 * server process and the Setting object, so favourites added in one test remain for later ones.
 */
package com.pridevia.niniban

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.pridevia.niniban.mvp.favorite.FavsActivity
import com.pridevia.niniban.mvp.magazine_detail.DetailActivity
import com.pridevia.niniban.tools.Setting

import java.net.URL

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

fun favs(intent: Intent) = Robolectric.buildActivity(FavsActivity::class.java, intent).setup().get()

fun detail(news: String) = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("NEWS_ID", news)).setup().get()

/**
 * Walks the view tree depth first. The ViewGroup branch comes first and returns only children's
 * text, so only shown leaf TextViews count.
 */
fun texts(view: View): List<String> = when {
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView && view.isShown -> listOf(view.text.toString())
    else -> listOf()
}

fun screen(activity: Activity): List<String> {
    // Thirty rounds of 100 ms give replies about three seconds to arrive and have their
    // main-looper callbacks run.
    repeat(30) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return texts(activity.window.decorView)
}

@RunWith(RobolectricTestRunner::class)
class AppTest {
    companion object {
        /**
         * Started when the companion is first loaded; the paths are relative to the working
         * directory.
         */
        private val server = ProcessBuilder("stubs/node_modules/.bin/json-server", "-p", "3000", "stubs/db.js").start()

        @BeforeClass @JvmStatic
        fun startServer() {
            // Blocks until the server prints a line containing "localhost"; if output ends first,
            // first() throws NoSuchElementException.
            server.inputStream.bufferedReader().lineSequence().first { it.contains("localhost") }
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.destroy()
    }

    @Test
    fun favsShowMagazineAndClinicTabs() {
        Setting.favIdList.add("3")
        Setting.favTitleList.add("Play")
        Setting.favDateList.add("")
        val magazine = favs(Intent())
        // Without the CLINIC_FAV extra, page 1 is expected to be selected.
        assertTrue(magazine.findViewById<ViewPager>(R.id.vp_favs).currentItem == 1 && screen(magazine).contains("Play"))
        magazine.findViewById<ViewGroup>(R.id.rv_favs).getChildAt(0).performClick()
        // Robolectric records the started intent instead of launching it, so its extra can be
        // read.
        assertTrue(shadowOf(magazine).nextStartedActivity.getStringExtra("NEWS_ID") == "3")
        val clinic = favs(Intent().putExtra("CLINIC_FAV", true))
        assertTrue(clinic.findViewById<ViewPager>(R.id.vp_favs).currentItem == 0 && screen(clinic).contains("No item"))
    }

    @Test
    fun articleShowsCommentsStarAndMoves() {
        val activity = detail("1")
        val click = { id: Int -> activity.findViewById<View>(id).performClick() }
        val send = { message: String ->
            activity.findViewById<TextView>(R.id.et_detail_message).text = message
            click(R.id.btn_detail_send)
            screen(activity)
        }
        // The mothers' names are expected on one line each.
        assertTrue(screen(activity).containsAll(listOf("Sleep - 2026-01-01", "Times", "Sara\nMina")))
        send("Hello")
        activity.findViewById<ViewGroup>(R.id.ll_detail_comments).getChildAt(0).performClick()
        assertTrue(send("Reply").containsAll(listOf(": Hello", ": Reply")))
        // The reply was stored as comment 2 with parent 1, linking it to the first comment.
        assertTrue(URL("http://localhost:3000/comments/2").readText().contains("\"parent\": \"1\""))
        click(R.id.cb_detail_star)
        assertTrue(Setting.favIdList.contains("1"))
        click(R.id.cb_detail_star)
        // A second tap on the star removes the id again.
        assertTrue(!Setting.favIdList.contains("1"))
        click(R.id.btn_detail_next)
        assertTrue(screen(activity).containsAll(listOf("Food - 2026-01-02", "Journal")))
        click(R.id.btn_detail_previous)
        assertTrue(screen(activity).contains("Sleep - 2026-01-01"))
    }

    @Test
    fun articleErrorsShowMessage() {
        // The stub has no article 9, so the error path shows the "Error" toast.
        screen(detail("9"))
        assertTrue(ShadowToast.showedToast("Error"))
    }
}

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() = screen(System.getProperty("news")?.let(::detail) ?: favs(Intent())).forEach(::println)
}
