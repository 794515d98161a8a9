/*
 * Contract for a reducer that applies one section action to one section state.
 */
package one.premier.features.showcases.core.presentationlayer.reducers

import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.actions.SectionAction

public interface SectionReducer<in S: SectionState, in A: SectionAction> {
    public fun reduce(state: S, action: A)
}
