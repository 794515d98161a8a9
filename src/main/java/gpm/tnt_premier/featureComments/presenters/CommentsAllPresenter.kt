/*
 * Presents the paged list of comments for the content described by params. The paginator inherited
 * from PagingPresenter requests pages through loadItems. Each page is fetched from the comments
 * interactor by offset and mapped to PostModel items. Every comment update event forces the
 * paginator to reload, and the add action opens the input screen with the same params.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.CommentsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureComments.mappers.CommentsLinkDataMapper
import gpm.tnt_premier.featureComments.mappers.CommentsViewDataMapper
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.comments.CommentsParams
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlin.Pair

@InjectViewState
class CommentsAllPresenter @Inject constructor(
    private val params: CommentsParams,
    private val commentsInteractor: CommentsInteractor,
    authInteractor: AuthInteractor,
    private val linkDataMapper: CommentsLinkDataMapper,
    private val viewDataMapper: CommentsViewDataMapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler,
    router: RouterWrapper
) : PagingPresenter<PostModel, NextPageInfo.Offset, CommentsAllView>(resourceManager, errorHandler, router) {

    /**
     * On first attach the list is loaded, and then each onNext from observeCommentsUpdate triggers
     * forceUpdate. Errors and completion of that stream are not handled here.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        paginator.refresh()

        commentsInteractor
            .observeCommentsUpdate()
            .subscribeBy(
                onNext = {
                    paginator.forceUpdate()
                }
            )
            .bind()
    }

    override fun loadItems(
        nextPageInfo: NextPageInfo.Offset?,
        allowCache: Boolean,
    ): Single<Pair<List<PostModel>, NextPageInfo.Offset>> {
        // A null nextPageInfo passes a null offset. Every item is mapped with the likes and
        // persons of its own response, and the response's offset becomes the next page's key. For
        // example, a response carrying offset 20 yields NextPageInfo.Offset(20) for the following
        // request.
        return commentsInteractor.getComments(nextPageInfo?.offset, linkDataMapper.mapToLinkData(params))
            .map { commentsResponse ->
                commentsResponse.items
                    .map {
                        viewDataMapper.mapToPostModel(
                            it,
                            commentsResponse.likes,
                            commentsResponse.persons
                        )
                    } to NextPageInfo.Offset(commentsResponse.offset)
            }
    }

    /**
     * Reuses the scroll-to-end path, so a tap and a scroll load more in the same way.
     */
    fun onSubloadActionClicked() {
        onScrollToEnd()
    }

    fun onCommentAddClicked() {
        // The input screen gets the same params, so a comment sent there targets the same link
        // data as this list.
        router.navigateTo(
            FeatureScreen.CommentInputFeatureScreen(params)
        )
    }
}
