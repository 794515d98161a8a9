package valvovia.orientation

import android.app.Activity
import gpm.premier.component.R

/**
 * Supplies the requested screen orientation of [activity] for a lazy property; [kind] selects
 * the value. Kind 5 is the content orientation strategy of the device's resources.
 */
class OrientationSupplier(
    private val activity: Activity,
    private val kind: Int
) : () -> Int {

    override fun invoke(): Int = when (kind) {
        5 -> activity.resources.getInteger(R.integer.content_orientation_strategy)
        else -> throw IllegalArgumentException("Unknown orientation kind $kind")
    }
}
