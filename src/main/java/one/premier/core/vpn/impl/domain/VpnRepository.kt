/*
 * Source of VPN status, both as a current check and as a flow.
 */
package one.premier.core.vpn.impl.domain

import kotlinx.coroutines.flow.Flow

import one.premier.core.vpn.entity.VpnState

interface VpnRepository {

    fun isVpnActive(): Boolean

    fun observeVpnState(): Flow<VpnState>
}
