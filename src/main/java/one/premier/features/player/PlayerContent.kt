package one.premier.features.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.featureflags.AdaptationForCarFlag
import gpm.tnt_premier.handheld.presentationlayer.dialogs.DriveWarningDialog
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.handheld.presentationlayer.objects.AttentionType
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.listeners.ObserveLifecycle
import one.premier.features.player.model.FullscreenPlayerViewModel
import one.premier.features.player.orientation.RequestOrientation
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.handheld.presentationlayer.compose.pages.BasePageNotFoundPage
import one.premier.handheld.presentationlayer.fragments.isInPipMode
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import one.premier.ui_mobile.theme.PremierTheme
import ru.renritec.player.mediasession.MediaSessionPlayer

/**
 * The fullscreen player screen of RenritecPlayerFragment: it follows orientation and lifecycle,
 * reports the screen as opened, hands side effects to the fragment together with the nav
 * controller, and hosts three destinations: the player layout, the drive warning and the
 * attention stub shown when the content is unavailable in picture-in-picture.
 */
@Composable
internal fun PlayerContent(
    fragment: RenritecPlayerFragment,
    viewModel: FullscreenPlayerViewModel,
    currentPlayer: () -> MediaSessionPlayer?,
    feedbackViewModel: FeedbackViewModel,
    orientationHolder: PlayerOrientationHolder,
    playerUiEventsListener: FullscreenPlayerUiEventsListener,
    adaptationForCarFlag: AdaptationForCarFlag,
    onBackPressed: () -> Boolean,
    onSideEffect: (SideEffect, NavController) -> Unit,
    onDriveWarningCloseClick: () -> Unit,
    onSettingsButtonClicked: () -> Unit,
) {
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    val navController = rememberNavController()
    val screenConfiguration = rememberScreenConfiguration()
    val containerSize = LocalWindowInfo.current.containerSize
    val isAdaptationForCar = remember(adaptationForCarFlag) { adaptationForCarFlag.value() == true }

    fragment.ObserveConfigurationAndOrientation(state, isAdaptationForCar)
    RequestOrientation(state.value.orientationState.strategy)
    // Keyed on the container size, so a resized window reports its new size on the next start.
    ObserveLifecycle(
        key1 = containerSize,
        onStart = { playerUiEventsListener.onStart(containerSize) },
        onStop = { viewModel.dispatch(UI.OnStop) },
    )
    HandleInitialConfigurationEvent { orientationHolder }
    // Once per entry into composition: the screen is reported as opened and side effects are
    // collected for the fragment's lifetime.
    LaunchedMainEffect(Unit) {
        fragment.onPlayerScreenOpened(isAdaptationForCar)
        fragment.collectSideEffects { onSideEffect(it, navController) }
    }
    PremierTheme {
        CompositionLocalProvider(LocalDeviceScreenConfiguration provides screenConfiguration) {
            NavHost(navController, "PLAYER_LAYOUT_TAG") {
                composable("PLAYER_LAYOUT_TAG") {
                    PlayerLayout(
                        state = state,
                        player = currentPlayer,
                        surfaceViewProvider = viewModel.surfaceViewProvider,
                        onSettingsButtonClicked = onSettingsButtonClicked,
                        onOpenDownloadsClicked = {
                            fragment.startActivity(DownloadsActivity.newIntent(fragment.requireContext()))
                        },
                        onRestrictionsHidden = fragment::onRestrictionsHidden,
                        onQualityWarningClicked = fragment::onQualityWarningClicked,
                        intentsListener = playerUiEventsListener,
                        onPagesErrorContent = { BasePageNotFoundPage(feedbackViewModel::send) },
                        onSubscriptionRequiredInPip = { productId -> fragment.SubscriptionAttentionStub(productId) },
                        onAuthRequiredInPip = { fragment.AuthAttentionStub() },
                    )
                }
                composable("DriveWarningDialog") {
                    DriveWarningDialog(
                        onClose = onDriveWarningCloseClick,
                        onBackRouter = onDriveWarningCloseClick,
                    )
                }
                composable(ATTENTION_STUB_TAG) {
                    val type = AttentionType.Profile(
                        primaryAction = { viewModel.dispatch(UI.ChangeProfile.OnChangeProfileClicked) },
                        secondaryAction = { viewModel.dispatch(UI.ChangeProfile.OnExitClicked) },
                    )
                    AttentionStub(
                        stringResource(type.message),
                        stringResource(type.description),
                        fragment.isInPipMode(),
                        image = type.image,
                        actionText = type.primaryAction?.title?.let { stringResource(it) },
                        secondaryText = type.secondaryAction?.title?.let { stringResource(it) },
                        onPrimaryClick = type.primaryAction?.action ?: {},
                        onSecondaryClick = type.secondaryAction?.action ?: {},
                        onBackClick = { onBackPressed() },
                    )
                }
            }
        }
    }
}
