package one.premier.features.onboardings.impl.presentation.popup.fullscreen

import androidx.compose.runtime.Composable

import gpm.tnt_premier.misc.DeviceType

import one.premier.features.onboardings.impl.presentation.popup.mock.buildOnboardingDialogPreviewState

// Preview content of the fullscreen dialog built from mock state
internal val fullscreenDialogContentLambda: @Composable () -> Unit = {
    val type = DeviceType.MOBILE

    OnboardingFullscreenDialogContent(
        state = buildOnboardingDialogPreviewState(type),
        sendAction = {},
    )
}
