package gpm.tnt_premier.usecases

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 *
 * Пример использования
 *
 * UDT
 * class Data(val text :String)
 *
 * class SomeExampleUseCase: MutableStateFlowUseCase<Data, String>() {
 *
 *     override suspend fun updateState(params: String?): Data {
 *         return Data(params ?: "Hello UDT by update state")
 *         //WTF for task for a long time
 *     }
 *     /// for start
 *     fun setUpDefaultState(){
 *
 *         //1 step
 *
 *         initStateFlow(Data("Default")) //call if you wont use default value from updateState
 *
 *         //2 step
 *
 *         updateByParams(null) // for start with default data
 *
 *         умничка, молодец, и когда нибудь дойдет до цели
 *     }
 *
 *     fun onClick(){
 *         GlobalScope.launch {
 *             updateByParams("Hello UDT!!!")
 *         }
 *         //utilities thread return data
 *      }
 *
 *     fun useState() {
 *
 *         // do state.value
 *
 *         getState().collect { flow ->
 *                 flow.db++
 *         }
 *
 *         // do observer from first thread with -return- data state
 *     }
 * }
 *
 */
@Deprecated(message = "Проба, нужна доработка")
public abstract class MutableStateFlowUseCase<T, Params> : StateFlowUseCase<T, Params>() {


    /**
     * Set only by provideStateFlow; reading value before initStateFlow throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mutableStateFlow: MutableStateFlow<T>


    override var value: T
        get() = mutableStateFlow.value
        set(v) {
            mutableStateFlow.value = v
        }

    final override fun provideStateFlow(initialValue:T): StateFlow<T> {
        mutableStateFlow = MutableStateFlow(initialValue)
        return mutableStateFlow
    }

    suspend fun updateByParams(params: Params?) {
        // A newer call cancels this call's job, so this await throws and a stale result is never
        // assigned.
        value = executeAsync(params) { updateState(it) }
    }

    /**
     * @param value - Update flow with value
     * @return value
     */
    fun updateByValue(value: T): T {
        // Retries when another writer changes the flow between reading the value and comparing it.
        while (!mutableStateFlow.compareAndSet(mutableStateFlow.value, value)) {
            // retry if there is a concurrent update
        }
        // Returns the argument, not a fresh read of the flow.
        return value
    }


    /***
     * extend function update data
     */
    protected abstract suspend fun updateState(params: Params?): T
}
