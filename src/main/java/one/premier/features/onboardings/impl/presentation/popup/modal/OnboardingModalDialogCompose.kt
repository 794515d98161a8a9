package one.premier.features.onboardings.impl.presentation.popup.modal

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

@Composable
internal fun OnboardingModalDialogCompose(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
    enabled: Boolean = true,
) {
    // On tablets the dialog is a fixed 468dp wide; on phones it spans the full width.
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    TransformerDialogMolecule(
        modifier = Modifier
            .run { if (isTablet) width(468.dp) else fillMaxWidth() },
        titleModifier = Modifier
            .padding(end = 12.dp),
        relatedScrollAxis = remember(isTablet) {
            { if (isTablet) Orientation.Vertical else Orientation.Horizontal }
        },
        offsetProvider = remember { { 0 } },
        horizontalPadding = 0.dp,
        dismissOnClickOutside = false,
    ) {
        OnboardingModalDialogContent(
            state = state,
            listener = listener,
            enabled = enabled
        )
    }
}
