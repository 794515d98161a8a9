/*
 * One suspend callable whose behaviour is chosen by an integer kind. It covers drag blocks on two
 * anchored draggable states, closing a session, heartbeat cancellation handling, HTTP response
 * receive failures, message parsing errors, and request hook and body transform plugins. invoke
 * copies the stored values or the call arguments into a new instance, and invokeSuspend then casts
 * them back to the types its kind expects. A kind paired with values of other types fails with a
 * ClassCastException.
 */
package valvovia

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material3.internal.`AnchoredDraggableState$draggableState$1`
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.handlers.errorMessage
import com.dorsaren.core.webview.handlers.unknownError
import com.dorsaren.core.webview.messages.MessageParsingException
import com.dorsaren.core.webview.messages.MessagesFacade
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.plugins.api.TransformRequestBodyContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.utils.HttpResponseReceiveFail
import io.ktor.client.utils.HttpResponseReceiveFailed
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import one.premier.features.player.statanalytics.base.timings.processor.TimingsCancellationException
import one.premier.features.player.statanalytics.handheld.handlers.HeartbeatStatHandler

class MultiStepSuspendLambda(
    private val kind: Int,
    private val argument: Any? = null,
    private val payload: Any? = null,
) {

    // Every call runs on a fresh instance holding the values the given kind works with.
    suspend operator fun invoke(first: Any?, second: Any?): Any? =
        if (kind == 0 || kind == 1) {
            // Kinds 0 and 1 ignore both call arguments and keep the values given at construction.
            MultiStepSuspendLambda(kind, argument, payload).invokeSuspend()
        } else if (kind == 2) {
            // For kind 2 the arguments swap roles: first becomes the payload whose session is
            // closed, and second becomes the value returned.
            MultiStepSuspendLambda(kind, second, first).invokeSuspend()
        } else if (kind == 3 || kind == 5) {
            MultiStepSuspendLambda(kind, argument, second).invokeSuspend()
        } else {
            // Kinds 4, 6 and 7 fall here, as does any kind not handled elsewhere, and they take
            // the first argument as payload.
            MultiStepSuspendLambda(kind, argument, first).invokeSuspend()
        }

    suspend fun invokeSuspend(): Any? =
        if (kind == 7) {
            val context = payload as PipelineContext<*, *>
            val block = argument as suspend (Any) -> Unit
            block(context.context)
            Unit
        } else if (kind == 2) {
            // For example, invoke(a, b) closes a's session and returns b.
            val context = payload as SessionHolder
            val source = argument as SessionHolder
            context.session.close()
            source
        } else if (kind == 3) {
            val handler = argument as HeartbeatStatHandler
            val error = payload as Throwable
            // Other errors are ignored, so only a timings cancellation reports the finished
            // interval.
            if (error is TimingsCancellationException) {
                handler.sendIntervalFinished()
                // NonCancellable lets the follow-up block run to completion even though the
                // surrounding coroutine is being cancelled.
                withContext(
                    NonCancellable,
                    ScopedSuspendLambda(handler, error, null, 21) as suspend CoroutineScope.() -> Unit,
                )
            }
            Unit
        } else if (kind == 4) {
            val client = argument as HttpClient
            val pipeline = payload as PipelineContext<*, *>
            try {
                pipeline.proceed()
                Unit
            } catch (error: Throwable) {
                // The failure is published on the client monitor as a receive failure with the
                // call's response. It is then rethrown so callers still see it.
                val call = pipeline.context as HttpClientCall
                client.monitor.raise(
                    HttpResponseReceiveFailed,
                    HttpResponseReceiveFail(call.response, error),
                )
                throw error
            }
        } else if (kind == 5) {
            val messagesFacade = argument as MessagesFacade
            val error = payload as Throwable
            // Only a parsing error carries a request id, so the reply can be tied to the request
            // that failed; a null message is sent as empty text.
            if (error is MessageParsingException) {
                val requestId = error.rawMessage.requestId
                val message = error.message
                messagesFacade.sendMessage(errorMessage(requestId, unknownError(message.orEmpty())))
            } else {
                Log.getName(Throwable())
                error.detailedMessage()
            }
            Unit
        } else if (kind == 6) {
            val context = payload as PipelineContext<*, *>
            val block = argument as suspend OnRequestContext.(Any, Any) -> Unit
            // A fresh hook context is built for each call, with the pipeline's context and subject
            // passed to the block.
            val onRequest = OnRequestContext()
            block(onRequest, context.context, context.subject)
            Unit
        } else if (kind == 0) {
            // Kinds 0 and 1 differ only in which library's anchored draggable state they unwrap
            // before running the block in its drag scope.
            val state = payload as `AnchoredDraggableState$draggableState$1`
            val block = argument as suspend DragScope.() -> Unit
            block(state.dragScope)
            Unit
        } else if (kind == 1) {
            val state = payload as androidx.compose.material.`AnchoredDraggableState$draggableState$1`
            val block = argument as suspend DragScope.() -> Unit
            block(state.dragScope)
            Unit
        } else {
            val context = payload as PipelineContext<Any, Any>
            val block =
                argument as suspend TransformRequestBodyContext.(
                    Any,
                    Any,
                    TypeInfo?,
                ) -> OutgoingContent?
            val transformContext = TransformRequestBodyContext()
            // The declared body type is read from the request builder and handed to the transform
            // block with the pipeline's context and subject.
            val request = context.context as HttpRequestBuilder
            val content =
                block(
                    transformContext,
                    context.context,
                    context.subject,
                    request.bodyType,
                )
            // When the transform returns null, the pipeline subject is left unchanged and no
            // replacement content is passed on.
            if (content != null) {
                context.proceedWith(content)
            }
            Unit
        }

}
