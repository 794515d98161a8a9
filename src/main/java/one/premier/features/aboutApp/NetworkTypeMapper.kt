/*
 * Maps a connection type to the string resource id for its label.
 */
package one.premier.features.aboutApp

import one.premier.core.connectivity.entity.ConnectivityType
import one.premier.features.aboutApp.android.R

fun mapNetworkType(connectivityType: ConnectivityType?): Int = when (connectivityType) {
    is ConnectivityType.WiFi     -> R.string.about_app_wifi
    is ConnectivityType.Cellular -> R.string.about_app_mobile
    is ConnectivityType.Ethernet -> R.string.about_app_ethernet
    is ConnectivityType.Unknown  -> R.string.about_app_unknown
    else                         -> R.string.about_app_disable
}
