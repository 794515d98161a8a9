package valvovia

import kotlin.reflect.KClass

internal class PredicateClassFilter<T : Any>(
    clazzT: KClass<out T>,
    private val predicate: (T) -> Boolean
) :
    PredicateProxyHandler<T>(clazzT) {
    /**
     * obj is ignored; only the typed parameter reaches predicate.
     */
    override fun matches(
        obj: Any,
        parameter: T
    ) = predicate(parameter)

    /**
     * Filters sharing one predicate get the same hash and text.
     */
    override fun hashCode() = predicate.hashCode()

    override fun toString() = predicate.toString()
}
