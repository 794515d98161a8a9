/*
 * Wraps ValueParameterDescriptor.declaresDefaultValue as a one-argument function reference,
 * reached through a shared singleton, so callers can ask whether a parameter declares a default
 * value.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

class DeclaresDefaultValueRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<ValueParameterDescriptor, Any?> {
    override fun invoke(p0: ValueParameterDescriptor): Boolean {
        return p0.declaresDefaultValue()
    }

    companion object {
        /**
         * The arity, owner, name and JVM signature passed here describe the referenced member to
         * FunctionReferenceImpl.
         */
        @JvmField
        val INSTANCE: DeclaresDefaultValueRef = DeclaresDefaultValueRef(
            1,
            ValueParameterDescriptor::class.java,
            "declaresDefaultValue",
            "declaresDefaultValue()Z",
            0
        )
    }
}
