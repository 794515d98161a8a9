package gpm.tnt_premier.featureUmaPlayback.handlers.connectivity

/**
 * Базовый класс для хранения состояния сетевой активности
 *
 * @property hasAlternativeConnect [Boolean] 'состояние наличия дополнительного способа подключения'
 */
internal sealed class ConnectivityStates {
    /**
     * There is one flag per singleton object, so setting it on Active changes it for every
     * reference to Active.
     */
    var hasAlternativeConnect = false

    /** > 'Стадия поиска' */
    object Init : ConnectivityStates()

    /** > 'Нет доступа к сети' */
    object None : ConnectivityStates()

    /** > 'Есть доступ к сети' */
    object Active : ConnectivityStates()
}
