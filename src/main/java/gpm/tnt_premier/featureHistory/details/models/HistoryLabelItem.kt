/*
 * Pairs an id with display text as a PostModel.
 */
package gpm.tnt_premier.featureHistory.details.models

import gpm.tnt_premier.objects.PostModel

data class HistoryLabelItem(
    val id: String,
    val text: String
) : PostModel
