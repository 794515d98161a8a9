/*
 * Exposes the about screen's current state as an observable StateFlow.
 */
package one.premier.ui.about.screen

import kotlinx.coroutines.flow.StateFlow
import one.premier.ui.about.screen.entity.AboutScreenState

interface AboutScreenFeature {

    val state: StateFlow<AboutScreenState>
}
