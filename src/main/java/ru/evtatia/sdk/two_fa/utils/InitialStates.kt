package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Shown while the entry point loads its authentication context.
 */
@Composable
internal fun InitState() {
    CircularProgressIndicator()
}

/**
 * The entry point could not start: the optional title, the description and one action that
 * retries or leaves.
 */
@Composable
internal fun InitialErrorState(
    failureDescription: String,
    actionText: String,
    failureTitle: String?,
    onAction: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (failureTitle != null) {
            Text(text = failureTitle, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        }
        Text(text = failureDescription, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        Button(onClick = onAction) {
            Text(text = actionText)
        }
    }
}
