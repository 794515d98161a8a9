package ru.renritec.player.merging.targets.base

import androidx.annotation.CallSuper
import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.renritec.player.merging.MergingPlayer
import ru.renritec.player.merging.targets.PlayerTarget

/**
 * Базовый класс для таргетов плеера.
 * Предоставляет апи для рутового плеера для слияния, содержит в себе хранилище ссылку на плеер и статус.
 */
abstract class BasePlayerTarget<T : Player> : PlayerTarget<T> {
    /**
     * Ссылка на рутовый плеер.
     */
    var mergingPlayer: MergingPlayer? = null
        private set
    /**
     * Every target starts as NotInitialized until initialize is called.
     */
    private val mutableStatusFlow = MutableStateFlow<PlayerTarget.Status<T>>(PlayerTarget.Status.NotInitialized)

    /**
     * Метод инициализации экземпляра плеера.
     */
    @CallSuper
    final override fun initialize(force: Boolean) {
        // инициализацию нельзя проводить в следующих статусах
        val status = mutableStatusFlow.value
        // Initialization runs when the status allows it, or when a player is already initialized
        // and force is true; every other case returns without touching the current player.
        if (!status.canInitialize && (!status.isInitialized || !force)) return
        // принудительно освобождаем старый
        releasePlayer()
        // показываем что идет инициализация
        setStatus(PlayerTarget.Status.Initializing)
        // пытаемся создать плеер
        val nextStatus = try {
            // вызываем метод создания
            initializeInternal()
        } catch (throwable: Throwable) {
            // если сам метод дал исключение, то сразу помечаем, что плеер не удалось инициализировать
            PlayerTarget.Status.InitializeFailed
        }
        // подставляем следующий статус
        mutableStatusFlow.value = nextStatus
    }

    /**
     * Subclasses create the player here. The returned status replaces Initializing, and a thrown
     * exception becomes InitializeFailed.
     */
    abstract fun initializeInternal(): PlayerTarget.Status<T>

    /**
     * Сообщаем, что плеер привязан
     */
    @CallSuper
    override fun onAttachToRootPlayer(
        player: MergingPlayer,
    ) {
        // The reference is kept until replaced. Overrides must call super so mergingPlayer stays
        // set.
        mergingPlayer = player
    }

    /**
     * Реагируем на событие переключения плеера
     */
    override fun onPlayerSwitched(
        currentPlayer: Player,
        switchingPlayer: Player,
    ) {
        super.onPlayerSwitched(currentPlayer, switchingPlayer)
    }

    /**
     * Реагирует на событие начало переключения плеера
     */
    override fun onStartPlayerSwitching(
        currentPlayer: Player,
        switchingPlayer: Player,
    ) {
        super.onStartPlayerSwitching(currentPlayer, switchingPlayer)
    }

    /**
     * Метод освобождения ресурсов конкретной целевой реализации
     */
    @CallSuper
    override fun release() {
        // останавливаем воспроизведение и освобождаем ресурсы
        releasePlayer()
        // сбрасываем статус для возможности восстановления плеера
        setStatus(PlayerTarget.Status.InitializingNotAvailable)
    }

    /**
     * Текущее состояние плеера
     */
    override val status: StateFlow<PlayerTarget.Status<T>> = mutableStatusFlow.asStateFlow()

    /**
     * Освобождаем текущий экземпляр плеера, игнорируя ошибки
     */
    private fun releasePlayer() {
        // Errors from releasing are swallowed, so a failing player never blocks re-initialization
        // or release.
        runCatching { player?.release() }
    }

    fun setStatus(status: PlayerTarget.Status<T>) {
        // The status flow drops a value equal to the current one, so setting the same status twice
        // emits nothing.
        mutableStatusFlow.update { status }
    }
}
