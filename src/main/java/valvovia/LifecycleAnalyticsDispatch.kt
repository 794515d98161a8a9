/*
 * Suspend action that passes the activity and its saved-state bundle to the lifecycle plugin's
 * analytics plugins through a DispatchLambda12 closure.
 */
package valvovia

import android.app.Activity
import android.os.Bundle
import com.segment.analytics.kotlin.android.plugins.AndroidLifecyclePlugin

class LifecycleAnalyticsDispatch(
    @JvmField val plugin: AndroidLifecyclePlugin,
    @JvmField val activity: Activity,
    @JvmField val bundle: Bundle?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        plugin.analytics.applyClosureToPlugins(DispatchLambda12(0, activity, bundle))
    }
}
