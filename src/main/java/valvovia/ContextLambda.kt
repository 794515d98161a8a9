/*
 * Defers a Context-based action until invoked: kind 0 returns the result of
 * _Utils.getSafeCacheDir, and every other kind calls RuStoreUtils.showOpenAppError and returns
 * Unit.
 */
package valvovia

import android.content.Context
import coil.util._Utils
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.core.util.RuStoreUtils

class ContextLambda(val context: Context, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> _Utils.getSafeCacheDir(context)
        // Kinds 1, 2, 3 and any other value, including negatives, all run the same error display.
        1 -> {
            RuStoreUtils.showOpenAppError(context)
            Unit
        } 2 -> {
            RuStoreUtils.showOpenAppError(context)
            Unit
        } 3 -> {
            RuStoreUtils.showOpenAppError(context)
            Unit
        } else -> {
            RuStoreUtils.showOpenAppError(context)
            Unit
        }
    }
}
