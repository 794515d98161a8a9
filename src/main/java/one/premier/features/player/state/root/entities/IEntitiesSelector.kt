/*
 * Marks the single selector that yields Entities, so other selectors can inject it by type.
 */
package one.premier.features.player.state.root.entities

import one.premier.base.redux.base.selectors.ISingleSelector

interface IEntitiesSelector : ISingleSelector<Entities>
