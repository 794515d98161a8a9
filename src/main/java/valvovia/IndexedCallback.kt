package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

/**
 * Either calls [target] with [index] or returns the value parameter of [target] at [index], depending on [kind].
 */
class IndexedCallback(
    val target: Any?,
    val index: Int,
    val kind: Int
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kind 0 drops the callback's result and always yields Unit. Other kinds throw if the
        // index is out of range.
        0 -> {
            (target as Function1<Int, Any?>).invoke(index)
            Unit
        }
        else -> (target as CallableMemberDescriptor).valueParameters[index]
    }
}
