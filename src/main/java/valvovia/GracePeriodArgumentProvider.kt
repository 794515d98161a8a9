/*
 * Reads one argument from the grace period dialog's arguments bundle: the subscription id string
 * for kind 0, the setup-success flag for any other kind.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod.GracePeriodDialog

// kind selects which dialog argument is read
class GracePeriodArgumentProvider(
    private val dialog: GracePeriodDialog,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> dialog.arguments?.getString("SUB_ID")!!
            else -> dialog.arguments?.getBoolean("SETUP_WITH_SUCCESS")!!
        }
}
