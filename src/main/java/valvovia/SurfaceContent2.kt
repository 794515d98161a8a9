/*
 * Draws a surface whose colour is tinted for its tonal elevation, with shape, border and shadow
 * applied as one modifier, then places the content in a Box aligned at the top start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.surface
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

@Composable
internal fun SurfaceContent2(
	modifier: Modifier,
	shape: Shape,
	color: Color,
	tonalElevation: Dp,
	border: BorderStroke?,
	shadowElevation: Dp,
	content: @Composable () -> Unit,
) {
	// The base colour is adjusted by tonalElevation, so a higher elevation gives a different
	// container colour.
	val containerColor = surfaceColorAtElevation(
		color = color,
		elevation = tonalElevation,
	)
	// Converts dp to pixels at the current density; for example, 4.dp at density 2 gives 8f.
	val shadowElevationPx = LocalDensity.current.run { shadowElevation.toPx() }

	// The caller's modifier comes first, then surface, semantics and pointer input. The semantics
	// lambda is remembered across recompositions, and because pointer input is keyed on Unit its
	// handler never restarts. propagateMinConstraints passes the Box's minimum size down to the
	// content.
	Box(
		modifier = modifier
			.surface(
				shape = shape,
				backgroundColor = containerColor,
				border = border,
				shadowElevation = shadowElevationPx,
			)
			.semantics(
				properties = remember { ScopeModuleLambda(25) },
				mergeDescendants = false,
			)
			.pointerInput(Unit, EmptyPointerHandler.surfaceHandler),
		propagateMinConstraints = true,
		contentAlignment = Alignment.TopStart,
		content = { content() },
	)
}
