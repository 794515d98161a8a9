/*
 * Renders an AbstractComposeTransformerDialog in three nested stages, and one class handles all of
 * them by calling itself with the next handlerDispatcher value. Stage 0 wraps the rest in
 * PremierTheme. Stage 1 supplies the remembered screen configuration through
 * LocalDeviceScreenConfiguration. Any other value draws the dialog. Callers start at 0 so both the
 * theme and the screen configuration reach the dialog content.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import gpm.premier.component.presentationlayer.dialogs.TapGestureEventHandler
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import one.premier.ui_mobile.theme.PremierTheme

class DialogContentComposable(
    private val dialog: AbstractComposeTransformerDialog,
    private val handlerDispatcher: Int
) {

    @Composable
    operator fun invoke() {

        when (handlerDispatcher) {
            0 -> {
                PremierTheme {
                    DialogContentComposable(dialog, 1)()
                }
            }

            1 -> {
                val cl = rememberScreenConfiguration()
                CompositionLocalProvider(
                    LocalDeviceScreenConfiguration provides cl,
                    content = {
                        DialogContentComposable(dialog, 2)()
                    }
                )
            }

            else -> {
                // Bottom-sheet dialogs draw their content directly, with no full-screen tap layer
                // and no alignment box.
                if (dialog.isBottomSheetDialog()) {
                    dialog.onCreateContent()
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Full-screen layer that passes taps to TapGestureEventHandler. It is
                        // declared before the content box, so the content lies on top of it. The
                        // Unit key keeps the pointer handler from restarting, and remember(dialog)
                        // builds a new handler only when the dialog changes.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .pointerInput(Unit, remember(dialog) {
                                    TapGestureEventHandler(dialog)
                                })
                        )

                        Box(
                            modifier = Modifier
                                .align(dialog.alignment)
                        ) {
                            dialog.onCreateContent()
                        }
                    }
                }
            }
        }
    }
}
