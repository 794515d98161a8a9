/*
 * Holds an optional history entry and an optional label as one PostModel; both default to null.
 */
package gpm.tnt_premier.featureHistory.details.models

import gpm.tnt_premier.objects.PostModel

data class HistoryDetailItem(
    val historyItem: HistoryItem? = null,
    val label: HistoryLabelItem? = null
) : PostModel
