/*
 * Routes one argument to the stored two-argument action according to caseId, unpacking it first.
 * Pointer changes become the change plus its position delta or one axis of it, and prefetch
 * results become index and size. Indexed values become index and value, and animation scopes
 * become value and velocity. Cases 0, 1 and 7 hand the action to other APIs instead of calling it
 * here.
 */
package valvovia

import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import com.misavel.prevention.mobile_kit.KfpActivateResult
import gpm.tnt_premier.features.account.presentationlayer.handleCaptchaResult
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.statement.HttpResponse
import ru.ralveto.sdk.kfp.AntiFraudWrapper

// Adapts a two-argument callback to several one-argument callers, picked by caseId
class MultiActionLambda6(
    @JvmField val caseId: Int,
    @JvmField val action: Function2<Any?, Any?, Any?>,
) : Function1<Any?, Any?> {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        val caseId = this.caseId
        val action = this.action
        // A caseId that does not match the argument's type fails with ClassCastException; any
        // caseId above 8 or below 0 takes the animation branch.
        return when (caseId) {
            0 -> AntiFraudWrapper.onActivateResult(action, argument as KfpActivateResult)
            1 -> {
                handleCaptchaResult(argument as ActivityResult, action)
                Unit
            }
            2 -> {
                val change = argument as PointerInputChange
                action.invoke(change, change.positionChange())
                // The change is consumed after the action runs, so the action still sees it
                // unconsumed.
                change.consume()
                Unit
            }
            3 -> {
                val change = argument as PointerInputChange
                action.invoke(change, change.positionChange().x)
                change.consume()
                Unit
            }
            4 -> {
                val change = argument as PointerInputChange
                action.invoke(change, change.positionChange().y)
                change.consume()
                Unit
            }
            5 -> {
                val scope = argument as LazyListPrefetchResultScope
                action.invoke(scope.index, scope.mainAxisSize)
                Unit
            }
            6 -> {
                val change = argument as PointerInputChange
                action.invoke(change, change.positionChange().y)
                change.consume()
                Unit
            }
            7 -> {
                val config = argument as ResponseObserverConfig
                val plugin = ResponseObserver
                // The action is installed as the response handler and is not called here.
                config.responseHandler = action as suspend (HttpResponse) -> Unit
                Unit
            }
            8 -> {
                val value = argument as IndexedValue<*>
                // Only this case returns the action's own result, cast to Boolean; case 0 returns
                // onActivateResult's value and the rest return Unit.
                val result = action.invoke(value.index, value.value) as Boolean
                result
            }
            else -> {
                val scope = argument as AnimationScope<*, *>
                action.invoke(scope.value, (scope.velocityVector as AnimationVector1D).value)
                Unit
            }
        }
    }
}
