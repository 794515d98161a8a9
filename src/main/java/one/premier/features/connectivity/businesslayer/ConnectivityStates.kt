/*
 * Connectivity as unknown, active (noting cellular) or absent, with a settable
 * alternative-connection flag.
 */
package one.premier.features.connectivity.businesslayer

internal sealed class ConnectivityStates {
    var hasAlternativeConnect = false

    data object Init : ConnectivityStates()
    data class Active(val isMobile: Boolean) : ConnectivityStates()
    data object None : ConnectivityStates()
}
