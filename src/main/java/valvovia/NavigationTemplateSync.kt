/*
 * Turns reads of the transition's state into a snapshot flow and hands every emitted value to the
 * template through an event collector. The call suspends until its coroutine is cancelled.
 */
package valvovia

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.snapshotFlow
import one.premier.handheld.presentationlayer.compose.templates.BottomNavigationTemplate

class NavigationTemplateSync(
    private val transition: Transition<*>,
    private val template: BottomNavigationTemplate
) {
    suspend operator fun invoke() {
        snapshotFlow(
            TransitionStateLambda(transition, 0)
        ).collect(EventCollector(template, 2))
    }
}
