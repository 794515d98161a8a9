/*
 * Drives the comment input screen. It shows or hides the send control as the text changes and
 * closes the screen on an outside tap. It also posts a new comment for the link data built from
 * params. While a send runs the view shows PROCESSING, and when it ends the control returns to
 * ACTIVE. Success closes the screen, and failure shows a generic error string.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.entity.comments.Comment
import gpm.tnt_premier.domain.usecase.CommentsInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureComments.R
import gpm.tnt_premier.featureComments.mappers.CommentsLinkDataMapper
import gpm.tnt_premier.featureComments.models.CommentSendState
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.comments.CommentsParams
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import javax.inject.Inject

@InjectViewState
class CommentInputPresenter @Inject constructor(
    private val params: CommentsParams,
    private val linkDataMapper: CommentsLinkDataMapper,
    private val commentsInteractor: CommentsInteractor,
    private val router: RouterWrapper,
    private val resourceManager: ResourceManager
) : BasePresenter<CommentInputView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    /**
     * Empty text hides the send control (GONE). Any other text, even a single space, makes it
     * ACTIVE.
     */
    fun onInputTextChanged(text: String) {
        viewState.setSendState(if (text.isEmpty()) CommentSendState.GONE else CommentSendState.ACTIVE)
    }

    fun onOutsideClicked() {
        router.exit()
    }

    /**
     * The comment is stamped with the device's current time. doOnEvent fires on both success and
     * error before the subscribeBy callbacks, so the control leaves PROCESSING either way. It and
     * the callbacks follow observeOn, so they touch the view on the main thread.
     */
    fun onSendActionClicked(inputText: String) {
        commentsInteractor
            .sendComment(
                linkDataMapper.mapToLinkData(params),
                Comment(
                    date = Date(),
                    text = inputText,
                    person = Comment.Person("profileInteractor.nick", "profileInteractor.nick")
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setSendState(CommentSendState.PROCESSING) }
            .doOnEvent { _, _ -> viewState.setSendState(CommentSendState.ACTIVE) }
            .subscribeBy(
                onSuccess = {
                    router.exit()
                },
                onError = { viewState.showError(resourceManager.getString(R.string.error)) }
            )
            .bind()
    }
}
