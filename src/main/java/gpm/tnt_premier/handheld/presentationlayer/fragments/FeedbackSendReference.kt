/*
 * Wraps FeedbackViewModel.send in a no-argument lambda; each invocation calls send on the captured
 * view model.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel

fun FeedbackSendReference(viewModel: FeedbackViewModel): () -> Unit = {
    viewModel.send()
}
