/*
 * Exposes the about screen's user info as a state flow with a current value.
 */
package one.premier.ui.about.user.info

import kotlinx.coroutines.flow.StateFlow
import one.premier.ui.about.user.info.entity.AboutUserInfoState

interface AboutUserInfoFeature {
    val state: StateFlow<AboutUserInfoState>
}
