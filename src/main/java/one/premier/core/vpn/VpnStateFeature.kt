package one.premier.core.vpn

import kotlinx.coroutines.flow.Flow
import one.premier.core.vpn.entity.VpnState

/**
 * Отслеживание статуса VPN.
 */
interface VpnStateFeature {
    /**
     * Подключение или отключение vpn.
     */
    val state: Flow<VpnState>

    /**
     * Проверка состояния vpn.
     */
    fun isVpnActive(): Boolean
}
