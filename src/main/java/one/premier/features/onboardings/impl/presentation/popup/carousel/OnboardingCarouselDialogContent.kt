package one.premier.features.onboardings.impl.presentation.popup.carousel

import androidx.compose.runtime.Composable

import gpm.tnt_premier.misc.DeviceType

import one.premier.features.onboardings.impl.presentation.popup.mock.buildOnboardingDialogPreviewState

// Preview content of the carousel dialog built from mock state
internal val carouselDialogContentLambda: @Composable () -> Unit = {
    val type = DeviceType.MOBILE

    OnboardingCarouselDialogContent(
        state = buildOnboardingDialogPreviewState(type),
        sendAction = {},
    )
}
