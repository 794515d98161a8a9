/*
 * Serializable dialog payload: title and message are nullable but default to empty text, and
 * transitData carries any Serializable value along.
 */
package gpm.tnt_premier.domain.entity.routData

import java.io.Serializable

data class InfoDialogData(
    val title: String? = "",
    val message: String? = "",
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val transitData: Serializable? = null,
    val marketId: String? = null,
) : Serializable
