/*
 * Presenter for the downloads section. It hands its view state and an update callback to
 * DownloadsPresenterDelegate, which loads the items. It then turns each update start and each
 * result into a processing state and arrow visibility on DownloadsSectionView. Account changes and
 * refresh requests from MyPremierInteractor both make the delegate reload, but only a refresh
 * reload reports its end back, keyed by the section tag. Lifecycle calls go to the delegate after
 * the base presenter handles them, and onDetailsClick opens the full downloads screen.
 */
package gpm.tnt_premier.featureDownloads.downloads.section.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.common.di.SectionTag
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.MyPremierInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem
import gpm.tnt_premier.featureDownloads.downloads.common.presenters.DownloadsPresenterDelegate
import gpm.tnt_premier.featureDownloads.downloads.common.presenters.DownloadsPresenterInterface
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ProcessingState
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

@InjectViewState
internal class DownloadsSectionPresenter @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val router: RouterWrapper,
    private val res: ResourceManager,
    private val configInteractor: ConfigInteractor,
    private val myPremierInteractor: MyPremierInteractor,
    @SectionTag private val tag: String,
    private val delegate: DownloadsPresenterDelegate,
) : BasePresenter<DownloadsSectionView>(), DownloadsPresenterInterface by delegate {

    /**
     * Set when a reload comes from refreshObservable, so that onUpdated reports the loading end
     * once for that reload and then clears it; reloads caused by an account change leave it false.
     */
    private var isRefresh = false

    init {
        // The item limit comes from an integer resource, and the callback routes the delegate's
        // start and result events to onUpdateStarted and onUpdated.
        delegate.setUp(viewState, DownloadsPresenterDelegate.Params(
            Integer.valueOf(res.getInteger(R.integer.downloads_section_max_count)),
            false,
            DownloadsPresenterDelegate.Params.UpdateCallback.create({
                onUpdateStarted()
            }) {
                onUpdated(it)
            })
        )
    }

    private fun onUpdateStarted() {
        viewState.setProcessingState(ProcessingState.Progress)
        viewState.showArrowAll(false)
    }

    private fun onUpdated(list: List<DownloadsItem>) {
        if (isRefresh) {
            myPremierInteractor.reportLoadingEnd(tag)
            isRefresh = false
        }
        when {
            list.isEmpty() -> {
                // Text from the remote config wins; the string resource is used only when the
                // config has no downloads entry or that entry has no emptyText.
                val text = configInteractor.config.downloads?.emptyText ?:
                    res.getString(R.string.downloads_section_empty)
                viewState.setProcessingState(
                    ProcessingState.Message(text)
                )
                viewState.showArrowAll(false)
            }
            else -> {
                viewState.showArrowAll(true)
                viewState.setProcessingState(ProcessingState.None)
            }
        }
    }

    /**
     * Base cleanup runs first, then the delegate releases its own resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        delegate.onDestroy()
    }

    fun onDetailsClick() {
        router.navigateTo(FeatureScreen.DownloadsFeatureScreen)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        delegate.onFirstViewAttach()

        authInteractor.accountChangeObservable
            .subscribe {
                // Needs to update downloads after changing account
                delegate.reload()
            }
            .bind()

        myPremierInteractor.refreshObservable
            .subscribe({
                // The flag is set before reload, so the onUpdated call that the reload leads to
                // sees it even if it comes back at once.
                isRefresh = true
                delegate.reload()
            }, {
                logger.error(it)
            })
            .bind()
    }

    override fun attachView(view: DownloadsSectionView) {
        super.attachView(view)
        delegate.attachView()
    }

    override fun detachView(view: DownloadsSectionView) {
        super.detachView(view)
        delegate.detachView()
    }

    companion object {
        val logger: AbstractLog = Logger.createLogger(DownloadsSectionPresenter::class.java.simpleName)
    }

}
