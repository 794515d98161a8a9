/*
 * Gives a Main-dispatched context; each access builds a new SupervisorJob, so coroutines launched
 * through it share no parent job.
 */
package tv.valvoro.ads

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class VtvAdSdkCoroutineScope: CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()
}
