/*
 * Lists the user events the review dialog sends to its view model. Only OnRateClick and
 * OnInputText carry data; the other events are payload-free data objects.
 */
package one.premier.feature.in_app_review.ui.impl.view

import android.content.Context

import one.premier.feature.in_app_review.ui.api.entity.ThumbRate

internal sealed interface InAppReviewDialogAction {

    /**
     * Carries a Context because a Like also launches the review, which needs it.
     */
    data class OnRateClick(
        val thumbRate: ThumbRate,
        val context: Context
    ) : InAppReviewDialogAction

    data class OnInputText(
        val text: String
    ) : InAppReviewDialogAction

    data object OnActionClick : InAppReviewDialogAction

    data object OnCloseClick : InAppReviewDialogAction

    data object OnCancelClick : InAppReviewDialogAction

    data object OnDismissRequest : InAppReviewDialogAction

}
