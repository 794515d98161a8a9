package valvovia

import androidx.compose.runtime.State

/**
 * Passes a float to a callback, read from a [State] for kinds 0 and 1 and taken directly otherwise.
 */
class FloatStateCollector(
    val kind: Int,
    val handler: Any
) {
    operator fun invoke(
        f: Float
    ) = when (kind) {
        // Kinds 0 and 1 read the state on every call, so the latest stored callback gets the
        // value.
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (handler as State<(Float) -> Unit>).value.invoke(f)
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (handler as State<(Float) -> Unit>).value.invoke(f)
        }
        else -> {
            // Here the handler must be the callback itself, otherwise the cast throws.
            @Suppress("UNCHECKED_CAST")
            (handler as (Float) -> Unit)(f)
        }
    }
}
