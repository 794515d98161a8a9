package gpm.tnt_premier.featureUmaPlayback.handlers.connectivity

import android.net.ConnectivityManager

/**
 * Интерфейс класса, предоставляющий функции определения состояния сети
 *
 * `О поведении реализации и встроеной в нее логики`
 * > Интерфейс имплементирует возможность выбора механизма отслеживания сетевого состояния
 *   - {@link android.net.ConnectivityManager.NetworkCallback}
 *   - {@link android.content.BroadcastReceiver}
 *
 * @property manager [ConnectivityManager] для получения информации о доступе к сети
 * @property listener [IListener] коллбек для передачи информации об изменении состояния сети
 *
 * @constructor ## Не подлежит DI
 */
internal abstract class AbstractConnectivityStrategy(
    val manager: ConnectivityManager,
    val listener: IListener
) {
    /**
     * Метод для проверки наличия подключения по Wi-Fi или мобильной сети
     */
    abstract fun hasAlternativeNetwork(): Boolean

    /**
     * Метод для получения текущего состояния сети
     * @return [ConnectivityStates] текущее состояние
     */
    abstract fun networkState(): ConnectivityStates

    /**
     * Метод для активации/деактивации отслеживания состояния сети
     *
     * @param value [Boolean] **true** - attach; **false** - dettach
     */
    abstract fun setEnabled(value: Boolean)

    /**
     * Коллбек для передачи текущего состояния сети
     */
    internal interface IListener {
        // This is invoked from the network callback or the broadcast receiver, possibly with the
        // same state many times in a row. InternetChecker drops those repeats.
        fun updateNetworkState(state: ConnectivityStates)
    }
}
