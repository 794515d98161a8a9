package valvovia

import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.parameterizedTypeArguments

/**
 * Lazily computed values of a KTypeImpl: kind 0 converts its type,
 * other kinds give the parameterized type arguments of its Java type.
 */
internal class KTypeArgumentsProvider(
    private val kind: Int,
    private val type: KTypeImpl,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> type.a(type.b)
        else -> {
            // The !! throws NullPointerException when javaType is null, so any kind but 0 needs
            // one.
            val jt = type.javaType!!
            jt.parameterizedTypeArguments
        }
    }
}
