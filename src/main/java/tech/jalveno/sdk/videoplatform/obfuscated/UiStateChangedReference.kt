/*
 * Turns each Placeholder UI state into fragment side effects, first logging it under the
 * FEATURE_FRAGMENT tag. InitState and ErrorState only log, ContentState hides the shimmer,
 * LoadingState shows it and loads the state's URL, and WebViewNotAvailableState reveals the
 * not-available view.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import android.view.View
import tech.jalveno.sdk.videoplatform.feed.impl.ui.FeedWebFragment

internal class UiStateChangedReference(
    private val receiver: FeedWebFragment
) : suspend (Placeholder) -> Unit {
    override suspend operator fun invoke(state: Placeholder) {
        when (state) {
            InitState -> Logger2.writeLog(
                "FEATURE_FRAGMENT",
                "UI State : Init"
            )

            ErrorState -> Logger2.writeLog(
                "FEATURE_FRAGMENT",
                "UI State : Error"
            )

            ContentState -> {
                Logger2.writeLog(
                    "FEATURE_FRAGMENT",
                    "UI State : Show Content"
                )
                receiver.setShimmerVisible(false)
            }

            is LoadingState -> {
                Logger2.writeLog(
                    "FEATURE_FRAGMENT",
                    "UI State : Loading feed"
                )
                receiver.setShimmerVisible(true)
                // The URL comes from the LoadingState instance; if the fragment has no web view,
                // nothing loads and the shimmer stays visible.
                state.url.let {
                    receiver.webView?.loadUrl(it)
                }
            }

            WebViewNotAvailableState -> {
                Logger2.writeLog(
                    "FEATURE_FRAGMENT",
                    "UI State : Show WebView not available alert"
                )
                // checkNotNull throws IllegalStateException when binding is null, rather than
                // silently skipping the alert.
                checkNotNull(receiver.binding).webViewNotAvailable.visibility = View.VISIBLE
            }
        }
    }
}
