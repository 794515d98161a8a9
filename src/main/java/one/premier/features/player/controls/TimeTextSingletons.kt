package one.premier.features.player.controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import valvovia.ComposeLambdaDispatcher3

object TimeTextSingletons {

    /**
     * Created once, when the object is first used, so every call to getLambda1 returns this same
     * instance.
     */
    private val lambda_1: ComposableLambda =
        composableLambdaInstance(-1152508717, false, ComposeLambdaDispatcher3(11))

    /**
     * The cast is unchecked. The Function4 parameter types are not verified here, so callers must
     * pass a Modifier, a String, a Composer and an Int in that order.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun getLambda1(): Function4<Modifier, String, Composer, Int, Unit> {
        return lambda_1 as Function4<Modifier, String, Composer, Int, Unit>
    }
}
