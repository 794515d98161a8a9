/*
 * Shows a text as a composable function object whose accessibility description reads the visible
 * text, then a comma, then an extra description.
 */
package valvovia

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Suppress("SuppressScope")
internal class DateInputText(
    private val text: String,
    private val contentDescription: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = text,
            modifier = Modifier.semantics {
                // The qualified this picks the class field rather than the semantics property
                // being set, so text "12" with description "day" is read as "12, day".
                this.contentDescription = "$text, ${this@DateInputText.contentDescription}"
            },
        )
    }
}
