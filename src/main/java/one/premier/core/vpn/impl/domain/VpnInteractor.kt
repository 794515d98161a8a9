/*
 * Passes VPN queries straight to the repository: a one-time check of whether a VPN is active, and
 * a flow of state changes.
 */
package one.premier.core.vpn.impl.domain

import kotlinx.coroutines.flow.Flow

import one.premier.core.vpn.entity.VpnState

class VpnInteractor(
    private val repository: VpnRepository,
) {

    fun isVpnActive(): Boolean {
        return repository.isVpnActive()
    }

    fun observeVpnState(): Flow<VpnState> = repository.observeVpnState()
}
