/*
 * Holds the player's current state in a state flow and sends one-shot side effects through a
 * buffered channel. Subclasses supply the middleware and the reducer. Each dispatch runs the
 * middleware first, then reduces from the current value, logs the difference and publishes the
 * result. Side effects are sent from coroutines in the view-model scope, so callers never suspend.
 */
package one.premier.features.player.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.launch
import one.premier.base.flux.IDispatcher
import one.premier.base.injector.Injector
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.data.PlayerState
import one.premier.features.player.utils.printDiff
import one.premier.features.player.wrapper.PlayerWrapper
import one.premier.features.player.wrapper.PlayerWrapperPool
import ru.renritec.player.core.player.CorePlayer

abstract class AbstractPlayerViewModel : ViewModel(), IDispatcher<PlayerAction> {
    /**
     * Resolved through the injector on first access only. The player and playerWrapper getters
     * read through the pool on every call, so they follow whichever wrapper the pool holds at that
     * moment and may be null.
     */
    protected val playerWrapperPool: PlayerWrapperPool by lazy {
        return@lazy Injector.inject(null, PlayerWrapperPool::class.java) as PlayerWrapperPool
    }

    private val mutablePlayerState: MutableStateFlow<PlayerState> =
        MutableStateFlow(PlayerState.NotInited())
    private val playerStateFlow = mutablePlayerState

    /**
     * Received as a flow, each side effect reaches one collector only, unlike the state flow.
     * Effects sent before anyone collects wait in the buffer.
     */
    private val sideEffectChannel = Channel<SideEffect>(Channel.BUFFERED)
    private val sideEffectFlow = sideEffectChannel.receiveAsFlow()


    val playerState: StateFlow<PlayerState>
        get() = playerStateFlow

    val sideEffects: Flow<SideEffect>
        get() = sideEffectFlow

    protected val currentValue: PlayerState
        get() = mutablePlayerState.value

    protected val player: CorePlayer?
        get() = playerWrapper?.player

    protected val playerWrapper: PlayerWrapper?
        get() = playerWrapperPool.playerWrapper


    override fun dispatch(action: PlayerAction) {
        Objects.toString(action)
        applyMiddleware(action)
        // currentValue is read after the middleware has run, so the reducer builds on any state
        // the middleware produced.
        val newState = reduceState(currentValue, action)
        printDiff(currentValue, newState)
        // A state flow does not re-emit a value equal to the one it already holds.
        mutablePlayerState.value = newState
    }

    /**
     * Sending from a launched coroutine keeps callers from suspending when the buffer is full.
     * Once the view-model scope is cancelled, the effect is not sent.
     */
    protected fun emitSideEffect(target: SideEffect) {
        viewModelScope.launch {
            sideEffectChannel.send(target)
        }
    }

    protected abstract fun reduceState(currentState: PlayerState, action: PlayerAction): PlayerState

    protected abstract fun applyMiddleware(action: PlayerAction)
}
