/*
 * An immutable snapshot of what the review dialog shows: its mode, the chosen thumb, the typed
 * text and every caption and hint.
 */
package one.premier.feature.in_app_review.ui.api.entity

data class InAppReviewDialogState(
    val dialogMode: DialogMode,
    val thumbRate: ThumbRate,
    val titleText: String,
    val descriptionText: String,
    val inputText: String,
    val placeholderText: String,
    val buttonActionText: String,
    val buttonCloseText: String,
    val additionalText: String,
)
