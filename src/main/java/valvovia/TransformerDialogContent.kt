/*
 * A composable for the MSS transformer dialog. It passes all nine parameters unchanged into a
 * TransformerDialogBody and renders that as PremierTheme's content.
 */
package valvovia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import one.premier.features.player.data.states.MssUiState
import one.premier.ui_mobile.theme.PremierTheme

/** Content of the MSS transformer dialog, wrapped in the app theme. */
@Composable
fun ColumnScope.TransformerDialogContent(
    isVisible: Boolean,
    isEnabled: Boolean,
    uiState: MssUiState,
    isExpanded: Boolean,
    onClose: () -> Unit,
    onSelect: (Any?) -> Unit,
    onChange: (Any?, Any?) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The fixed key and true are passed to rememberComposableLambda, which wraps the
    // TransformerDialogBody instance that is then cast to a composable lambda.
    PremierTheme(
        content = rememberComposableLambda(
            -2042979459,
            true,
            TransformerDialogBody(isVisible, isEnabled, uiState, isExpanded, onClose, onSelect, onChange, onConfirm, onDismiss)
        ) as @Composable () -> Unit
    )
}
