/*
 * Drives the article detail screen. It loads an article together with its first page of comments,
 * keeps the server's id list for previous/next navigation, and toggles the article in Setting's
 * favourite lists. Calls ending in PTM go out to the model, and MTP calls come back from it.
 * newsId and newsBody hold the article on screen; each load replaces newsId at once, before the
 * new body arrives.
 */
package com.pridevia.niniban.mvp.magazine_detail

import android.content.Intent

import com.pridevia.niniban.data.model.MotherModelItem
import com.pridevia.niniban.data.model.comments.AddCommentModel
import com.pridevia.niniban.data.model.comments.CommentsModel
import com.pridevia.niniban.data.model.news.NewsBodyModel
import com.pridevia.niniban.data.model.news.NewsIdModel
import com.pridevia.niniban.data.model.news.SourceModel
import com.pridevia.niniban.tools.Setting

interface DetailPresenter {
    fun onCreate(intent: Intent?)
    fun getNewsBodyMTP(newsBody: NewsBodyModel?)
    fun getCommentsMTP(commentList: ArrayList<CommentsModel>?)
    fun addCommentPTM(name:String, msg:String, commentId: String?, isReply: Boolean)
    fun addCommentMTP(addCommentModel: AddCommentModel?, isReply: Boolean)
    fun getNextNewsIdsMTP(idList: ArrayList<NewsIdModel>?)
    fun getSourceMTP(sourceList: ArrayList<SourceModel>?, sourceId: String)
    fun getMothersMTP(motherList: ArrayList<MotherModelItem>?)
    fun getNextNews()
    fun getPreviousNews()
    fun getCommentsPTM(pageType: Int)
    fun onStarClicked()
}

class DetailPresenterImp(private val view: DetailActivity) : DetailPresenter {
    private val model = DetailModelImp()
    private var newsId: String? = null
    private var newsBody: NewsBodyModel? = null
    /**
     * Stays empty until getNextNewsIdsMTP succeeds, so previous/next does nothing before then.
     */
    private var idList = ArrayList<NewsIdModel>()

    override fun onCreate(intent: Intent?) {
        // A missing NEWS_ID extra reports an error and returns early, skipping the id list and
        // mothers requests.
        load(intent?.getStringExtra("NEWS_ID") ?: return view.onError())
        model.getNextNewsIds(this, "news")
        model.getMothers(this)
    }

    private fun load(id: String) {
        newsId = id
        model.getNewsBody(this, "news/$id")
        getCommentsPTM(1)
    }

    override fun getNewsBodyMTP(newsBody: NewsBodyModel?) {
        // On null the previous newsBody is kept and no source lookup is made.
        this.newsBody = newsBody ?: return view.onError()
        // The star starts on when this id is already in favIdList.
        view.showNews(newsBody, Setting.favIdList.contains(newsBody.id))
        model.getSource(this, newsBody.sourceId)
    }

    override fun getCommentsMTP(commentList: ArrayList<CommentsModel>?) {
        if (commentList == null) view.onError() else view.showComments(commentList)
    }

    override fun addCommentPTM(name: String, msg: String, commentId: String?, isReply: Boolean) {
        model.addComment(this, "news/$newsId/comments", name, msg, commentId, isReply)
    }

    override fun addCommentMTP(addCommentModel: AddCommentModel?, isReply: Boolean) {
        if (addCommentModel == null) return view.onError()
        view.onCommentAdded()
        getCommentsPTM(1)
    }

    override fun getNextNewsIdsMTP(idList: ArrayList<NewsIdModel>?) {
        // A failed request leaves the current list in place.
        if (idList != null) this.idList = idList
    }

    override fun getSourceMTP(sourceList: ArrayList<SourceModel>?, sourceId: String) {
        // Nothing is shown when the list is null or when no source has a matching id.
        sourceList?.find { it.id == sourceId }?.let { view.showSource(it.name) }
    }

    override fun getMothersMTP(motherList: ArrayList<MotherModelItem>?) {
        // One name per line, for example names A and B become "A\nB".
        if (motherList != null) view.showMothers(motherList.joinToString("\n") { it.name })
    }

    override fun getNextNews() = move(1)

    override fun getPreviousNews() = move(-1)

    private fun move(step: Int) {
        // Example: ids [5, 7, 9] with newsId 7 and step 1 give index 1, so 9 is loaded; from 9,
        // getOrNull(3) is null and nothing happens. An id not found in the list gives -1, so there
        // is no move.
        val index = idList.indexOfFirst { it.id == newsId }
        if (index >= 0) idList.getOrNull(index + step)?.let { load(it.id) }
    }

    override fun getCommentsPTM(pageType: Int) {
        // pageType is sent as the _page query value, for example news/42/comments?_page=1.
        model.getComments(this, "news/$newsId/comments?_page=$pageType")
    }

    override fun onStarClicked() {
        // With no article loaded yet, the star is set to off and no list changes.
        val news = newsBody ?: return view.showStar(false)
        val index = Setting.favIdList.indexOf(news.id)
        // The three lists stay aligned by index: adding appends to all of them, and removing drops
        // the same index from each, e.g. an id at index 2 takes the title and date at index 2 with
        // it.
        if (index < 0) {
            Setting.favIdList.add(news.id)
            Setting.favTitleList.add(news.title)
            Setting.favDateList.add(news.date)
        } else {
            Setting.favIdList.removeAt(index)
            Setting.favTitleList.removeAt(index)
            Setting.favDateList.removeAt(index)
        }
        // index < 0 means the article was just added, so the star turns on.
        view.showStar(index < 0)
    }
}
