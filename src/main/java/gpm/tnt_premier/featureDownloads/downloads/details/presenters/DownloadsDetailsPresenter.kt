/*
 * Drives the downloads details screen. On first attach it pushes config-derived texts to the view
 * state, and it turns back, find and info clicks into navigation.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureDownloads.downloads.common.mappers.DownloadsMapper
import gpm.tnt_premier.featureDownloads.downloads.details.mappers.DownloadsDetailsMapper
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper

import javax.inject.Inject

@InjectViewState
class DownloadsDetailsPresenter @Inject constructor(
    private val configInteractor: ConfigInteractor,
    mapper: DownloadsMapper,
    private val detailsMapper: DownloadsDetailsMapper,
    private val router: RouterWrapper,
    @LocalRouter private val localRouter: RouterWrapper,
) : BasePresenter<DownloadsDetailsView>() {

    fun onClickBack() {
        router.exit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Opens the available-downloads screen on the main router, not on the local one used for
     * dialogs.
     */
    fun onFindClick() {
        router.navigateTo(FeatureScreen.AvailableDownloadsFeatureScreen.Activity)
    }

    /**
     * Toolbar menu clicks (pause, resume or delete all). This presenter holds no downloads of its
     * own and never turns those actions on (showPauseAll, showResumeAll and showDeleteAll are not
     * called), so a click changes nothing.
     */
    fun onMenuItemClick(itemId: Int) = Unit

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, not once per attach; the view state replays the texts to views
        // that attach later, so a config change after this point is not shown.
        viewState.setDisplayText(detailsMapper.mapDisplayText(configInteractor.configNullable))
    }

    fun onInfoClick() {
        // Reads the config at click time; if the config, its downloads section or the expiration
        // text is null, nothing opens.
        configInteractor.configNullable?.downloads?.expirationInfo?.let {
            localRouter.openDialog(
                FeatureScreen.InfoSimpleDialogFeatureScreen(
                    message = it
                ),
                INFO_DIALOG
            )
        }
    }

    override fun attachView(view: DownloadsDetailsView) {
        super.attachView(view)
    }

    override fun detachView(view: DownloadsDetailsView) {
        super.detachView(view)
    }

    companion object {
        /**
         * Tag passed with the info dialog to the local router.
         */
        const val INFO_DIALOG = "info"
    }
}
