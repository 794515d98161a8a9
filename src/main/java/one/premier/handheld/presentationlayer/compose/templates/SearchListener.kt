package one.premier.handheld.presentationlayer.compose.templates

import one.premier.features.search.api.businesslayer.objects.SearchHistory

/**
 * What the search screen's parts report: a tapped history entry, the history's clear button and
 * the results' "show more".
 */
interface SearchListener {

    fun onClickHistory(history: SearchHistory)

    fun onClickClearHistory()

    fun onShowMoreClicked()
}
