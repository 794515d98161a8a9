/*
 * Declares three payload-free events: search history loaded, search results loaded, and profile
 * changed.
 */
package one.premier.features.search.common.presentationlayer.store

import one.premier.base.common.IEvent

sealed class SearchEvent : IEvent {

    data object SearchHistoryLoaded : SearchEvent()

    data object SearchResultsLoaded : SearchEvent()

    data object ProfileChanged : SearchEvent()
}
