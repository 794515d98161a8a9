/*
 * Reports whether the first app task holds more than one activity, using a Context fetched from
 * Injector on the first call only.
 */
package gpm.tnt_premier.di.providers

import android.app.ActivityManager
import android.content.Context
import javax.inject.Inject
import one.premier.base.injector.Injector

class ApplicationStateProvider @Inject constructor() {
    private val contextLazy = lazy { Injector.inject(null, Context::class.java) }

    /**
     * Any missing link, such as no ActivityManager or no tasks, yields false.
     */
    fun isAppRunning(): Boolean =
        ((contextLazy.value.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.appTasks
            ?.firstOrNull()
            ?.taskInfo
            ?.numActivities
            ?.let { numActivities -> numActivities > 1 }
            ?: false)
}
