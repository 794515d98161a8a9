package one.premier.features.player.state.root

import one.premier.features.player.state.root.domain.Domain
import one.premier.features.player.state.root.entities.Entities
import one.premier.features.player.state.root.ui.UI

/**
 * Only domain has a default, an empty Domain; entities and ui must always be supplied.
 */
data class RootState(
    val domain: Domain = Domain(),
    val entities: Entities,
    val ui: UI,
) {
    /** Returns this instance when every part is the same object, otherwise a new state. */
    fun smartCopy(newDomain: Domain, newEntities: Entities, newUI: UI): RootState =
        if (this.domain !== newDomain || this.entities !== newEntities || this.ui !== newUI) {
            // Only reference identity counts, so a rebuilt part with equal content still yields a
            // new state.
            RootState(newDomain, newEntities, newUI)
        } else this
}
