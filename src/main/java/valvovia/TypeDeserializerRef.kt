/*
 * Function object that turns a protobuf type into a simple type through the wrapped
 * TypeDeserializer, returning it typed as Any.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

public class TypeDeserializerRef(private val typeDeserializer: TypeDeserializer) : (ProtoBuf.Type) -> Any {
    public override operator fun invoke(typeProto: ProtoBuf.Type): Any = typeDeserializer.simpleType(typeProto)
}
