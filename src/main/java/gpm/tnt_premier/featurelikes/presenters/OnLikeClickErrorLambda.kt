/*
 * Error callback for a status change that always forwards the message to the controller's
 * listener.
 */
package gpm.tnt_premier.featurelikes.presenters

class OnLikeClickErrorLambda(
    private val controller: LikesController,
) : (String) -> Unit {

    override fun invoke(errorMsg: String) {
        controller.listener.showError(errorMsg)
    }
}
