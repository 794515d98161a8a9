/*
 * Single-selector contract that exposes a Boolean telling whether car adaptation is on.
 */
package one.premier.features.player.state.configs.selectors.api

import one.premier.base.redux.base.selectors.ISingleSelector

interface IAdaptationForCarSelector : ISingleSelector<Boolean>
