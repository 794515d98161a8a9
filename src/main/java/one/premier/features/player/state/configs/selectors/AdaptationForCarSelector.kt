/*
 * Derives the car-adaptation flag from the app config state: getFromStateFlow supplies the
 * AppConfigs flow from the injected IAppConfigSelector, and mapState reduces each AppConfigs to
 * its isAdaptationForCar value.
 */
package one.premier.features.player.state.configs.selectors

import one.premier.base.injector.Injector
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.selectors.SingleMemoizedSelector
import one.premier.features.player.state.configs.AppConfigs
import one.premier.features.player.state.configs.selectors.api.IAdaptationForCarSelector
import one.premier.features.player.state.configs.selectors.api.IAppConfigSelector
import kotlinx.coroutines.flow.StateFlow

internal class AdaptationForCarSelector :
    SingleMemoizedSelector<AppConfigs, Boolean>(),
    IAdaptationForCarSelector {
    /**
     * Resolved lazily on first access, so the injector lookup waits until the selector is first
     * used rather than running at construction.
     */
    private val appConfigSelector by lazy { Injector.inject(null, IAppConfigSelector::class.java) }

    override fun getFromStateFlow(store: IStore<*>): StateFlow<AppConfigs> {
        return appConfigSelector.select(store)
    }

    override fun mapState(state: AppConfigs): Boolean {
        return state.isAdaptationForCar
    }
}
