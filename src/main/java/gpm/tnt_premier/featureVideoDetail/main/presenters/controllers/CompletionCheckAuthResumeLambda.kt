/*
 * Passed to startAuth as the resume action; invoking it runs
 * CompletionController.onPlaybackFinished again.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers

internal class CompletionCheckAuthResumeLambda(private val controller: CompletionController) : () -> Unit {
    override fun invoke() {
        controller.onPlaybackFinished()
    }
}
