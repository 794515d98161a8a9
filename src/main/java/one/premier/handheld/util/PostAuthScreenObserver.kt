package one.premier.handheld.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import gpm.tnt_premier.objects.PostAuthScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import valvovia.PostAuthResultHandler

/**
 * Answers the screens that follow an authorization (see PostAuthResultHandler): on success with a
 * subscription [onCarouselShownCallback] runs unless [carouselShouldShownOnSuccess] says no; on
 * success without one the registration dialog is shown on this fragment and
 * [onCarouselShownWithShownFlagCallback] runs; None runs [onFinishWithoutCarousel]. Collected while
 * the view is resumed, so the events wait while the screen is paused or is a hidden tab.
 */
fun Fragment.observePostAuthScreen(
    postAuthScreen: Flow<PostAuthScreen?>,
    onCarouselShownCallback: () -> Unit = {},
    onCarouselShownWithShownFlagCallback: () -> Unit = {},
    carouselShouldShownOnSuccess: (() -> Boolean)? = null,
    onFinishWithoutCarousel: () -> Unit = {},
) {
    val handler = PostAuthResultHandler(
        carouselShouldShownOnSuccess,
        onCarouselShownCallback,
        this,
        onCarouselShownWithShownFlagCallback,
        onFinishWithoutCarousel,
    )
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            postAuthScreen.collect { screen -> if (screen != null) handler(screen) }
        }
    }
}
