package gpm.tnt_premier.feature.analytics.events.search

/**
 * Клик по элементу в строке поиска - search bar
 */
class SearchElementClickSearchEvent : AbstractSearchEvent("element_click", "search")
