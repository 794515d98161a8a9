/*
 * One suspending call yields NetworkInfo, so callers must run inside a coroutine.
 */
package gpm.tnt_premier.legacy

import gpm.tnt_premier.objects.NetworkInfo

interface INetworkInfoInteractor {

    suspend fun getNetworkInfo(): NetworkInfo
}
