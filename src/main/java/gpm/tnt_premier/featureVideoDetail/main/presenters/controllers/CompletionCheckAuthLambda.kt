/*
 * Sets the promo interactor's shouldReactToAuthEvents flag to false, then asks the listener to
 * start auth with CompletionCheckAuthResumeLambda as the resume action.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers

internal class CompletionCheckAuthLambda(private val controller: CompletionController) : () -> Unit {
    override fun invoke() {
        controller.newYearPromoInteractor.shouldReactToAuthEvents = false
        controller.listener?.startAuth(CompletionCheckAuthResumeLambda(controller))
    }
}
