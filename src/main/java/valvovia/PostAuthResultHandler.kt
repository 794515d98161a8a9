/*
 * Maps the post-authorization screen to one supplied callback. Subscribed success may run the
 * carousel callback, unsubscribed success shows a registration dialog and then calls its callback,
 * and None finishes without the carousel. Any other screen does nothing.
 */
package valvovia

import androidx.fragment.app.Fragment
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SuccessRegistrationDialog
import gpm.tnt_premier.objects.PostAuthScreen

class PostAuthResultHandler(
    @JvmField val carouselShouldShownOnSuccess: (() -> Boolean)?,
    @JvmField val onCarouselShownCallback: () -> Unit,
    @JvmField val rootFragment: Fragment,
    @JvmField val onCarouselShownWithShownFlagCallback: () -> Unit,
    @JvmField val onFinishWithoutCarousel: () -> Unit,
) : suspend (PostAuthScreen) -> Unit {

    override suspend fun invoke(authScreen: PostAuthScreen) {
        if (authScreen is PostAuthScreen.SuccessWithSubscribe) {
            val shouldShow = carouselShouldShownOnSuccess
            // A null predicate counts as true, so the carousel callback runs unless a supplied
            // predicate returns false.
            if (shouldShow == null || shouldShow.invoke()) {
                onCarouselShownCallback.invoke()
            }
        } else if (authScreen is PostAuthScreen.SuccessWithoutSubscribe) {
            val dialog: AbstractTransformerDialog = SuccessRegistrationDialog()
            dialog.show(rootFragment.childFragmentManager, "SuccessRegistrationDialog")
            onCarouselShownWithShownFlagCallback.invoke()
        } else if (authScreen is PostAuthScreen.None) {
            onFinishWithoutCarousel.invoke()
        }
    }
}
