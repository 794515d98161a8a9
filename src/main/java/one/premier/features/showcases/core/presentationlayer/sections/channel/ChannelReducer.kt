/*
 * Reduces channel row actions into a ChannelSectionState by handing both to the shared row logic
 * inherited from RowSectionReducer.
 */
package one.premier.features.showcases.core.presentationlayer.sections.channel

import one.premier.features.showcases.core.presentationlayer.actions.ChannelSectionAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionReducer

internal class ChannelReducer : RowSectionReducer(),
    SectionReducer<ChannelSectionState, ChannelSectionAction> {
    override fun reduce(
        state: ChannelSectionState,
        action: ChannelSectionAction,
    ) {
        // No action gets channel-specific handling here.
        reduceRowSection(state, action)
    }
}
