package com.pridevia.niniban.mvp.magazine_detail

import android.content.Intent

import com.pridevia.niniban.data.model.MotherModelItem
import com.pridevia.niniban.data.model.comments.AddCommentModel
import com.pridevia.niniban.data.model.comments.CommentsModel
import com.pridevia.niniban.data.model.news.NewsBodyModel
import com.pridevia.niniban.data.model.news.NewsIdModel
import com.pridevia.niniban.data.model.news.SourceModel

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
