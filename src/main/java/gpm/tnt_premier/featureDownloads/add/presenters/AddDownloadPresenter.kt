/*
 * Presenter for the add-download screen. On first attach it puts every panel of AddDownloadView
 * into its hidden, non-loading state, and it closes the screen at once when the user is not
 * authorized. After that it reacts to view callbacks. It routes message-action taps to the
 * downloads or settings screen by tag, and it hides the error or the stream list. It closes the
 * screen either immediately or through closeDelayer. Age confirmation either closes the screen or
 * hides the dialog and reports the age to the interactor.
 */
package gpm.tnt_premier.featureDownloads.add.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.entity.Delayer
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.usecase.AgeConfirmInteractor
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.VideoMediaInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.mappers.AgeConfirmMapper
import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureDownloads.add.models.AddDownloadParams
import gpm.tnt_premier.featureDownloads.add.models.StreamsItem
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.account.AgeConfirmModel
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

/**
 * Implements ResourceManager by delegating to the injected resourceManager, so that interface's
 * members can be called on the presenter itself.
 */
@InjectViewState
class AddDownloadPresenter @Inject constructor(
    mediaInteractor: VideoMediaInteractor,
    private val authInteractor: AuthInteractor,
    private val configInteractor: ConfigInteractor,
    private val ageConfirmInteractor: AgeConfirmInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val router: RouterWrapper,
    private val params: AddDownloadParams,
    private val ageConfirmMapper: AgeConfirmMapper,
    private val errorHandler: ErrorHandler,
    resourceManager: ResourceManager
) : BasePresenter<AddDownloadView>(), ResourceManager by resourceManager {

    /**
     * Tags matched against MessageActionModel.tag in onMessageActionClick; a message action with
     * any other tag does nothing.
     */
    companion object {
        private const val TAG_DOWNLOADS = "downloads"
        private const val TAG_SETTINGS = "settings"
    }

    /**
     * Used only by close(withDelay = true). It is built on the UI scheduler and cancelled in
     * onDestroy, so a pending close does not reach the view after the presenter is destroyed.
     */
    private val closeDelayer = Delayer(schedulersProvider.ui, 2000L)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.hideStreamSelection()
        viewState.hideError()
        viewState.setLoading(false)
        viewState.hideMessageAction()
        viewState.hideAgeConfirm()

        if (!authInteractor.isUserAuthorized()) {
            close()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeDelayer.cancel()
    }

    fun onStreamSelected(streamsItem: StreamsItem) {
        viewState.hideStreamSelection()

        val stream = streamsItem.stream
    }

    fun onErrorClick() {
        viewState.hideError()
    }

    fun onMessageActionClick(messageAction: MessageActionModel) {
        when (messageAction.tag) {
            TAG_DOWNLOADS -> router.navigateTo(FeatureScreen.DownloadsFeatureScreen)
            TAG_SETTINGS -> router.navigateTo(FeatureScreen.SettingsFeatureScreen)
        }
    }

    fun close(withDelay: Boolean = false) {
        if (withDelay) {
            closeDelayer.delay { viewState.close() }
        } else {
            viewState.close()
        }
    }

    /**
     * The model is not read; declining always closes the screen without delay.
     */
    fun onAgeDecline(model: AgeConfirmModel) {
        close()
    }

    fun onAgeConfirm(model: AgeConfirmModel) {
        viewState.hideAgeConfirm()
        ageConfirmInteractor.onAgeConfirmed(model.age)
    }
}
