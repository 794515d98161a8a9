/*
 * Base for delegates that each handle one player action type: a subclass gets a state supplier
 * plus the action in consume and reaches the shared player through the injected wrapper pool.
 */
package one.premier.features.player.middlewares.delegates.feature

import one.premier.base.injector.Injector
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.wrapper.PlayerWrapper
import one.premier.features.player.wrapper.PlayerWrapperPool
import ru.renritec.player.core.player.CorePlayer

abstract class AbstractPlayerActionDelegate<S : PlayerState, A : PlayerAction> {
    /**
     * Resolved from the injector on first access, so constructing a delegate does not need the
     * pool yet.
     */
    private val playerWrapperPoolProvider = lazy {
        Injector.inject(null, PlayerWrapperPool::class.java)
    }

    /**
     * Read through the pool on every access, so each read reflects the pool's current wrapper and
     * may be null.
     */
    protected val playerWrapper: PlayerWrapper?
        get() = playerWrapperPool.playerWrapper

    protected val player: CorePlayer?
        get() = playerWrapper?.player

    protected val playerWrapperPool: PlayerWrapperPool
        get() = playerWrapperPoolProvider.value

    abstract fun consume(actualState: () -> S, action: A)
}
