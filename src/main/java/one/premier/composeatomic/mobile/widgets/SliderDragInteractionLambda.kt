/*
 * A drag block that makes a zero-length drag and then emits SliderIntercation.Click, so a tap is
 * reported as a click without moving anything.
 */
package one.premier.composeatomic.mobile.widgets

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.interaction.MutableInteractionSource

class SliderDragInteractionLambda(val source: MutableInteractionSource) : suspend (DragScope) -> Unit {

    override suspend fun invoke(dragScope: DragScope) {
        dragScope.dragBy(0f)
        source.emit(SliderIntercation.Click)
    }
}
