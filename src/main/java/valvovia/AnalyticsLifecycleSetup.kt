/*
 * Wraps the activity and its saved state in a CallbackLambda and passes it to
 * applyClosureToPlugins on the plugin's analytics instance.
 */
package valvovia

import android.app.Activity
import android.os.Bundle

import com.segment.analytics.kotlin.android.plugins.AndroidLifecyclePlugin

class AnalyticsLifecycleSetup(
    private val plugin: AndroidLifecyclePlugin,
    private val activity: Activity,
    private val savedInstanceState: Bundle?
) {
    fun setUp() {
        val currentAnalytics = this.plugin.analytics
        currentAnalytics.applyClosureToPlugins(CallbackLambda(2, this.activity, this.savedInstanceState))
    }
}
