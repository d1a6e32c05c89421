/*
 * Shows one news article with its source, mothers, comments and favourite star, and lets the user
 * move between articles and post comments. Every button is handed to DetailPresenterImp, which is
 * built with this activity and calls back the show methods. replyId is the only state kept here.
 * Tapping a comment sets it, the send button passes it along, and onCommentAdded clears it.
 */
package com.pridevia.niniban.mvp.magazine_detail

import android.os.Bundle
import android.text.Html
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.pridevia.niniban.R
import com.pridevia.niniban.data.model.comments.CommentsModel
import com.pridevia.niniban.data.model.news.NewsBodyModel
import com.pridevia.niniban.mvp.base.BaseActivity

class DetailActivity : BaseActivity() {
    private val presenter = DetailPresenterImp(this)
    private var replyId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        text(R.id.cb_detail_star).setOnClickListener { presenter.onStarClicked() }
        text(R.id.btn_detail_previous).setOnClickListener { presenter.getPreviousNews() }
        text(R.id.btn_detail_next).setOnClickListener { presenter.getNextNews() }
        text(R.id.btn_detail_send).setOnClickListener {
            // Passes the reply target along with a flag saying whether one is set.
            presenter.addCommentPTM(text(R.id.et_detail_name).text.toString(),
                text(R.id.et_detail_message).text.toString(), replyId, replyId != null)
        }
        // Runs after the layout and listeners are set, so callbacks from the presenter find their
        // views.
        presenter.onCreate(intent)
    }

    /**
     * Used for buttons, the checkbox and edit fields too, since all of them extend TextView.
     */
    private fun text(id: Int) = findViewById<TextView>(id)

    fun showNews(news: NewsBodyModel, isFav: Boolean) {
        text(R.id.tv_detail_title).text = "${news.title} - ${news.date}"
        text(R.id.tv_detail_body).text = Html.fromHtml(news.content, Html.FROM_HTML_MODE_LEGACY)
        showStar(isFav)
    }

    fun showStar(isFav: Boolean) {
        findViewById<CheckBox>(R.id.cb_detail_star).isChecked = isFav
    }

    fun showSource(name: String) = text(R.id.tv_detail_source).setText(name)

    fun showMothers(names: String) = text(R.id.tv_detail_mothers).setText(names)

    fun showComments(comments: ArrayList<CommentsModel>) {
        val list = findViewById<LinearLayout>(R.id.ll_detail_comments)
        // Clears earlier rows so a reload does not repeat comments.
        list.removeAllViews()
        for (comment in comments) {
            val item = TextView(this)
            item.text = "${comment.name}: ${comment.message}"
            // The tapped comment becomes the parent of the next comment sent; a later tap replaces
            // it.
            item.setOnClickListener { replyId = comment.id }
            list.addView(item)
        }
    }

    fun onCommentAdded() {
        // Keeps the name but clears the message and the reply target after a post.
        text(R.id.et_detail_message).text = ""
        replyId = null
    }

    fun onError() = Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show()
}
