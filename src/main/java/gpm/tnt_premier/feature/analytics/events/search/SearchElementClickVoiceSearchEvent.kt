package gpm.tnt_premier.feature.analytics.events.search

/**
 * Клик по иконке голосового поиска
 */
class SearchElementClickVoiceSearchEvent : AbstractSearchEvent("element_click", "golosovoi_poisk")
