/*
 * Hold one article body, a bare article id and a named news source.
 */
package com.pridevia.niniban.data.model.news

data class NewsBodyModel(val id: String, val title: String, val date: String, val content: String, val sourceId: String)

data class NewsIdModel(val id: String)

data class SourceModel(val id: String, val name: String)
