/*
 * Turns the serialized member data for one name into descriptors: kind 0 loads functions, kind 1
 * loads properties, and any other value loads a type alias. The bytes come from the store's
 * per-name maps and are parsed with the scope's deserialization context. They are then loaded
 * through its memberDeserializer, and each list is passed to the scope's non-declared step and
 * compacted.
 */
package valvovia

import java.io.ByteArrayInputStream
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.`DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1`
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt

class MemberDescriptorLoader(
    private val store: MemberProtoStore,
    private val kind: Int
) : (Name) -> Any? {
    override fun invoke(name: Name): Any? {
        when (kind) {
            0 -> {
                val parser = ProtoBuf.Function.PARSER
                val scope = store.scope
                // The generated sequence keeps reading delimited messages from the byte stream
                // until the producer returns null. A name absent from the map yields an empty
                // list.
                val funProtos = store.functionBytes[name]?.let { bytes ->
                    generateSequence(
                        `DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1`(parser, ByteArrayInputStream(bytes), scope)
                    ).toList()
                } ?: emptyList()

                val descriptors = ArrayList<SimpleFunctionDescriptor>(funProtos.size)
                for (proto in funProtos) {
                    val member = scope.c.memberDeserializer.loadFunction(proto)
                    // Loaded functions that the scope reports as unavailable are dropped before
                    // the list is built.
                    if (scope.isDeclaredFunctionAvailable(member)) {
                        descriptors.add(member)
                    }
                }
                // This runs after the declared members are collected and gets the same list, so
                // any changes it makes to the list reach the compacted result.
                scope.computeNonDeclaredFunctions(name, descriptors)
                return CollectionsKt.compact(descriptors)
            }
            1 -> {
                val parser = ProtoBuf.Property.PARSER
                val scope = store.scope
                val propProtos = store.propertyBytes[name]?.let { bytes ->
                    generateSequence(
                        `DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1`(parser, ByteArrayInputStream(bytes), scope)
                    ).toList()
                } ?: emptyList()

                val descriptors = ArrayList<PropertyDescriptor>(propProtos.size)
                for (proto in propProtos) {
                    // A null from loadProperty is skipped rather than added.
                    scope.c.memberDeserializer.loadProperty(proto)?.let { descriptors.add(it) }
                }
                scope.computeNonDeclaredProperties(name, descriptors)
                return CollectionsKt.compact(descriptors)
            }
            else -> {
                val scope = store.scope
                val typeAliasProto = store.typeAliasBytes[name]?.let { bytes ->
                    ProtoBuf.TypeAlias.parseDelimitedFrom(
                        ByteArrayInputStream(bytes),
                        scope.c.components.extensionRegistryLite
                    )
                }
                // This yields null when no bytes are stored for the name.
                return typeAliasProto?.let { scope.c.memberDeserializer.loadTypeAlias(it) }
            }
        }
    }
}
