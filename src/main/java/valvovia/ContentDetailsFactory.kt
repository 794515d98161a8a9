/*
 * Each call builds a new object: mode 0 inflates the content-for-channel binding from the
 * activity's layout inflater, and any other mode builds an AppNavigatorImpl over the activity and
 * its support fragment manager.
 */
package valvovia

import gpm.tnt_premier.databinding.ActivityContentForChannelBinding
import one.premier.handheld.presentationlayer.activities.channel.ContentDetailsActivity
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl

/** Creates the view binding (mode 0) or the navigator (any other mode) of a [ContentDetailsActivity]. */
class ContentDetailsFactory(
    val activity: ContentDetailsActivity,
    val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Nothing is cached here, so every call inflates again.
                return ActivityContentForChannelBinding.inflate(activity.layoutInflater)
            }
            else -> {
                val supportFragmentManager = activity.supportFragmentManager
                return AppNavigatorImpl(activity, supportFragmentManager, 0)
            }
        }
    }
}
