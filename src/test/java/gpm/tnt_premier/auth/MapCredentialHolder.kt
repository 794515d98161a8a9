package gpm.tnt_premier.auth

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * A CredentialHolder for tests whose properties live in a map, while the interface's own rules
 * (isAuthorized, canWatchByAge, clear, updateAuthData, ...) run as written.
 */
object MapCredentialHolder {

    fun create(vararg values: Pair<String, Any?>): CredentialHolder {
        // Keys are property names; "isX" flags may be given as "isX" or "x".
        val map = values.associate { (key, value) -> key(key) to value }.toMutableMap()
        return Proxy.newProxyInstance(
            CredentialHolder::class.java.classLoader, arrayOf(CredentialHolder::class.java),
        ) { proxy, method, args ->
            val name = method.name
            when {
                method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray()))
                name == "toString" -> "MapCredentialHolder$map"
                name == "hashCode" -> System.identityHashCode(proxy)
                name == "equals" -> proxy === args?.get(0)
                name.startsWith("set") && args?.size == 1 -> { map[key(name)] = args[0]; null }
                else -> {
                    map[key(name)] ?: when (method.returnType) {
                        java.lang.Boolean.TYPE -> false
                        java.lang.Long.TYPE -> 0L
                        java.lang.Integer.TYPE -> 0
                        String::class.java -> ""
                        else -> null
                    }
                }
            }
        } as CredentialHolder
    }

    private fun key(name: String): String {
        val prefix = listOf("get", "set", "is").firstOrNull { name.startsWith(it) && name.getOrNull(it.length)?.isUpperCase() == true }
        return if (prefix == null) name else name.removePrefix(prefix).replaceFirstChar { it.lowercase() }
    }
}
