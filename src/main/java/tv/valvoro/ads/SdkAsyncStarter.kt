/*
 * Each invoke starts a new AdPreparationLoop as an async task on Dispatchers.IO in
 * sdk.coroutineScope and returns its Deferred. Two calls start two loops.
 */
package tv.valvoro.ads

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import valvovia.AdPreparationLoop

class SdkAsyncStarter(val sdk: VtvAdSdk) : Lambda<Deferred<*>>(0), () -> Deferred<*> {

    override fun invoke(): Deferred<*> {
        return sdk.coroutineScope.async(Dispatchers.IO, block = AdPreparationLoop(sdk, null, 0))
    }
}
