/*
 * Callback pair reporting success, or failure with an error that may be null.
 */
package gpm.tnt_premier.features.review.presentationlayer

interface IReviewListener {
    fun onSuccess()

    fun onFail(error: Throwable?)
}
