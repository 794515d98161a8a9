/*
 * Renders CheckboxTextPreview at half the available width, with Spacing.x4 padding on every side.
 */
package one.premier.ui.v3_1.mobile.molecules.checkboxtext

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.ui.v3_1.core.atoms.Spacing

@Composable
internal fun CheckboxTextPreviewContent1() {
	// The width is set before the padding, so the padding sits inside the half-width box.
	CheckboxTextPreview(
		modifier = Modifier
			.fillMaxWidth(0.5f)
			.padding(Spacing.x4)
	)
}
