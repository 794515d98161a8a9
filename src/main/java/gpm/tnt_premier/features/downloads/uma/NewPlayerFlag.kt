/*
 * Reports whether the Renritec player is on, based on a local flag or a remote flag.
 */
package gpm.tnt_premier.features.downloads.uma

import one.premier.base.player.RemoteRenritecPlayerFlag
import one.premier.base.player.RenritecPlayerFlag

object NewPlayerFlag {
    /**
     * Computed once, when the object is first touched, so later flag changes are not seen. The
     * remote flag is read only when the local value is not exactly true.
     */
    private val renritecEnabled: Boolean = RenritecPlayerFlag().value() == true ||
        RemoteRenritecPlayerFlag().isRenritecPlayer()

    fun isActive(): Boolean {
        return renritecEnabled
    }
}
