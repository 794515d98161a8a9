/*
 * Implements annotation instances as dynamic proxies. Every call on the proxy goes to invoke:
 * annotationType, hashCode and toString are answered from the fields, equals is compared member by
 * member, and any other method's result is found by looking up its name in values. The hash code
 * and string come from the supplied Lazy fields instead of being rebuilt on each call.
 */
package valvovia

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/** Proxy handler that backs an annotation instance with a map of member values. */
class AnnotationInvocationHandler(
    @JvmField val annotationType: Class<*>,
    @JvmField val values: Map<String, Any?>,
    @JvmField val toStringLazy: Lazy<String>,
    @JvmField val hashCodeLazy: Lazy<Int>,
    @JvmField val memberMethods: List<Method>
) : InvocationHandler {

    /**
     * Dispatch uses only the method name, and the three names in the when return before any
     * argument is looked at.
     */
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        val name = method.name
        when (name) {
            "annotationType" -> return annotationType
            "hashCode" -> return hashCodeLazy.value
            "toString" -> return toStringLazy.value
        }
        // Only equals with exactly one argument is handled here; any other arity falls through to
        // the values lookup.
        if (name == "equals" && args != null && args.size == 1) {
            val single = args.single()
            // A null argument, a non-annotation, or an annotation of another class yields false
            // before any member is read.
            if ((single as? Annotation)?.annotationClass?.java != annotationType) {
                return false
            }
            // Equal only when every member value matches, comparing arrays by content
            return memberMethods.all { member ->
                val value = values[member.name]
                // The other value is read by calling the member accessor on the argument, so any
                // implementation of the same annotation type can be compared, not only proxies of
                // this handler.
                val otherValue = member.invoke(single)
                // Array<*> goes through shallow Arrays.equals, so arrays nested inside it are
                // compared by identity.
                when (value) {
                    is BooleanArray -> Arrays.equals(value, otherValue as BooleanArray)
                    is CharArray -> Arrays.equals(value, otherValue as CharArray)
                    is ByteArray -> Arrays.equals(value, otherValue as ByteArray)
                    is ShortArray -> Arrays.equals(value, otherValue as ShortArray)
                    is IntArray -> Arrays.equals(value, otherValue as IntArray)
                    is FloatArray -> Arrays.equals(value, otherValue as FloatArray)
                    is LongArray -> Arrays.equals(value, otherValue as LongArray)
                    is DoubleArray -> Arrays.equals(value, otherValue as DoubleArray)
                    is Array<*> -> Arrays.equals(value, otherValue as Array<*>)
                    else -> value == otherValue
                }
            }
        }
        // Reached by any name outside the built-ins, a one-argument equals and the keys of values;
        // the message lists the arguments, or an empty list when args is null.
        if (!values.containsKey(name)) {
            throw KotlinReflectionInternalError("Method is not supported: " + method + " (args: " + (args ?: arrayOfNulls<Any>(0)).toList() + ")")
        }
        return values[name]
    }
}
