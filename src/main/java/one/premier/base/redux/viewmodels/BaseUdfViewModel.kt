package one.premier.base.redux.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.base.redux.api.ISideEffect

/**
 * Базовый класс вьюмодели, реализующий поток событий данных (unidirectional data flow)
 *
 * @param savedStateHandle сохраняется состояние экрана
 * @param initialState начальное состояние экрана
 *
 * @property stateFlow новый стейт, отдаваемый вовне для рендера
 * @property internalStateFlow источник изменений состояния экрана
 *
 * @property sideEffectChannel новый эффект, отдаваемый вовне для обработки
 * @property sideEffects поток отдельных эффектов для обработки
 *
 * @property savedStateHandle ссылка на объект с сохранением состояния экрана
 */
abstract class BaseUdfViewModel<TState, TAction : IAction, TSideEffect : ISideEffect>(
    val savedStateHandle: SavedStateHandle,
    initialState: TState,
) : ViewModel(), IGenericsDispatcher<TAction> {

    /**
     * Поток изменений состояния экрана
     */
    val internalStateFlow: MutableStateFlow<TState> = MutableStateFlow(restoreState(savedStateHandle) ?: initialState)
    /**
     * This is the same object as internalStateFlow, exposed read-only. That flow was seeded by
     * restoreState during base construction, before subclass properties are initialised.
     */
    val stateFlow: StateFlow<TState> = internalStateFlow

    /** Текущее состояние экрана */
    val stateValue: TState get() = internalStateFlow.value

    /**
     * Канал отправки отдельных событий на выход
     */
    private val sideEffectChannel = Channel<TSideEffect>(Channel.BUFFERED)
    /**
     * Receiving from a channel means each side effect goes to only one collector, even when
     * several collect.
     */
    val sideEffects: Flow<TSideEffect> = sideEffectChannel.receiveAsFlow()

    /**
     * Задает подписку на изменения состояния экрана для его сохранения
     */
    init {
        // saveState runs for the initial or restored value too. StateFlow skips equal values and
        // may drop intermediate ones during rapid updates.
        stateFlow
            .onEach { saveState(it, savedStateHandle) }
            .launchIn(viewModelScope)
    }

    /**
     * Функция, посредством которой происходом изменение (сайд-эффект) состояния вьюмодели в
     * конечный автомат
     */
    override fun dispatch(action: TAction) {}

    /**
     * Отправляет отдельное событие (сайд-эффект) на отдельный обработчик (отличный от обычного,
     * куда приходит основное состояние экрана).
     * Например, событие перенаправления на другой экран, а также событие отображения тоста и т.п.
     */
    fun emitSideEffect(sideEffect: TSideEffect) {
        // Launching keeps dispatch from suspending when the buffer is full. Effects not yet sent
        // are lost once viewModelScope is cancelled.
        viewModelScope.launch { sideEffectChannel.send(sideEffect) }
    }


    //region сохранение/восстановление состояния
    /**
     * Функция для сохранения состояния экрана на ViewModel
     */
    open fun saveState(state: TState, savedStateHandle: SavedStateHandle) {}

    /**
     * Функция для восстановления состояния экрана на ViewModel
     */
    open fun restoreState(savedStateHandle: SavedStateHandle): TState? = null
    //endregion

}
