package one.premier.core.vpn.entity

/**
 * Модель состояния VPN.
 */
sealed interface VpnState {

    /**
     * Состояние подключения vpn.
     */
    data object Connected : VpnState

    /**
     * Состояние отключения vpn.
     */
    data object Disconnected : VpnState
}
