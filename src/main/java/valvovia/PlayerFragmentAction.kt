/*
 * Runs one player-fragment action chosen by kind: an SMS auth dialog, a view model event, the
 * downloads screen, or a fragment property.
 */
package valvovia

import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import one.premier.features.player.actions.UI
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment

internal class PlayerFragmentAction(
    private val fragment: RenritecPlayerFragment,
    private val kind: Int
) : () -> Any? {
    /**
     * Most kinds return Unit; kind 3 returns the orientation holder, kind 4 the current player,
     * and kind 5 whatever startActivity returns.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            this.fragment.showSmsAuthDialog()
            Unit
        }
        // Kinds 1, 7, 8 and any unlisted value all dispatch OnExitClicked.
        1 -> {
            this.fragment.viewModel.dispatch(UI.ChangeProfile.OnExitClicked)
            Unit
        }
        2 -> {
            this.fragment.viewModel.dispatch(UI.OnStop)
            Unit
        }
        3 -> this.fragment.orientationHolder
        4 -> this.fragment.currentPlayer
        // requireContext throws when the fragment is not attached to a context, so kind 5 must run
        // while it is attached.
        5 -> this.fragment.startActivity(DownloadsActivity.Companion.newIntent(this.fragment.requireContext()))
        6 -> {
            this.fragment.viewModel.dispatch(UI.ChangeProfile.OnChangeProfileClicked)
            Unit
        }
        7 -> {
            this.fragment.viewModel.dispatch(UI.ChangeProfile.OnExitClicked)
            Unit
        }
        8 -> {
            this.fragment.viewModel.dispatch(UI.ChangeProfile.OnExitClicked)
            Unit
        }
        else -> {
            this.fragment.viewModel.dispatch(UI.ChangeProfile.OnExitClicked)
            Unit
        }
    }
}
