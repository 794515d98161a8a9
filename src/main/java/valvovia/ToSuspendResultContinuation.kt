/*
 * Calls the RuStore toSuspendResult helper with null and returns its result.
 */
package valvovia

import ru.rustore.sdk.core.util.toSuspendResult

suspend fun ToSuspendResultContinuation() =
    toSuspendResult(null)
