/*
 * Base presenter for gallery screens that load a feed, map it with FeedMapper and show its
 * sections in MainGalleryView. Each subclass implements prepareToLoad, and the first attach,
 * account or profile changes, error retry and swipe refresh all call it. While the screen is
 * paused, an account change only sets needRefresh, and onResume then reloads. Each load records
 * loadDataTimestamp, and only the callback of the newest load updates the view. Sections listed in
 * FeedMapper.NEED_PRELOAD_CARDS get their cards preloaded before display and are hidden when those
 * results come back empty.
 */
package gpm.tnt_premier.featureGallery.main.presenters

import android.os.SystemClock
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.ItemId
import gpm.tnt_premier.common.di.Title
import gpm.tnt_premier.common.di.Url
import gpm.tnt_premier.domain.entity.Delayer
import gpm.tnt_premier.domain.entity.PrimitiveWrapper
import gpm.tnt_premier.domain.entity.rand
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.features.feed.businesslayer.mapper.FeedMapper
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.MainGalleryData
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class AbstractVideoListPresenter(
    val router: RouterWrapper,
    val configInteractor: ConfigInteractor,
    val mapper: FeedMapper,
    val errorHandler: ErrorHandler,
    val schedulersProvider: SchedulersProvider,
    val authInteractor: AuthInteractor,
    @ItemId var feedId: String,
    @Title val title: String,
    @Url var url: String,
    val isInner: PrimitiveWrapper<Boolean>,
    val credentialHolder: CredentialHolder,
    val feedManager: FeedManager,
) : BasePresenter<MainGalleryView>() {

    companion object {
        const val TAG = "AbstractVideoListPresenter"

        @JvmStatic
        val logger: AbstractLog = Logger.createLogger(TAG)
    }

    @Inject
    lateinit var accountManager: AccountManager

    val config: AppConfig by lazy { configInteractor.config }
    /**
     * Delayer on the UI scheduler with 1000L; onDestroy cancels it.
     */
    val metricaScrollDelayer = Delayer(
        schedulersProvider.ui,
        1000L
    )

    var currentDisposable: Disposable? = null

    /**
     * Remembered profile id, so onResume can spot a profile switch made while this screen was
     * paused.
     */
    var lastChoosenProfile = credentialHolder.profileID

    // only grows: keeps the furthest section position seen
    var lastVisibleSectionPosition = -1
        set(value) {
            // The setter ignores smaller values: after 4, setting 2 keeps 4, and setting 7 stores
            // 7.
            if (value > field) field = value
        }

    var pause: Boolean = false
    var needRefresh: Boolean = false
    /**
     * Random key made once per presenter instance.
     */
    val metricaKey = rand.nextLong().toString()
    /**
     * elapsedRealtime of the latest load start; load callbacks compare against it to drop stale
     * results.
     */
    var loadDataTimestamp = 0L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bind(authInteractor.accountChangeObservable.subscribe {
            // While paused, the reload is deferred and onResume picks it up through needRefresh.
            if (pause) {
                needRefresh = true
            } else {
                prepareToLoad(isRefresh = true, isEmpty = true)
            }
        })

        bind(accountManager.userChangeProfileRelay.subscribe { profileId ->
            logger.message("AccountManager.Change Profile($profileId)")
            // Empty ids are ignored, and a profile change while paused is not queued here;
            // onResume catches it by comparing credentialHolder.profileID.
            if (!pause && profileId.isNotEmpty()) {
                lastChoosenProfile = profileId
                feedManager.clearFeedsCache()
                prepareToLoad(isRefresh = true, isEmpty = true)
            }

        })

        // The initial load runs after both subscriptions are bound.
        prepareToLoad(isRefresh = true, isEmpty = true)
        initView()
    }

    fun onResume() {
        pause = false
        val currentChoosenProfile = credentialHolder.profileID
        // Covers switches that happened while paused, since the relay handler skips them.
        val profileIdChanged = lastChoosenProfile != currentChoosenProfile
        if (profileIdChanged) {
            lastChoosenProfile = currentChoosenProfile
            //чищу кэш
            feedManager.clearFeedsCache()
        }
        // One reload covers both a deferred account change and a profile switch, and needRefresh
        // is cleared first.
        if (needRefresh || profileIdChanged) {
            needRefresh = false
            prepareToLoad(isRefresh = true, isEmpty = true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        metricaScrollDelayer.run {
            cancel(true)
        }
    }

    fun onPause() {
        pause = true
    }

    /**
     * Subclasses choose loadData or loadDataFromUrl. isEmpty true means the screen has no content
     * yet, so a failure becomes a full processing-state error, not a message.
     */
    abstract fun prepareToLoad(isRefresh: Boolean, isEmpty: Boolean)

    /**
     * Inner screens show a back button with no search and no logo. Their title comes from the
     * loaded data in sendDataToView, not from the injected title.
     */
    fun initView() {
        viewState.showBtnBack(isInner.value)
        viewState.showSearch(!isInner.value)
        viewState.showLogo(
            !isInner.value,
            config.content?.logoUrl
        )
        if (!isInner.value) {
            viewState.showTitle(title)
        }
    }

    fun onErrorAction(action: ProcessingState.Error.Action) {
        // The retry callback reloads as an empty screen.
        errorHandler.onErrorAction(action) {
            prepareToLoad(isRefresh = true, isEmpty = true)
        }
    }

    fun onSwipeRefresh() {
        // isEmpty is false because content is already on screen, so a failure shows a message and
        // keeps the sections.
        prepareToLoad(isRefresh = true, isEmpty = false)
    }

    fun onSearch(positionX: Float, positionY: Float) {
        router.navigateTo(FeatureScreen.SearchFeatureScreen(positionX, positionY))
    }

    /**
     * Opens search without a reveal position.
     */
    fun onSearchClick() {
        router.navigateTo(FeatureScreen.SearchFeatureScreen())
    }

    fun onClickBack() {
        router.exit()
    }

    fun onLastVisibleSectionPositionChanged(position: Int) {
        lastVisibleSectionPosition = position
    }

    fun isUserAuthorized(): Boolean {
        return authInteractor.isUserAuthorized()
    }

    /**
     * The swipe indicator is hidden in both branches. With content shown, the processing state is
     * reset to None and the error goes to showError.
     */
    fun handleErrorAndShowMessage(error: Throwable?, isEmpty: Boolean) {
        error?.printStackTrace()
        viewState.showSwipeRefresh(false)

        if (isEmpty) {
            viewState.setProcessingState(errorHandler.mapInitError(error))
        } else {
            viewState.setProcessingState(ProcessingState.None)
            errorHandler.handle(error) { message ->
                viewState.showError(message)
            }
        }
    }

    fun handleFeeds(mainGalleryData: MainGalleryData, isRefresh: Boolean) {
        val timestampBegin = SystemClock.elapsedRealtime()
        logger.message("handleFeeds(mainGalleryData, $isRefresh) -> Begin")

        val sections = mainGalleryData.sections
        // Mutable copy of all sections; it is sent unchanged when no preload happens or the
        // preload yields nothing.
        val allSections = sections.toMutableList()

        // preload card data for sections that need it
        val storiesSections = mainGalleryData.sections
            .filter { it.objectId in FeedMapper.NEED_PRELOAD_CARDS }

        if (storiesSections.isNotEmpty()) {
            feedManager.loadSectionsData(storiesSections) { pairs, error ->
                if (pairs.isNullOrEmpty()) {
                    logger.message("handleFeeds(mainGalleryData, $isRefresh) -> Error ($error)")
                    sendDataToView(mainGalleryData, allSections, isRefresh)
                } else {
                    val timestampEnd = SystemClock.elapsedRealtime()
                    // Whole seconds only: 1800 ms logs as 1.
                    val duration = TimeUnit.MILLISECONDS.toSeconds(timestampEnd - timestampBegin)
                    logger.message("handleFeeds(mainGalleryData, $isRefresh) -> Completed ($duration)")

                    // A section is dropped only if a returned pair matches it and has empty
                    // results; sections missing from pairs stay.
                    val notEmptySections = allSections.filter { info ->
                        pairs.none { pair -> pair.first == info && pair.second.results.isEmpty() }
                    }

                    sendDataToView(mainGalleryData, notEmptySections, isRefresh)
                }
            }
        } else {
            logger.message("handleFeeds(mainGalleryData, $isRefresh) -> NoLoading")
            sendDataToView(mainGalleryData, allSections, isRefresh)
        }
    }

    fun loadData(isRefresh: Boolean, isEmpty: Boolean) {
        loadDataTimestamp = SystemClock.elapsedRealtime()
        val iLoadData = loadDataTimestamp
        // A refresh passes false as the second argument, and a normal load passes true.
        feedManager.getFeeds(feedId, !isRefresh) { feeds, error ->
            if (iLoadData == loadDataTimestamp) {
                if (feeds != null) {
                    val data = mapper.map(feeds, null, null)
                    handleFeeds(data, isRefresh)
                } else {
                    handleErrorAndShowMessage(error, isEmpty)
                }
            }
        }
    }

    /**
     * handleFeeds always gets isRefresh false here, so forceUpdateSections is never called for URL
     * loads.
     */
    fun loadDataFromUrl(isEmpty: Boolean) {
        loadDataTimestamp = SystemClock.elapsedRealtime()
        val iLoadData = loadDataTimestamp
        feedManager.getFeedsByUrl(url) { feeds, error ->
            if (iLoadData == loadDataTimestamp) {
                // If feeds and error are both null, nothing is sent to the view, and the swipe
                // indicator and processing state stay as they were.
                when {
                    feeds != null -> {
                        val data = mapper.map(feeds, null, null)
                        handleFeeds(data, false)
                    }
                    error != null -> {
                        handleErrorAndShowMessage(error, isEmpty)
                    }
                }
            }
        }
    }

    fun sendDataToView(
        data: MainGalleryData,
        sections: List<GallerySectionInfo>,
        isRefresh: Boolean
    ) {
        (viewState as MainGalleryView).showSections(
            sections = sections
        )

        viewState.showSwipeRefresh(false)
        viewState.setProcessingState(ProcessingState.None)
        if (isInner.value) {
            viewState.showTitle(data.title)
        }
        // Only refresh loads force the section list to update.
        if (isRefresh) {
            viewState.forceUpdateSections()
        }
    }

}
