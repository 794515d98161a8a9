package one.premier.composeatomic.mobile.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Snackbar body of ShowSnackBar: the message, then the action label as a button that dismisses
 * the snackbar. An empty label shows no button.
 */
@Composable
fun SnackBarActionContent(
    message: String,
    actionLabel: String,
    onDismiss: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = message, modifier = Modifier.weight(1f))
        if (actionLabel.isNotEmpty()) {
            TextButton(onClick = onDismiss) {
                Text(text = actionLabel)
            }
        }
    }
}
