/*
 * Renders CheckboxTextPreview across the whole available width, inset by Spacing.x4 padding on
 * every side.
 */
package one.premier.ui.v3_1.mobile.molecules.checkboxtext

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.ui.v3_1.core.atoms.Spacing

@Composable
internal fun CheckboxTextPreviewContent2() {
	// With no fraction given, fillMaxWidth uses its default of 1f, the full width.
	CheckboxTextPreview(
		modifier = Modifier
			.fillMaxWidth()
			.padding(Spacing.x4)
	)
}
