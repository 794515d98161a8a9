/*
 * Exposes VPN status by delegating to the interactor: the state flow is taken once at
 * construction, and the boolean check is delegated on every call.
 */
package one.premier.core.vpn.impl

import kotlinx.coroutines.flow.Flow
import one.premier.core.vpn.VpnStateFeature
import one.premier.core.vpn.entity.VpnState
import one.premier.core.vpn.impl.domain.VpnInteractor

internal class VpnStateFeatureImpl(
    private val vpnInteractor: VpnInteractor,
) : VpnStateFeature {
    override val state: Flow<VpnState> = vpnInteractor.observeVpnState()

    override fun isVpnActive(): Boolean = vpnInteractor.isVpnActive()
}
