/*
 * Draws one Image from the painter, modifier, alignment, content scale and color filter given at
 * construction, with a null content description, as the content of an animated-visibility block.
 * When a Compose trace is running, the draw is enclosed in a start and end trace event.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

public class AnimatedImageContent(
	public val painter: Painter,
	public val modifier: Modifier,
	public val alignment: Alignment,
	public val contentScale: ContentScale,
	public val colorFilter: ColorFilter?
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

	public override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
		if (isTraceInProgress()) {
			traceEventStart(
				-1729840056,
				changed,
				-1,
				"one.premier.composeatomic.atomicdesign.atoms.images.AtomImage.<anonymous>.<anonymous>.<anonymous> (ImageAtom.kt:125)"
			)
		}
		// The last argument 32 makes Image use its default alpha, so the 0.0f passed in the alpha
		// position does not take effect.
		Image(this.painter, null, this.modifier, this.alignment, this.contentScale, 0.0f, this.colorFilter, composer, Painter.`$stable` or 0x30, 32)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
