/*
 * Lays out one tab as a full-width column that centres its content and can be selected with the
 * tab role. The caller supplies the selection state, click action, enabled flag, indication and
 * interaction source.
 */
package valvovia

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
fun TabContent(
	modifier: Modifier,
	selected: Boolean,
	interactionSource: MutableInteractionSource,
	indication: IndicationNodeFactory,
	enabled: Boolean,
	onClick: () -> Unit,
	content: @Composable ColumnScope.() -> Unit,
) {
	// If enabled is false, clicks are ignored, but the selected state is still set in semantics.
	Column(
		modifier = modifier
			.selectable(
				selected = selected,
				onClick = onClick,
				enabled = enabled,
				role = Role.Tab,
				interactionSource = interactionSource,
				indication = indication,
			)
			.fillMaxWidth(),
		content = { content() },
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally,
	)
}
