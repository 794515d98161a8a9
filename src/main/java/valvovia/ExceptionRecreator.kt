package valvovia

import java.lang.reflect.Constructor

/**
 * Creates a new exception through [throwableConstructor] from the given cause.
 * [variant] selects the constructor shape: (message, cause), (message), (cause) or no arguments;
 * where the constructor takes no cause, it is set with [Throwable.initCause].
 */
class ExceptionRecreator(
    val throwableConstructor: Constructor<*>,
    val variant: Int
) : (Throwable) -> Throwable {
    /**
     * The constructor's parameters must match the variant's shape, or newInstance throws.
     */
    override fun invoke(p1: Throwable): Throwable {
        return when (variant) {
            0 -> throwableConstructor.newInstance(p1.message, p1) as Throwable
            // initCause throws IllegalStateException if the constructor has already set a cause.
            1 -> (throwableConstructor.newInstance(p1.message) as Throwable)
                .apply { initCause(p1) }
            2 -> throwableConstructor.newInstance(p1) as Throwable
            else -> (throwableConstructor.newInstance() as Throwable)
                .apply { initCause(p1) }
        }
    }
}
