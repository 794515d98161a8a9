/*
 * Adapts a typed predicate: test ignores obj, casts argument to T unchecked, and returns the
 * predicate's answer. hashCode and toString come from the predicate.
 */
package valvovia

import kotlin.reflect.KClass

internal class PredicateClassFilter<T : Any>(
    clazzT: KClass<out T>,
    private val predicate: (T) -> Boolean
) :
    PredicateProxyHandler(clazzT) {
    @Suppress("UNCHECKED_CAST")
    override fun test(
        obj: Any,
        argument: Any
    ) = predicate(argument as T)

    override fun hashCode() = predicate.hashCode()

    override fun toString() = predicate.toString()
}
