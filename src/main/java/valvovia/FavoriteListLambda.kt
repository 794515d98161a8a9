/*
 * Callback for a FavoriteListFragment whose behaviour depends on kind. Kind 0 handles an action
 * from the error screen, and any other kind forwards a set of shown cards to the fragment's
 * impression listener. Both branches return Unit.
 */
package valvovia

import android.content.Intent

import gpm.tnt_premier.handheld.presentationlayer.fragments.FavoriteListFragment
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction

class FavoriteListLambda(val fragment: FavoriteListFragment, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val errorAction = obj as ErrorAction
                val tag = errorAction.tag
                // Tags other than retry and downloads fall through and change nothing.
                if (tag == "retry") {
                    FavoriteListFragment.`_access$getCardGroupAdapter`(fragment).refresh()
                } else if (tag == "downloads") {
                    // requireContext throws if the fragment is no longer attached.
                    fragment.startActivity(Intent(fragment.requireContext(), DownloadsActivity::class.java))
                }
                return Unit
            }
            else -> {
                // Only the Set type is checked at runtime, so a non-Set argument throws
                // ClassCastException.
                @Suppress("UNCHECKED_CAST")
                fragment.cardsImpressionListener.onCardsImpression(obj as Set<Nothing>)
                return Unit
            }
        }
    }
}
