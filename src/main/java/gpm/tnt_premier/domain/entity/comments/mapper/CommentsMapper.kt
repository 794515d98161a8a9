/*
 * Converts comment API responses, both list entries and a create response, into domain Comments;
 * entries lacking an id or time are dropped, and the author id is always empty.
 */
package gpm.tnt_premier.domain.entity.comments.mapper

import gpm.tnt_premier.domain.entity.api.hyperComments.CommentCreateResponse
import gpm.tnt_premier.domain.entity.api.hyperComments.CommentsListResponse
import gpm.tnt_premier.domain.entity.comments.Comment

import javax.inject.Inject

class CommentsMapper @Inject constructor() {

    fun mapToComments(apiComments: List<CommentsListResponse.Comment?>?): List<Comment> {
        // A null list gives an empty list; null entries and entries lacking an id or time are
        // skipped, so the output may be shorter than the input.
        return apiComments?.mapNotNull { if (it == null) null else mapToComment(it) } ?: emptyList()
    }

    /**
     * Returns null when the id or time is missing, and the caller must handle that.
     */
    fun mapToComment(apiComment: CommentCreateResponse.Data): Comment? {
        val id = apiComment.id
        val date = apiComment.time
        if (id == null || date == null) return null
        return Comment(
            id = id,
            date = date,
            text = apiComment.text ?: "", // Если нет текста, то пишем пустую строку
            Comment.Person(
                id = "",
                name = apiComment.nick ?: "", // Если нет имени, то пишем пустую строку
            )
        )
    }

    /**
     * Follows the same rules as the public overload and is called only from mapToComments.
     */
    private fun mapToComment(apiComment: CommentsListResponse.Comment): Comment? {
        val id = apiComment.id
        val date = apiComment.time
        if (id == null || date == null) return null
        val person = Comment.Person(
            id = "",
            name = apiComment.nick ?: "", // Если нет имени, то пишем пустую строку
        )
        return Comment(
            id = id,
            date = date,
            text = apiComment.text ?: "", // Если нет текста, то пишем пустую строку
            person = person,
        )
    }
}
