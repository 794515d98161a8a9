// Stand-in for androidx.tv:tv-material (package androidx.tv.material3), which Maven Central does not
// serve. Only the members the project calls; each one draws with its Compose material3 namesake.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
) {
    androidx.compose.material3.Text(text = text, modifier = modifier)
}

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    androidx.compose.material3.Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)
}
