package one.premier.handheld.presentationlayer.compose.pages.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import gpm.tnt_premier.R
import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.composekit.presentationlayer.localSnackbarBus
import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus
import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.features.notifications.presentation.controllers.INotificationsSettingsController
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsSettingsTemplate
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import valvovia.NotificationsSettingsCoroutine

/**
 * The mailing settings page of the settings graph: the settings template under a collapsing
 * toolbar. The settings are loaded when the page is first shown; a profile that is not the main
 * one is handed to [onNotMainAccount] instead.
 */
class NotificationsSettingsPage(
    navController: NavHostController,
    val controller: INotificationsSettingsController,
    val onNotMainAccount: () -> Unit,
    val account: ProfileScreenViewModel,
    private val onDownloadsClicked: () -> Unit,
) : AbstractMobilePage(navController) {

    /**
     * The template shows controller events through this bus, so the page provides it.
     */
    val snackbarBus = KoinJavaComponent.getKoin().inject<ISnackbarBus>()

    private val errorHandlerLazy = KoinJavaComponent.getKoin()
        .inject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))

    private val templateLazy = lazy {
        NotificationsSettingsTemplate(controller, errorHandlerLazy.value, onDownloadsClicked)
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        LaunchedMainEffect(Unit, NotificationsSettingsCoroutine(this, 1))
        LaunchedMainEffect(Unit, NotificationsSettingsCoroutine(this, 0))

        CompositionLocalProvider(localSnackbarBus provides snackbarBus.value) {
            CollapsingToolbarComponent(
                title = stringResource(R.string.notification_settings_screen_title),
                onClick = { navController.popBackStack() },
            ) {
                templateLazy.value()
            }
        }
    }
}
