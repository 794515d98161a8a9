package valvovia

import java.util.function.Consumer

// Consumer that forwards each value to the wrapped function; every kind behaves alike.
class ConsumerAdapter2(private val function: Function1<Any?, Any?>, private val kind: Int) :
    Consumer<Any?> {
    override fun accept(t: Any?) {

        // Every branch makes the same call, so kind never changes the outcome, and the function's
        // return value is discarded.
        when (kind) {
            0 -> {
                function.invoke(t);
            }

            1 -> {
                function.invoke(t);
            }

            2 -> {
                function.invoke(t);
            }

            else -> {
                function.invoke(t);
            }

        }
    }
}
