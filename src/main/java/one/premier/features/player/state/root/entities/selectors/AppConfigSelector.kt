/*
 * Exposes AppConfigs from the store: the injected entities selector gives the Entities flow, and
 * mapState reads its appConfigs field.
 */
package one.premier.features.player.state.root.entities.selectors

import kotlinx.coroutines.flow.StateFlow
import one.premier.base.injector.Injector
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.selectors.SingleMemoizedSelector
import one.premier.features.player.state.configs.AppConfigs
import one.premier.features.player.state.configs.selectors.api.IAppConfigSelector
import one.premier.features.player.state.root.entities.Entities
import one.premier.features.player.state.root.entities.IEntitiesSelector

internal class AppConfigSelector : SingleMemoizedSelector<Entities, AppConfigs>(), IAppConfigSelector {

    /**
     * Resolved lazily on first access, so the Injector need not hold this binding when the
     * selector is created.
     */
    private val entitiesSelector: IEntitiesSelector by lazy {
        Injector.inject(null, IEntitiesSelector::class.java)
    }

    override fun getFromStateFlow(store: IStore<*>): StateFlow<Entities> {
        return entitiesSelector.select(store)
    }

    override fun mapState(state: Entities): AppConfigs {
        // Entities.reduce carries appConfigs over unchanged, so this value stays as it was when
        // Entities was built.
        return state.appConfigs
    }

}
