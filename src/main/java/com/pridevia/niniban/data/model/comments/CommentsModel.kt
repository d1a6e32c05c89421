/*
 * Hold one fetched comment, and the id returned after posting one.
 */
package com.pridevia.niniban.data.model.comments

data class CommentsModel(val id: String, val name: String, val message: String)

data class AddCommentModel(val id: String)
