/*
 * TV variant of SystemData reporting network type and connectivity through its own methods.
 */
package one.premier.systemdata

import gpm.tnt_premier.objects.NetworkType

interface TvDeviceData : SystemData {
    fun networkType(): NetworkType

    fun isConnectedToNetwork(): Boolean
}
