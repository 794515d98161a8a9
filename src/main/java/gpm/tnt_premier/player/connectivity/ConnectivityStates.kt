package gpm.tnt_premier.player.connectivity

/**
 * Возможное состояния подключения к интернету.
 */
sealed class ConnectivityStates {
    /**
     * Set by InternetChecker just before the state is published.
     */
    var hasAlternativeConnect = false

    /**
     * Nothing known yet, either before the first callback or after a detach.
     */
    object Init : ConnectivityStates()

    object None : ConnectivityStates()

    /**
     * [isMobile] - true, если подключение через мобильную сеть
     * */
    data class Active(val isMobile: Boolean) : ConnectivityStates()
}
