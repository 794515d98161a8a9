package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.entity.comments.Comment
import gpm.tnt_premier.domain.entity.comments.CommentLinkData
import gpm.tnt_premier.domain.entity.comments.mapper.CommentLinkMapper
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
     * This is read once on first access; missing comments config gives an empty mask.
     */
    private val videoLinkMask: String by lazy {
        val commentsConfig = configInteractor.config.comments
        commentsConfig?.videoLink.orEmpty()
    }

    fun getComments(
        offset: Int? = null,
        commentLinkData: CommentLinkData
    ): Single<Pair<List<Comment>, NextPageInfo.Offset>> {
        // A null offset means the first page. The same value is handed to toCommentsPage for
        // paging.
        val offsetAfter = offset ?: 0
        // Failures are routed through commentsErrorHandler instead of reaching the subscriber
        // directly.
        return commentsRepo.getComments(
            LIMIT,
            offsetAfter,
            commentLinkMapper.mapToVideoLink(commentLinkData, videoLinkMask)
        )
            .map { toCommentsPage(offsetAfter, it) }
            .onErrorResumeNext(::commentsErrorHandler)
    }

    fun observeCommentsUpdate(): PublishSubject<Unit> = commentsRepo.commentsUpdateObserver

    fun sendComment(commentLinkData: CommentLinkData, comment: Comment): Single<Comment> {
        return commentsRepo.postComment(
            commentLinkMapper.mapToVideoLink(commentLinkData, videoLinkMask),
            comment
        )
            .doOnSuccess {
                // Observers of the shared update subject are signalled only after the post
                // succeeds.
                commentsRepo.commentsUpdateObserver.onNext(Unit)
            }
    }

    companion object {
        @Deprecated("")
        private const val LIMIT = 10
    }
}
