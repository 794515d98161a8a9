package valvovia

import android.content.Context
import gpm.tnt_premier.feature.analytics.R
import one.premier.features.player.statanalytics.handheld.providers.TouchPointProvider

/**
 * Gives the touch point from the app's touch_point string resource.
 */
class ContextTouchPointProvider(
    private val context: Context
) : TouchPointProvider {
    override val touchPoint: String
        get() = context.getString(R.string.touch_point)
}
