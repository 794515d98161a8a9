/*
 * Implements the about screen feature by handing out the interactor's state flow, keeping no state
 * of its own.
 */
package one.premier.ui.about.screen.impl

import kotlinx.coroutines.flow.StateFlow
import one.premier.ui.about.screen.AboutScreenFeature
import one.premier.ui.about.screen.entity.AboutScreenState
import one.premier.ui.about.screen.impl.domain.AboutScreenInteractor

internal class AboutScreenFeatureImpl(
    aboutScreenInteractor: AboutScreenInteractor,
) : AboutScreenFeature {

    /**
     * The interactor's flow is stored once at construction, so collectors see the interactor's
     * updates without any mapping.
     */
    override val state: StateFlow<AboutScreenState> = aboutScreenInteractor.state
}
