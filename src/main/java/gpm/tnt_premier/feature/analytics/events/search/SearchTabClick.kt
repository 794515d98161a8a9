package gpm.tnt_premier.feature.analytics.events.search

/**
 * Клик по вкладке поиск
 */
class SearchTabClick : AbstractSearchEvent("element_click", "search")
