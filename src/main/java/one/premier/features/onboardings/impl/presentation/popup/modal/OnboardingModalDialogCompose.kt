/*
 * Shows the onboarding popup's content inside a TransformerDialogMolecule, 468 dp wide on a tablet
 * and full width otherwise.
 */
package one.premier.features.onboardings.impl.presentation.popup.modal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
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
    // Read once and used for both the width modifier and the isTablet lambda, so the two always
    // agree.
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    TransformerDialogMolecule(
        modifier = Modifier
            .run { if (isTablet) width(468.dp) else fillMaxWidth() },
        isTablet = { isTablet },
        isChild = { false },
        // The content draws its own cross button.
        hasCloseButton = false,
    ) {
        // State and listener pass through unchanged, so the content's actions go straight to the
        // caller; enabled reaches the content only as showLine.
        OnboardingModalDialogContent(
            state = state,
            listener = listener,
            showLine = enabled
        )
    }
}
