/*
 * Wraps MemberDeserializer.loadFunction as a reusable two-argument function reference, taking a
 * deserializer and a protobuf function message and returning the loaded descriptor.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

class LoadFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
), Function2<MemberDeserializer, ProtoBuf.Function, Any?> {
    override fun invoke(memberDeserializer: MemberDeserializer, function: ProtoBuf.Function): SimpleFunctionDescriptor = memberDeserializer.loadFunction(function)
    companion object {
        // The shared instance carries arity 2, the owner class, the name and the JVM signature
        // that describe this reference, and @JvmField exposes it as a static field.
        @JvmField
        val loadFunctionRef = LoadFunctionReference(
            2,
            MemberDeserializer::class.java,
            "loadFunction",
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
            0
        )
    }
}
