/*
 * Holds the card items shown in a row together with its header title strings.
 */
package gpm.tnt_premier.domain.entity.view.details.subscriptions

import gpm.tnt_premier.domain.entity.view.CardPresenterItem

data class RowData(
    val items: List<CardPresenterItem>,
    val headerTitle: List<String>
)
