package gpm.tnt_premier.domain.repository.comments

import gpm.tnt_premier.domain.entity.comments.Comment
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface CommentsRepo {

    /**
     * Получить комменты
     *
     * [limit] - лимит отзывов на странице
     * [offset] - отступ
     * [link] - ссылка
     */
    fun getComments(
        limit: Int,
        offset: Int,
        link: String,
    ): Single<List<Comment>>

    /**
     * Отправить комментарий
     *
     * [link] - ссылка
     */
    fun postComment(
        link: String,
        comment: Comment,
    ): Single<Comment>

    /**
     * The Unit emission is only a signal, and a PublishSubject replays nothing, so late
     * subscribers miss earlier updates.
     */
    fun getCommentsUpdateObserver(): PublishSubject<Unit>
}
