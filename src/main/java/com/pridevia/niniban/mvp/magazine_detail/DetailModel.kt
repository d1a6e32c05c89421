/*
 * Declares the network calls of the article detail screen. Each call takes the presenter so its
 * result can be handed back asynchronously to the matching callback.
 */
package com.pridevia.niniban.mvp.magazine_detail

interface DetailModel {
    fun getNewsBody(presenter: DetailPresenter, url:String)
    fun getComments(presenter: DetailPresenter, url:String)
    fun addComment(presenter: DetailPresenter, url:String, name:String, msg:String, commentId:String?, isReply: Boolean)
    fun getNextNewsIds(presenter: DetailPresenter, url:String)
    fun getSource(presenter: DetailPresenter, sourceId:String)
    fun getMothers(presenter: DetailPresenter)

}
