/*
 * Fetches pages of comments and posts new comments for a video link built from CommentLinkData and
 * a link mask taken from config. Each page comes back with the offset of the next page. After a
 * successful post, a shared update subject owned by the repository fires so that observers can
 * reload. An "empty comments" error becomes an empty page instead of a failure.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.entity.comments.Comment
import gpm.tnt_premier.domain.entity.comments.CommentLinkData
import gpm.tnt_premier.domain.entity.comments.mapper.CommentLinkMapper
import gpm.tnt_premier.domain.entity.error.ErrorComments
import gpm.tnt_premier.domain.repository.comments.CommentsRepo
import gpm.tnt_premier.objects.paging.NextPageInfo
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class CommentsInteractor @Inject constructor(
    private val commentsRepo: CommentsRepo,
    private val configInteractor: ConfigInteractor,
    private val commentLinkMapper: CommentLinkMapper
) {

    /**
     * Read only once, on first use; it is an empty string when the config has no comments section
     * or no video link.
     */
    private val videoLinkMask: String by lazy {
        val commentsConfig = configInteractor.config.comments
        commentsConfig?.videoLink.orEmpty()
    }

    fun getComments(
        offset: Int? = null,
        commentLinkData: CommentLinkData
    ): Single<Pair<List<Comment>, NextPageInfo.Offset>> {
        // A null offset means the first page, starting at 0.
        val offsetAfter = offset ?: 0
        // For example, offset 20 with 10 comments returned gives a next offset of 30.
        return commentsRepo.getComments(
            LIMIT,
            offsetAfter,
            commentLinkMapper.mapToVideoLink(commentLinkData, videoLinkMask)
        )
            .map { toCommentsPage(offsetAfter, it) }
            .onErrorResumeNext(::commentsErrorHandler)
    }

    /**
     * The subject is handed out as is, so callers can both observe it and push into it.
     */
    fun observeCommentsUpdate(): PublishSubject<Unit> = commentsRepo.getCommentsUpdateObserver()

    fun sendComment(commentLinkData: CommentLinkData, comment: Comment): Single<Comment> {
        return commentsRepo.postComment(
            commentLinkMapper.mapToVideoLink(commentLinkData, videoLinkMask),
            comment
        )
            .doOnSuccess {
                // Fires only after the post succeeds, never on error.
                commentsRepo.getCommentsUpdateObserver().onNext(Unit)
            }
    }

    /**
     * The next page starts right after the comments of this one.
     */
    private fun toCommentsPage(
        offset: Int,
        comments: List<Comment>
    ): Pair<List<Comment>, NextPageInfo.Offset> = comments to NextPageInfo.Offset(offset + comments.size)

    /**
     * A stream without comments is an empty page, not a failure; other errors pass on.
     */
    private fun commentsErrorHandler(error: Throwable): Single<Pair<List<Comment>, NextPageInfo.Offset>> =
        if (error === ErrorComments.ErrorCommentsEmpty) {
            // The next offset is reset to 0 here rather than kept at the requested offset.
            Single.just(emptyList<Comment>() to NextPageInfo.Offset(0))
        } else {
            Single.error(error)
        }

    companion object {
        /**
         * Page size sent with every request; the deprecation carries an empty message.
         */
        @Deprecated("")
        private const val LIMIT = 10
    }
}
