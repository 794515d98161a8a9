/*
 * Wraps one suspend call, chosen by arg, over a single receiver. Mode 0 proceeds the receiver as a
 * Ktor PipelineContext. Mode 1 and every other value pass the receiver to one of two static
 * functions of WebSocketClientRepositoryImpl. Each branch casts the receiver, so an arg that does
 * not match the receiver's type throws ClassCastException.
 */
package valvovia

import io.ktor.util.pipeline.PipelineContext
import one.premier.core.websocket.impl.data.WebSocketClientRepositoryImpl

/**
 * Функциональные ссылки на [PipelineContext.proceed] и на функции подключения
 * [WebSocketClientRepositoryImpl].
 */
internal class PipelineFunctionReference(private val arg: Int, val receiver: Any) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when(arg){
            0 -> {
                (receiver as PipelineContext<*, *>).proceed()
                // Returns Unit instead of the result of proceed.
                Unit
            }
            1 -> {
                WebSocketClientRepositoryImpl.`access$createSocketListener$lambda$10$connect`(
                    receiver as WebSocketClientRepositoryImpl
                )
            }
            else ->{
                WebSocketClientRepositoryImpl.`access$createSocketListener$lambda$10$connect$9`(
                    receiver as WebSocketClientRepositoryImpl
                )
            }
        }
    }
}
