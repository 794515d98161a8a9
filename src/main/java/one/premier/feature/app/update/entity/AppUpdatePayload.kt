/*
 * Dialog texts and a market id for an update prompt; every field may be null.
 */
package one.premier.feature.app.update.entity

data class AppUpdatePayload(
    val updateTitle: String?,
    val updateDescription: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String?,
    val marketId: String?,
)
