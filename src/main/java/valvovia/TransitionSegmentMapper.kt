/*
 * Ignores the segment it receives and returns the same imported value for every segment.
 */
package valvovia

import androidx.compose.animation.core.Transition
import androidx.compose.animation.d

object TransitionSegmentMapper: (Transition.Segment<*>) -> Any {
    override fun invoke(segment: Transition.Segment<*>): Any {
        return d
    }
}
