// Stand-in for the outside "march" state-machine runtime (vendored SDK under ru.evtatia.sdk.march,
// not served by any registry): only the members the project's features call.
package ru.evtatia.sdk.march

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

/** What a feature's logic may use: show a state and wait for the next action, show an effect, wait for an action. */
class RuntimeViewModelDependencies<STATE, ACTION, EFFECT>(
    val showState: suspend (STATE) -> ACTION,
    val showEffect: suspend (EFFECT) -> Unit,
    val source: suspend () -> ACTION
)

/**
 * Runs a feature: starts from [initial], then feeds each action won by the current step's inputs
 * through the logic made by [logic], publishing states and effects; outputs run on the view model's scope.
 */
class RuntimeViewModel<STATE, ACTION, EFFECT>(
    val featureName: String,
    initial: RuntimeViewModelDependencies<STATE, ACTION, EFFECT>.() -> Out<STATE, ACTION>,
    logic: RuntimeViewModelDependencies<STATE, ACTION, EFFECT>.() -> (STATE, ACTION) -> Out<STATE, ACTION>
) : ViewModel() {

    private val actions = Channel<ACTION>(Channel.UNLIMITED)
    // Only the latest state matters to a view, so a slow collector never holds the feature up.
    private val stateFlow = MutableSharedFlow<STATE>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val effectChannel = Channel<EFFECT>(Channel.UNLIMITED)
    private val exceptionChannel = Channel<Throwable>(Channel.UNLIMITED)

    val states: Flow<STATE> = stateFlow.asSharedFlow()
    val effects: Flow<EFFECT> = effectChannel.receiveAsFlow()
    val exceptions: Flow<Throwable> = exceptionChannel.receiveAsFlow()

    private val dependencies = RuntimeViewModelDependencies<STATE, ACTION, EFFECT>(
        showState = { state ->
            stateFlow.emit(state)
            actions.receive()
        },
        showEffect = { effect -> effectChannel.send(effect) },
        source = { actions.receive() }
    )

    init {
        viewModelScope.launch(CoroutineName(featureName)) {
            val reduce = dependencies.logic()
            var out = dependencies.initial()
            while (true) {
                runOutputs(out)
                val action = nextAction(out)
                out = try {
                    reduce(out.state, action)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    exceptionChannel.send(e)
                    Out(out.state, emptyList(), emptyList())
                }
            }
        }
    }

    /** Passes a user action to the running feature. */
    fun handleAction(action: ACTION) {
        actions.trySend(action)
    }

    private fun runOutputs(out: Out<STATE, ACTION>) {
        out.outputs.forEach { output ->
            viewModelScope.launch(CoroutineName(featureName)) {
                try {
                    output()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    exceptionChannel.send(e)
                }
            }
        }
    }

    /** The first of the step's inputs to answer gives the next action; a step with none waits for the user. */
    private suspend fun nextAction(out: Out<STATE, ACTION>): ACTION {
        val inputs = out.inputs.ifEmpty { listOf(dependencies.source) }
        return try {
            if (inputs.size == 1) {
                inputs[0]()
            } else {
                coroutineScope {
                    val running = inputs.map { input -> async { input() } }
                    val first = select { running.forEach { deferred -> deferred.onAwait { it } } }
                    running.forEach { it.cancel() }
                    first
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionChannel.send(e)
            actions.receive()
        }
    }
}
