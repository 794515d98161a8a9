/*
 * Draws a vector icon at a dimension taken from an IconPlaceholderProperties.Size entry, passing
 * the caller's modifier, content scale and optional color filter through to Image. A preview
 * stacks one labelled row per size entry, so that all the sizes can be compared on screen.
 */
package one.premier.ui.v3_1.mobile.atoms.icon_placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.icons.general.General
import one.premier.icons.users.user.User
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
public fun IconPlaceholder(
	modifier: Modifier = Modifier,
	size: IconPlaceholderProperties.Size,
	icon: ImageVector,
	contentDescription: String? = null,
	contentScale: ContentScale = ContentScale.Fit,
	colorFilter: ColorFilter? = null
): Unit {
	// The size is chained after the caller's modifier, so anything the caller sets, such as a
	// background, wraps the area whose dimensions come from size.size.
	Image(icon, contentDescription, modifier.size(size.size), contentScale = contentScale, colorFilter = colorFilter)
}

@Composable
@Preview
public fun IconPlaceholderPreview(): Unit {
	Column(Modifier.fillMaxWidth().padding(Spacing.x4), verticalArrangement = Arrangement.spacedBy(Spacing.x2)) {
		// One row per available placeholder size
		for (size in IconPlaceholderProperties.Size.entries) {
			// The enum constant's name serves as the row label, so adding an entry adds a labelled
			// row without further changes.
			IconPlaceholderRow(size.name, size)
		}
	}
}

@Composable
private fun IconPlaceholderRow(
	title: String,
	size: IconPlaceholderProperties.Size
): Unit {
	Row(horizontalArrangement = Arrangement.spacedBy(Spacing.x1), verticalAlignment = Alignment.CenterVertically) {
		// A fixed 160.dp label width lines up every icon at the same horizontal position, whatever
		// the length of each name.
		Text(title, Modifier.width(160.dp))
		IconPlaceholder(
			modifier = Modifier.background(PremierTheme.colorScheme.controlPrimary),
			size = size,
			icon = Icons.General.User
		)
	}
}
