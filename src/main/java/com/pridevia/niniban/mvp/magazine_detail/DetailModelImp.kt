/*
 * Performs the detail screen's requests through Retrofit, one ApiService call per method, each
 * queued asynchronously with enqueue. Every callback forwards to the matching presenter MTP
 * method: the parsed body on a response, or null on a failure. Retrofit's body() is null for
 * unsuccessful HTTP status codes, so an error response reaches the presenter exactly like a
 * network failure. Extra arguments such as isReply and sourceId are carried through the callback
 * closures unchanged.
 */
package com.pridevia.niniban.mvp.magazine_detail

import com.pridevia.niniban.data.ApiClient
import com.pridevia.niniban.data.ApiService
import com.pridevia.niniban.data.model.MotherModelItem
import com.pridevia.niniban.data.model.comments.AddCommentModel
import com.pridevia.niniban.data.model.comments.CommentsModel
import com.pridevia.niniban.data.model.news.NewsBodyModel
import com.pridevia.niniban.data.model.news.NewsIdModel
import com.pridevia.niniban.data.model.news.SourceModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state; a fresh ApiService is created from the shared client on every call.
 */
class DetailModelImp : DetailModel {
    override fun getNewsBody(presenter: DetailPresenter, url: String) {
        // The !! makes this throw if ApiClient.client is null, before any request is queued.
        ApiClient.client!!.create(ApiService::class.java).getNewsBody(url)
            .enqueue(object : Callback<NewsBodyModel> {
                override fun onResponse(
                    call: Call<NewsBodyModel>,
                    response: Response<NewsBodyModel>
                ) {
                    // A null body here means a non-success status or an empty body, and the
                    // presenter handles it the same as a failure.
                    presenter.getNewsBodyMTP(response.body())
                }

                override fun onFailure(call: Call<NewsBodyModel>, t: Throwable) {
                    t.printStackTrace()
                    presenter.getNewsBodyMTP(null)
                }
            })
    }

    override fun getComments(presenter: DetailPresenter, url: String) {
        ApiClient.client!!.create(ApiService::class.java).getNewsComments(url)
            .enqueue(object : Callback<ArrayList<CommentsModel>> {
                override fun onFailure(call: Call<ArrayList<CommentsModel>>, t: Throwable) {
                    t.printStackTrace()
                    presenter.getCommentsMTP(null)
                }

                override fun onResponse(
                    call: Call<ArrayList<CommentsModel>>,
                    response: Response<ArrayList<CommentsModel>>
                ) {
                    // An empty list from the server arrives as an empty ArrayList, which is
                    // distinct from the null sent on failure.
                    presenter.getCommentsMTP(response.body())
                }
            })
    }

    override fun addComment(
        presenter: DetailPresenter,
        url: String,
        name: String,
        msg: String,
        commentId: String?,
        isReply: Boolean
    ) {
        // commentId is sent as given and may be null; isReply is not sent at all and is only
        // handed back to addCommentMTP.
        ApiClient.client!!.create(ApiService::class.java).addComment(url, name, msg, commentId)
            .enqueue(object : Callback<AddCommentModel>{
                override fun onFailure(call: Call<AddCommentModel>, t: Throwable) {
                    t.printStackTrace()
                    presenter.addCommentMTP(null,isReply)
                }

                override fun onResponse(
                    call: Call<AddCommentModel>,
                    response: Response<AddCommentModel>
                ) {
                    presenter.addCommentMTP(response.body(),isReply)
                }
            })
    }

    override fun getNextNewsIds(presenter: DetailPresenter, url: String) {
        // The url comes from the presenter as "news", and the returned id list drives its
        // previous/next navigation.
        ApiClient.client!!.create(ApiService::class.java).getNewsIdList(url)
            .enqueue(object :Callback<ArrayList<NewsIdModel>>{
                override fun onFailure(call: Call<ArrayList<NewsIdModel>>, t: Throwable) {
                    t.printStackTrace()
                    presenter.getNextNewsIdsMTP(null)
                }

                override fun onResponse(
                    call: Call<ArrayList<NewsIdModel>>,
                    response: Response<ArrayList<NewsIdModel>>
                ) {
                    presenter.getNextNewsIdsMTP(response.body())
                }
            })
    }

    override fun getSource(presenter: DetailPresenter, sourceId: String) {
        // The whole source list is fetched whatever sourceId is; the matching by id happens later
        // in getSourceMTP.
        ApiClient.client!!.create(ApiService::class.java).getSourceList()
            .enqueue(object :Callback<ArrayList<SourceModel>>{
                override fun onFailure(call: Call<ArrayList<SourceModel>>, t: Throwable) {
                    t.printStackTrace()
                    presenter.getSourceMTP(null,sourceId)
                }

                override fun onResponse(
                    call: Call<ArrayList<SourceModel>>,
                    response: Response<ArrayList<SourceModel>>
                ) {
                    presenter.getSourceMTP(response.body(),sourceId)
                }
            })
    }

    override fun getMothers(presenter: DetailPresenter) {
        ApiClient.client!!.create(ApiService::class.java).getMothers()
            .enqueue(object :Callback<ArrayList<MotherModelItem>>{
                override fun onFailure(call: Call<ArrayList<MotherModelItem>>, t: Throwable) {
                    // A null list makes the presenter show nothing for mothers.
                    presenter.getMothersMTP(null)
                }

                override fun onResponse(
                    call: Call<ArrayList<MotherModelItem>>,
                    response: Response<ArrayList<MotherModelItem>>
                ) {
                    presenter.getMothersMTP(response.body())
                }
            })
    }
}
