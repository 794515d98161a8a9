/*
 * Asks the fragment's image loader to fetch a bitmap using the holder's view context, with the
 * stored callbacks passed as the listener; a null URL does nothing.
 */
package gpm.tnt_premier.smsAuthorization

import valvovia.DispatchingListFunction

private class LoadBitmapSuspend (private val fragment: SmsAuthDialogFragment, private val holder: SmsAuthDialogFragment.Holder, private val callbacks: List<Any?>) {
    suspend fun load(imageUrl: String?) {
        imageUrl?.let {
            fragment.imageLoaderFeature.loadBitmap(
                context = holder.view.context,
                imageUrl = it,
                listener = DispatchingListFunction(this.callbacks, 8)
            )
        }
    }
}
