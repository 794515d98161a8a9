/*
 * Picks the source of the universal gallery feed at the start of each load and then delegates the
 * loading to AbstractVideoListPresenter. It reads universalFeedId and universalFeedUrl from
 * CredentialHolder every time, replacing whatever id and url were injected. It tries the id before
 * the url and falls back to an error with a retry action when both are missing.
 */
package gpm.tnt_premier.featureGallery.main.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.ItemId
import gpm.tnt_premier.common.di.Title
import gpm.tnt_premier.common.di.Url
import gpm.tnt_premier.domain.entity.PrimitiveWrapper
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.features.feed.businesslayer.mapper.FeedMapper
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ProcessingState
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

/**
 * Shares MainGalleryView and MainGalleryView$$State with the main gallery presenter through its
 * own view state provider. Its prepareToLoad differs from that presenter only in which
 * CredentialHolder fields it reads.
 */
@InjectViewState
class UniversalGalleryPresenter @Inject constructor(
        router: RouterWrapper,
        configInteractor: ConfigInteractor,
        mapper: FeedMapper,
        errorHandler: ErrorHandler,
        schedulersProvider: SchedulersProvider,
        authInteractor: AuthInteractor,
        @ItemId feedId: String,
        @Title title: String,
        @Url url: String,
        isInner: PrimitiveWrapper<Boolean>,
        credentialHolder: CredentialHolder,
        feedManager: FeedManager,
        val resourceManager: ResourceManager
) : AbstractVideoListPresenter(
        router,
        configInteractor,
        mapper,
        errorHandler,
        schedulersProvider,
        authInteractor,
        feedId,
        title,
        url,
        isInner,
        credentialHolder,
        feedManager
) {

    override fun prepareToLoad(isRefresh: Boolean, isEmpty: Boolean) {
        // A pull-to-refresh over existing content keeps the list visible with the swipe spinner. A
        // first load, or a refresh of an empty list, shows full progress instead.
        if (isRefresh && !isEmpty)
            viewState.showSwipeRefresh(true)
        else
            viewState.setProcessingState(ProcessingState.Progress)

        // An earlier request that is still running is dropped before the new one starts.
        if (currentDisposable != null && !currentDisposable!!.isDisposed) {
            currentDisposable!!.dispose()
        }
        // For example, a null universalFeedId with a non-empty universalFeedUrl gives feedId ""
        // and routes to loadDataFromUrl(isEmpty). If both are null, the error branch runs.
        this.feedId = credentialHolder.universalFeedId ?: ""
        this.url = credentialHolder.universalFeedUrl ?: ""

        when {
            this.feedId.isNotEmpty() -> loadData(isRefresh, isEmpty)
            url.isNotEmpty() -> loadDataFromUrl(isEmpty)
            else -> {
                needRefresh = true
                viewState.setProcessingState(
                        ProcessingState.Error(
                                message = resourceManager.getString(R.string.error_unknown),
                                actions = listOf(ProcessingState.Error.Action(resourceManager.getString(R.string.loading_retry)))
                        )
                )
            }
        }
    }
}
