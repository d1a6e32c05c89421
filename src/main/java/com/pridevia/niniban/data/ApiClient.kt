/*
 * Builds one Retrofit instance for a JSON server on local port 3000 with Gson conversion, and
 * declares the calls made against it. Most calls take a relative path through @Url, so the caller
 * builds the path. Only the sources and mothers lists use fixed paths.
 */
package com.pridevia.niniban.data

import com.pridevia.niniban.data.model.MotherModelItem
import com.pridevia.niniban.data.model.comments.AddCommentModel
import com.pridevia.niniban.data.model.comments.CommentsModel
import com.pridevia.niniban.data.model.news.NewsBodyModel
import com.pridevia.niniban.data.model.news.NewsIdModel
import com.pridevia.niniban.data.model.news.SourceModel

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

object ApiClient {
    private const val BASE_URL = "http://localhost:3000/"
    /**
     * Retrofit requires the base URL to end with a slash so that relative paths resolve under it.
     */
    val client: Retrofit? = Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build()
}

interface ApiService {
    @GET
    fun getNewsBody(@Url url: String): Call<NewsBodyModel>

    @GET
    fun getNewsComments(@Url url: String): Call<ArrayList<CommentsModel>>

    @GET
    fun getNewsIdList(@Url url: String): Call<ArrayList<NewsIdModel>>

    @FormUrlEncoded
    @POST
    fun addComment(@Url url: String, @Field("name") name: String, @Field("message") msg: String,
        @Field("parent") commentId: String?): Call<AddCommentModel>

    @GET("sources")
    fun getSourceList(): Call<ArrayList<SourceModel>>

    @GET("mothers")
    fun getMothers(): Call<ArrayList<MotherModelItem>>
}
