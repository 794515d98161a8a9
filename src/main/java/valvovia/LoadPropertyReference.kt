/*
 * Exposes MemberDeserializer.loadProperty as a two-argument function object. The shared INSTANCE
 * carries the arity, owner class, name and JVM signature that FunctionReferenceImpl uses to
 * describe the reference.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

class LoadPropertyReference : FunctionReferenceImpl, Function2<MemberDeserializer, ProtoBuf.Property, Any?> {

    companion object {

        @JvmField
        val INSTANCE = LoadPropertyReference(
            2,
            MemberDeserializer::class.java,
            "loadProperty",
            "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;",
            0
        )
    }

    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        owner,
        name,
        signature,
        flags
    )

    override fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Property): PropertyDescriptor?
    {
        // The second argument is always false, so callers cannot choose its value through this
        // reference.
        return p0.loadProperty(p1, false)
    }
}
