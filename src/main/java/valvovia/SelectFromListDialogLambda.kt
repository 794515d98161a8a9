/*
 * Supplies composable content for SelectFromListDialog. The kind 0 instance collects anchorTop
 * with lifecycle awareness and passes it to the tooltip overlay, along with a kind 1 instance as
 * the overlay's content. That inner instance takes its controllers from the dialog's view model
 * and its strings from the dialog arguments, then builds the bottom sheet page.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingsTooltipContentOverlay
import one.premier.handheld.presentationlayer.compose.pages.SelectFromListBottomSheetPage
import one.premier.handheld.presentationlayer.dialogs.SelectFromListDialog

// Kind 0 wraps the content in the tooltip overlay; any other kind renders the bottom sheet page.
class SelectFromListDialogLambda(
    private val dialog: SelectFromListDialog,
    private val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // The overlay is recomposed with the newest anchorTop value, and collection pauses
                // while the lifecycle is below its active state.
                val value = dialog.anchorTop.collectAsStateWithLifecycle().value
                OnboardingsTooltipContentOverlay.ComposeDefaultImpls.CreateOverlay(
                    value,
                    SelectFromListDialogLambda(dialog, 1),
                    dialog
                )
            }

            else -> {
                val controller = dialog.userReactionsViewModel.value.userReactionsController
                val rateController = dialog.userReactionsViewModel.value.userRateController
                // If the arguments bundle or the key is missing, the result is an empty string
                // rather than null.
                val string = dialog.arguments?.getString("TITLE_ARG") ?: ""
                val string2 = dialog.arguments?.getString("FILM_ID_ARG") ?: ""
                val string3 = dialog.arguments?.getString("FILM_TYPE_ARG") ?: ""
                // The callbacks are remembered with dialog as the key, so recomposition reuses the
                // same instances until the dialog changes.
                SelectFromListBottomSheetPage(
                    controller,
                    rateController,
                    string,
                    string2,
                    string3,
                    remember(dialog) { ScreenActionReference(dialog, 3) },
                    remember(dialog) { DelegatingCallback(dialog, 8) },
                    rememberNavController()
                ).Create()
            }
        }
    }
}
