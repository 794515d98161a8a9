package one.premier.features.player.state.root.domain

import one.premier.base.redux.base.selectors.ISingleSelector

/**
 * Declares IDomainSelector as ISingleSelector with Domain as its type.
 */
interface IDomainSelector : ISingleSelector<Domain>
