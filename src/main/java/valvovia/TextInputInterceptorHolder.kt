package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.a

/**
 * Holds the current text input interceptor together with the holder of the enclosing one.
 */
class TextInputInterceptorHolder(
    interceptor: PlatformTextInputInterceptor,
    val parent: TextInputInterceptorHolder?
) {
    /**
     * Compose state, so a replaced interceptor is seen by snapshot readers and the next session
     * uses it.
     */
    val interceptorState: MutableState<PlatformTextInputInterceptor> = mutableStateOf(interceptor)

    suspend fun runInterceptor(
        view: Owner,
        block: suspend PlatformTextInputSessionScope.() -> Nothing
    ): Nothing = a(view, parent) {
        // Captured because run rebinds this to the interceptor. block runs on a scope that
        // forwards to the session scope but sends startInputMethod through the interceptor.
        val sessionScope = this
        interceptorState.value.run {
            val interceptor = this
            object : PlatformTextInputSessionScope by sessionScope {
                override suspend fun startInputMethod(
                    request: PlatformTextInputMethodRequest
                ): Nothing = interceptor.interceptStartInputMethod(request, sessionScope)
            }.block()
        }
    }
}
