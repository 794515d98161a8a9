package valvovia

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.cast

// Invocation handler for a proxied predicate: "test" is forwarded to [test] with the argument
// cast to [clazz]; equals, hashCode and toString are answered here, anything else is rejected.
abstract class PredicateProxyHandler(
    val clazz: KClass<*>,
) : InvocationHandler {

    abstract fun test(obj: Any, argument: Any): Boolean

    final override fun invoke(obj: Any, method: Method, args: Array<out Any?>?): Any {
        val booleanType = Boolean::class.javaPrimitiveType
        // Methods match on name, return type and argument count, so any other overload reaches the
        // exception below.
        if (method.name == "test" && method.returnType == booleanType && args != null && args.size == 1) {
            // An argument that is not a clazz instance throws ClassCastException.
            return test(obj, clazz.cast(args[0]))
        }
        if (method.name == "equals" && method.returnType == booleanType && args != null && args.size == 1) {
            // equals(null) throws NullPointerException; otherwise the proxy equals only itself.
            val other = args[0]!!
            return obj === other
        }
        if (method.name == "hashCode" && method.returnType == Int::class.javaPrimitiveType && args == null) {
            // hashCode and toString come from this handler, not from the proxy object.
            return hashCode()
        }
        if (method.name != "toString" || method.returnType != String::class.java || args != null) {
            throw UnsupportedOperationException("Unexpected method call object:$obj, method: $method, args: $args")
        }
        return toString()
    }
}
