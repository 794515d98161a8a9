/*
 * One suspend lambda class serves six side effects chosen by branch, each taking one argument and
 * finishing in a single step. invoke builds a fresh instance through create, which carries the
 * branch and stores the argument in value, then runs its body directly. Branches 2 and 4 return a
 * Boolean, and the others return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.datastore.core.Final
import androidx.datastore.core.State
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.SharingCommand
import one.premier.core.vpn.entity.VpnState
import one.premier.core.vpn.impl.data.VpnRepositoryImpl
import ru.renritec.adsdk.sdk.AdSdk

class SideEffectLambda(arity: Int, private val branch: Int, continuation: Continuation<Any?>?) :
    SuspendLambda(arity, continuation), Function2<Any?, Any?, Any?> {
    private var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A branch outside 0..5 is treated as 5, the VpnState logger.
        val lambda = when (this.branch) {
            0 -> SideEffectLambda(2, 0, completion as Continuation<Any?>)
            1 -> SideEffectLambda(2, 1, completion as Continuation<Any?>)
            2 -> SideEffectLambda(2, 2, completion as Continuation<Any?>)
            3 -> SideEffectLambda(2, 3, completion as Continuation<Any?>)
            4 -> SideEffectLambda(2, 4, completion as Continuation<Any?>)
            else -> SideEffectLambda(2, 5, completion as Continuation<Any?>)
        }
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = when (this.branch) {
            0 -> create(p1 as Player?, p2 as Continuation<*>)
            1 -> create(p1 as Function0<*>?, p2 as Continuation<*>)
            2 -> create(p1 as State<*>?, p2 as Continuation<*>)
            3 -> create(p1 as String?, p2 as Continuation<*>)
            4 -> create(p1 as SharingCommand?, p2 as Continuation<*>)
            else -> create(p1 as VpnState?, p2 as Continuation<*>)
        }
        // Runs the new instance's body at once with a Unit success, so an exception thrown by a
        // branch reaches the caller of invoke.
        return (lambda as SideEffectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed resumption before any branch runs.
        result.getOrThrow()
        return when (this.branch) {
            0 -> {
                // Only an ExoPlayer is bound to the ad SDK; any other Player, or null, is ignored.
                val player = (value as Player?) as? ExoPlayer
                if (player != null) {
                    AdSdk.player.bind(player)
                }
                Unit
            }

            1 -> {
                (value as Function0<*>).invoke()
                Unit
            }

            2 -> {
                (value as State<*>?) !is Final<*>
            }

            3 -> {
                (value as String?)
                Unit
            }

            4 -> {
                (value as SharingCommand?) != SharingCommand.START
            }

            else -> {
                val state = value as VpnState?
                VpnRepositoryImpl.logger.message("VpnState: $state")
                Unit
            }
        }
    }
}
