/*
 * Gives a content card component a set of no-argument callbacks. Most kinds look up a view by id
 * in the fragment's view. Kind 1 handles a bookmark click by showing either an error snackbar with
 * a retry action or an auth dialog. Every call reads the fragment's view again through
 * requireView, which throws if the fragment has no view, so these callbacks must run while that
 * view exists.
 */
package valvovia

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import gpm.tnt_premier.R
import gpm.tnt_premier.features.video.presentationlayer.models.bookmarks.BookmarkClickResult
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.widgets.FiltersView
import gpm.tnt_premier.uikit.presentationlayer.widgets.AttentionStubLayout
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.logger.Logger

internal class ViewLookup(
    @JvmField val target: ContentCardComponent,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val component = this.target
        // Kinds other than 0 to 5, negatives included, fall through to the rating layout lookup.
        return when (kind) {
            // The lookup is not cached, so each invoke searches the hierarchy again. It returns
            // null if no view with that id is present.
            0 -> component.fragment.requireView().findViewById<AttentionStubLayout>(R.id.attention_stub)
            1 -> {
                val bookmarkClickResult = component.bookmarkViewModel.onBookmarkClicked()
                // Only these two results change the UI; any other result returns Unit with nothing
                // shown.
                if (bookmarkClickResult is BookmarkClickResult.ToggleError) {
                    // A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until
                    // it is dismissed or retry is tapped.
                    Snackbar.make(
                        component.fragment.requireView(),
                        gpm.tnt_premier.features.video.R.string.text_content_bookmark_error,
                        -2
                    ).setAction(
                        gpm.tnt_premier.features.video.R.string.loading_retry,
                        ContentCardClickListener(component, 1)
                    ).show()
                } else if (bookmarkClickResult is BookmarkClickResult.AuthRequired) {
                    // The sign-in event is tracked before the dialog opens; the dialog receives
                    // BOOKMARK_TAG and the TOGGLE_FAVORITES flow.
                    component.bookmarkViewModel.trackBookmarkClickSignInEvent()
                    component.showAuthDialog("BOOKMARK_TAG", SsoFlowName.TOGGLE_FAVORITES)
                } else {
                    Logger.javaClass
                    return Unit
                }
                Unit
            }
            2 -> component.fragment.requireView().findViewById<View>(R.id.share)
            3 -> component.fragment.requireView().findViewById<TextView>(R.id.play)
            4 -> component.fragment.requireView().findViewById<TextView>(R.id.price_text)
            5 -> component.fragment.requireView().findViewById<FiltersView>(R.id.filters)
            else -> component.fragment.requireView().findViewById<View>(R.id.rating_layout)
        }
    }
}
