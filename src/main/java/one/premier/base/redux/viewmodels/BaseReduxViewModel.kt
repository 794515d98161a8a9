package one.premier.base.redux.viewmodels

import androidx.lifecycle.SavedStateHandle

import kotlin.reflect.KClass

import valvovia.rootKoinScope

import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IReducer
import one.premier.base.redux.api.ISideEffect
import one.premier.base.redux.base.BaseMiddleware
import one.premier.base.redux.utils.getReduxLoggingFeature
import one.premier.core.config.ConfigFeature

/**
 * Базовый класс вьюмодели, реализующий парадигму применения редьюсеров на стороне Data-Flow для состояния экрана
 */
abstract class BaseReduxViewModel<TState, TAction : IAction, TSideEffect>(
    private val reducer: IReducer<TState, TAction>? = null,
    savedStateHandle: SavedStateHandle,
    initialState: TState
) : BaseUdfViewModel<TState, TAction, TSideEffect>(
    savedStateHandle = savedStateHandle,
    initialState = initialState
) where TSideEffect : IAction, TSideEffect : ISideEffect {

    /**
     * Resolved eagerly from the root Koin scope while the view model is being constructed.
     */
    val config: ConfigFeature = rootKoinScope().get<ConfigFeature>()

    /**
     * Список Data-Flow инструментов преобразования входящих экшенов до их непосредственной обработки.
     * Экшен, пришедший во вью-модель, сначала обрабатывается Data-Flow инструментом, и только после этого `action` обрабатывается и преобразуется во вью-модели
     */
    private val middlewares: MutableMap<
            KClass<out TAction>,
            MutableList<BaseMiddleware<TState, out TAction, TAction>>> = linkedMapOf()

    /**
     * Добавляет на обработку экшен(ы) [actionClasses] преобразователь [middleware]
     */
    fun addMiddleware(
        actionClasses: List<KClass<out TAction>>,
        middleware: BaseMiddleware<TState, out TAction, TAction>
    ) {
        actionClasses.forEach { addMiddleware(it, middleware) }
    }

    /**
     * Добавляет на обработку экшен [actionClass] преобразователь [middleware]
     */
    fun addMiddleware(
        actionClass: KClass<out TAction>,
        middleware: BaseMiddleware<TState, out TAction, TAction>
    ) {
        // Registering the same middleware twice for one class keeps both entries; duplicates are
        // dropped only at dispatch.
        middlewares.getOrPut(actionClass) { mutableListOf() }.add(middleware)
    }

    /**
     * Order: log, before-hook, middlewares, reducer, side effect, publish state, then after-hook.
     * The new state is published before onAfterDispatch, so an action it dispatches reduces from
     * that state and its result is not overwritten.
     */
    override fun dispatch(action: TAction) {
        logAction(action)
        // перед обработкой экшена в основной обработчик
        onBeforeDispatch(action, stateValue)

        /*
        * Алгоритм
        * - Получаем класс экшена
        * - Создаем LinkedHashSet, чтобы исключить возможные дубликаты и сохранить порядок добавления
        * - Для класса экшена получаем список промежуточных преобразователей из общей мапы и добавляем их
        * - Далее добавляем преобразователи остальных ключей мапы, являющихся супертипами класса экшена
        * - Из коллекции уникальных получаем итоговый список
        */
        val actionClass = action::class
        // Middlewares for the exact class come first, then those for supertypes in registration
        // order. A middleware registered under both keys runs once.
        val middlewares = LinkedHashSet<BaseMiddleware<TState, out TAction, TAction>>()
        this.middlewares[actionClass]?.let { middlewares.addAll(it) }
        this.middlewares.forEach { (key, value) ->
            if (key != actionClass && key.java.isAssignableFrom(actionClass.java))
                middlewares.addAll(value)
        }
        val list = middlewares.toList().also { logMiddlewares(it) }.takeIf { it.isNotEmpty() }
        if (list != null) {
            // Every middleware gets the original action. A replacement it emits runs a full nested
            // dispatch, including its state write, before this dispatch continues. The original
            // action still reaches the reducer afterwards.
            @Suppress("UNCHECKED_CAST")
            list.forEach {
                (it as BaseMiddleware<TState, TAction, TAction>)
                    .consume({ stateValue }, action)
            }
        }
        // продолжаем стандартную обработку экшена
        val sourceState = stateValue
        // This reads stateValue after the middlewares ran, so it includes state written by nested
        // dispatches. With no reducer, the state is left unchanged.
        val newState = reducer?.reduce(sourceState, action) ?: sourceState
        if (isVerbose) logStateDiff(sourceState, newState)
        // отправка, если сайдэффект
        if (action is ISideEffect) {
            // Only actions implementing ISideEffect are emitted. Emission starts before the new
            // state is published.
            try {
                @Suppress("UNCHECKED_CAST")
                emitSideEffect(action as TSideEffect)
            } catch (ignore: ClassCastException) {
                getReduxLoggingFeature().e(logTag, ignore) { "Failed cast TAction type $action to TSideEffect type" }
            }
        }
        // финальный обработчик отправки нового состояния наверх
        internalStateFlow.value = newState
        // после обработки экшена в основной обработчик
        onAfterDispatch(action, newState)
    }

    //region логирование
    open val logTag: String get() = this::class.java.simpleName

    /**
     * Defaults to true, so actions are logged and logStateDiff is called on every dispatch unless
     * overridden.
     */
    open val isVerbose: Boolean get() = true

    open fun logAction(action: TAction, prefix: String? = null) {
        if (isVerbose) getReduxLoggingFeature().d(logTag) { "${prefix ?: ""}Action:[$action]" }
    }

    open fun logMiddlewares(middlewares: List<BaseMiddleware<TState, out TAction, TAction>>) {
        // Logged only in a debug config with verbose on. An empty chain gives an empty string and
        // is skipped.
        if (config.isDebug && isVerbose) {
            middlewares.joinToString(" -> ") { it.tag }.takeIf { it.isNotEmpty() }?.let {
                getReduxLoggingFeature().i(logTag) { "Chain [$it]" }
            }
        }
    }

    open fun logStateDiff(oldState: TState, newState: TState) {
    }
    //endregion

    //region Хуки
    /**
     * Задает событие, вызываемое ДО начала основной обработки поступившего экшена
     *
     * @param action исходный экшен
     * @param state исходное состояние экрана
     */
    open fun onBeforeDispatch(action: TAction, state: TState) {}

    /**
     * Задает событие, вызываемое ПОСЛЕ основной обработки поступившего экшена. На этом этапе новое состояние уже есть
     *
     * @param action исходный экшен
     * @param state новое состояние экрана
     */
    open fun onAfterDispatch(action: TAction, state: TState) {}
    //endregion

}
