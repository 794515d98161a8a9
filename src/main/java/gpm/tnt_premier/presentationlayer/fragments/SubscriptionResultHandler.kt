/*
 * Private function object that forwards each Boolean result to the fragment's
 * handleSubscriptionResult.
 */
package gpm.tnt_premier.presentationlayer.fragments

private class SubscriptionResultHandler(private val receiver: SubscriptionDialogFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        receiver.handleSubscriptionResult(result)
    }
}
