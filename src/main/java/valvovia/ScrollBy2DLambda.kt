package valvovia

import androidx.compose.foundation.gestures.Scroll2DScope
import androidx.compose.ui.geometry.Offset

import kotlin.jvm.internal.Ref

/** Scrolls by [delta] and stores the consumed offset, in packed form, in [consumed]. */
internal suspend fun Scroll2DScope.scrollBy2D(delta: Offset, consumed: Ref.LongRef) {
    // packedValue holds both axes in one Long, so LongRef can carry it.
    consumed.element = scrollBy(delta).packedValue
}
