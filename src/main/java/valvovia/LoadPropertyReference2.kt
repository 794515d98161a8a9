/*
 * Exposes MemberDeserializer.loadProperty as a reusable two-argument function object, with arity 2
 * and a signature string describing the referenced method.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

internal object LoadPropertyReference2 : FunctionReferenceImpl(
    2,
    MemberDeserializer::class.java,
    "loadProperty",
    "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;",
    0
), (Any?, Any?) -> Any? {

    /**
     * Arguments are cast, so wrong types throw ClassCastException; the second loadProperty
     * argument is always false.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? =
        (p0 as MemberDeserializer).loadProperty(p1 as ProtoBuf.Property, false)
}
