/*
 * Facade over the interactor: state is the interactor's own flow and refresh forwards the call, so
 * loading and state transitions live there.
 */
package one.premier.feature.support.info.impl

import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.support.info.SupportInfoFeature
import one.premier.feature.support.info.entity.SupportInfoState
import one.premier.feature.support.info.impl.domain.SupportInfoInteractor

internal class SupportInfoFeatureImpl(
    private val interactor: SupportInfoInteractor,
) : SupportInfoFeature {

    override val state: StateFlow<SupportInfoState> = interactor.state

    override fun refresh() = interactor.refresh()
}
