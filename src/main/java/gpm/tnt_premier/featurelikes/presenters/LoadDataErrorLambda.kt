/*
 * Error callback for loadData that forwards the message to the listener only when shouldShowError
 * is true: setUp loads quietly, while a retry from a tap reports failures.
 */
package gpm.tnt_premier.featurelikes.presenters

class LoadDataErrorLambda(
    private val shouldShowError: Boolean,
    private val controller: LikesController,
) : (String) -> Unit {

    override fun invoke(errorMsg: String) {
        if (shouldShowError) {
            controller.listener.showError(errorMsg)
        }
    }
}
