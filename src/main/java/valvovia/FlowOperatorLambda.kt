/*
 * Inline collector helpers that each emit one value downstream. The value is either the result of
 * a one- or two-argument suspend operand, or a SessionData wrapping a newly generated session when
 * an error is handled.
 */
package valvovia

import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
private suspend inline fun FlowCollector<Any?>.flowOperatorLambda(operand: suspend (Any?) -> Any?, value: Any?) {
    emit(operand(value))
}

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
private suspend inline fun FlowCollector<Any?>.flowOperatorLambdaPair(operand: suspend (Any?, Any?) -> Any?, values: Array<Any?>) {
    // Only the first two array elements become the operand's arguments; any further elements are
    // ignored.
    emit(operand(values[0], values[1]))
}

private suspend inline fun FlowCollector<Any?>.flowOperatorLambdaSession(repo: SharedSessionRepositoryImpl, error: Throwable) {
    val sessionDetails = repo.b.generateNewSession(null)
    val data = SessionData(sessionDetails, null)
    error.message
    data.sessionDetails.sessionId
    emit(data)
}
