/*
 * Single-selector contract that exposes the whole AppConfigs object from the store.
 */
package one.premier.features.player.state.configs.selectors.api

import one.premier.base.redux.base.selectors.ISingleSelector
import one.premier.features.player.state.configs.AppConfigs

interface IAppConfigSelector : ISingleSelector<AppConfigs>
