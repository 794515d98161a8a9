/*
 * Converts domain comments into list items. Each comment becomes an item whose date label comes
 * from the injected time mapper, and previews are wrapped in header and footer items.
 */
package gpm.tnt_premier.featureComments.mappers

import gpm.tnt_premier.domain.entity.comments.Comment
import gpm.tnt_premier.featureComments.models.CommentAddPostModel
import gpm.tnt_premier.featureComments.models.CommentItemPostModel
import gpm.tnt_premier.featureComments.models.CommentsEmptyPostModel
import gpm.tnt_premier.featureComments.models.CommentsMorePostModel
import gpm.tnt_premier.objects.PostModel
import javax.inject.Inject

class CommentsViewDataMapper @Inject constructor(private val timeMapper: CommentTimeMapper) {

    fun mapToAllViewsData(comments: List<Comment>): List<PostModel> {
        return comments.map { comment ->
            mapToCommentViewData(comment)
        }
    }

    /**
     * Always returns comments plus two items: a leading add item, then one empty or more footer.
     * For example, three comments give five items, and zero comments give add plus empty.
     */
    fun mapToPreviewViewsData(comments: List<Comment>, personSymbol: String): List<PostModel> {
        val views = mutableListOf<PostModel>()
        views.add(
            CommentAddPostModel(
                personSymbol = personSymbol
            )
        )
        views.addAll(comments.map { comment ->
            mapToCommentViewData(comment)
        })
        views.add(if (comments.isEmpty()) CommentsEmptyPostModel else CommentsMorePostModel)
        return views
    }

    fun mapToCommentViewData(comment: Comment): CommentItemPostModel {
        return CommentItemPostModel(
            personPreviewSymbol = comment.person.name.firstOrNull()?.toString().orEmpty(),
            personName = comment.person.name,
            dateLabel = timeMapper.mapToRelativeTime(comment.date),
            text = comment.text,
            action = null
        )
    }
}
