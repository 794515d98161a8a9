package ru.renritec.player.merging.targets

import androidx.media3.common.Player
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.player.merging.MergingPlayer

/**
 * Плеер для слияния.
 * Получение экземпляра плеера производится в [initialize].
 *
 * Показывает состояние плеера в виде [status]:
 * - [Status.Initializing] - происходит инициализация кастомного плеера, ожидаем финального статуса
 * [Status.Initialized] или [Status.InitializeFailed];
 * - [Status.Initialized] - кастомный плеер успешно инициализирован, теперь можно использовать для слияния его [Status.Initialized.player];
 * - [Status.InitializeFailed] - инициализация кастомного плеера провалилась;
 * - [Status.InitializingNotAvailable] - инициализация кастомного плеера сейчас невозможна из-за отсутствия ресурсов
 * @param T - тип плеера
 **/
interface PlayerTarget<T : Player> {

    /**
     * Тег для логов источника.
     */
    val tag: String

    /**
     * Current state of the target, changed as initialize and release proceed.
     */
    val status: StateFlow<Status<T>>

    /**
     * Получение экземпляра [Player].
     * Обеспечивает инициализацию.
     */
    fun initialize(force: Boolean = false)

    /**
     * Освобождение плеера
     */
    fun release()

    /**
     * Hooks are empty by default, so a target overrides only those it needs.
     */
    fun onAttachToRootPlayer(player: MergingPlayer) {}

    fun onStartPlayerSwitching(currentPlayer: Player, switchingPlayer: Player) {}

    fun onPlayerSwitched(previousPlayer: Player, currentPlayer: Player) {}

    /**
     * The out variance lets the player-less states be Status<Nothing> singletons that fit any T.
     * canInitialize is true only for NotInitialized and InitializeFailed, never while
     * Initializing, Initialized or InitializingNotAvailable.
     */
    sealed interface Status<out T : Player> {

        /** Инициализация невозможна */
        val isNotAvailable: Boolean
            get() = this is InitializingNotAvailable

        /** Плеер инициализируется */
        val isInitializing: Boolean
            get() = this is Initializing

        /** Плеер инициализирован и он доступен для управления */
        val isInitialized: Boolean
            get() = this is Initialized

        /** Плеер не смог инициализироваться */
        val isInitializeFailed: Boolean
            get() = this is InitializeFailed

        /** Плеер можно инициализировать */
        val canInitialize: Boolean
            get() = this is NotInitialized || this is InitializeFailed

        /** [Player] если он инициализирован, в других случаях - null */
        val playerOrNull: T?
            get() = (this as? Initialized<T>)?.player

        /**
         * Плеер ещё не инициализирован, не затребован и ещё не создавали.
         * Можно вызывать [initialize]
         */
        data object NotInitialized : Status<Nothing>

        /**
         * Плеер инициализируется.
         */
        data object Initializing : Status<Nothing>

        /**
         * Инициализация прошла успешно.
         * У плеера в [player] можно вызывать методы для получения состояния или управления.
         */
        data class Initialized<T : Player>(val player: T) : Status<T>

        /**
         * Инициализация завершилась ошибкой
         */
        data object InitializeFailed : Status<Nothing>

        /**
         * Инициализация недоступна из-за нехватки ресурсов
         */
        data object InitializingNotAvailable : Status<Nothing>
    }

    /**
     * Reads a snapshot of status.value, so it is null in every state except Initialized.
     */
    val player: T?
        get() = status.value.playerOrNull

    /**
     * Throws IllegalStateException when the current status is anything but Initialized, so call it
     * only after checking isInitialized or when that state is already guaranteed.
     */
    val requiredPlayer: T
        get() = checkNotNull(player) { "Required value was null." }
}
