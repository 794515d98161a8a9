/*
 * Function reference to Segment's top-level logError, usable as a one-argument callback that logs
 * a Throwable and returns Unit.
 */
package valvovia

import com.segment.analytics.kotlin.core.logError
import kotlin.jvm.internal.FunctionReferenceImpl

class LogErrorReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    override operator fun invoke(it: Any?): Any? {
        // A null or non-Throwable argument makes this cast throw instead of logging.
        logError(it as Throwable)
        return Unit
    }

    companion object {
        // Reference to the top-level logError function of the Segment telemetry file
        @JvmField
        val INSTANCE = LogErrorReference(
            1,
            Class.forName(
                "com.segment.analytics.kotlin.core.TelemetryKt",
                false,
                LogErrorReference::class.java.classLoader
            ),
            "logError",
            "logError(Ljava/lang/Throwable;)V",
            1
        )
    }
}
