/*
 * Loads the comment preview for the content described by params and keeps it current. The first
 * attached view triggers a load, and each event from observeCommentsUpdate triggers another. A
 * load pushes Progress, then either None with the mapped posts or an Error with a retry action,
 * and onProcessionActionClicked repeats the load. loadDisposable holds only the latest request.
 * The add and more actions navigate with the same params to the input and full-list screens.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.CommentsInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureComments.R
import gpm.tnt_premier.featureComments.mappers.CommentsLinkDataMapper
import gpm.tnt_premier.featureComments.mappers.CommentsViewDataMapper
import gpm.tnt_premier.featureComments.models.CommentItemPostModel
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.comments.CommentsParams
import gpm.tnt_premier.objects.ProcessingState
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@InjectViewState
class CommentsPreviewPresenter @Inject constructor(
    private val params: CommentsParams,
    private val linkDataMapper: CommentsLinkDataMapper,
    private val commentsInteractor: CommentsInteractor,
    authInteractor: AuthInteractor,
    private val viewDataMapper: CommentsViewDataMapper,
    private val resourceManager: ResourceManager,
    private val router: RouterWrapper
    ) : BasePresenter<CommentsPreviewView>() {

    private var loadDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()

        // Each update calls loadData, which disposes a request that is still in flight and
        // binds a new subscription.
        bind(
            commentsInteractor.observeCommentsUpdate()
                .subscribeBy(onNext = {
                    loadData()
                })
        )
    }

    fun loadData() {
        val link = linkDataMapper.mapToLinkData(params)
        // doOnSubscribe runs when the subscription below is made, so Progress appears only after
        // any earlier request has been disposed.
        val single = commentsInteractor.getComments(linkData = link)
            .doOnSubscribe {
                viewState.setProcessingState(ProcessingState.Progress)
            }

        // Disposing first stops a slower earlier response from overwriting the state set by this
        // newer request.
        loadDisposable?.dispose()
        // On error, the state carries the error text and a retry action label. On success, only
        // the first destructured component of the result is mapped into preview posts.
        val disposable = single
                .subscribeBy(onError = {
                    viewState.setProcessingState(
                        ProcessingState.Error(
                            resourceManager.getString(R.string.error),
                            ProcessingState.Error.Action(resourceManager.getString(R.string.loading_retry))
                        )
                    )
                },
                    onSuccess = { (data, _) ->
                        viewState.setProcessingState(ProcessingState.None)
                        viewState.setViewsData(
                            viewDataMapper.mapToPreviewViewsData(
                                data,
                                "profileInteractor.nickFirstSymbol"
                            )
                        )
                    }
                )
        // Kept so the next loadData call can dispose it, and also handed to bind like the update
        // subscription.
        loadDisposable = disposable
        bind(disposable)
    }

    fun onCommentActionClicked(action: CommentItemPostModel.CommentAction) {
        println(action)
    }

    fun onProcessionActionClicked() {
        loadData()
    }

    fun onCommentAddClicked() {
        router.navigateTo(FeatureScreen.CommentInputFeatureScreen(params))
    }

    fun onCommentsMoreClicked() {
        router.navigateTo(FeatureScreen.CommentsAllFeatureScreen(params))
    }
}
