/*
 * Resolves lookups for a type deserializer, chosen by kind: a classifier or a type alias for a
 * class id index, or the outer type of a protobuf type. Kinds 0 and 1 expect a numeric index, and
 * any other kind expects a ProtoBuf.Type.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.findClassifierAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.descriptors.findTypeAliasAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.outerType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getClassId

class TypeDeserializerLookup(val deserializer: TypeDeserializer, val kind: Int) : (Any?) -> Any? {
    override fun invoke(typeOrClassId: Any?): Any? =
        when (kind) {
            0 -> {
                val classId = deserializer.a.nameResolver.getClassId((typeOrClassId as Number).toInt())
                // Local class ids are deserialized directly instead of being searched for across
                // module dependencies.
                if (classId.isLocal) deserializer.a.components.deserializeClass(classId)
                else deserializer.a.components.moduleDescriptor.findClassifierAcrossModuleDependencies(classId)
            }
            1 -> {
                val classId = deserializer.a.nameResolver.getClassId((typeOrClassId as Number).toInt())
                // A local class id never yields a type alias here, so this lookup returns null for
                // it.
                if (classId.isLocal) null
                else deserializer.a.components.moduleDescriptor.findTypeAliasAcrossModuleDependencies(classId)
            }
            else -> (typeOrClassId as ProtoBuf.Type).outerType(deserializer.a.typeTable)
        }
}
