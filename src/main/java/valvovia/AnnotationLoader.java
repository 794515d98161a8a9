/*
 * Lazily supplies annotation descriptors for a deserialized callable member. invoke gets a proto
 * container from the deserializer, then asks the components' annotation-and-constant loader for
 * one of two things, chosen by kind: the callable's own annotations or its extension receiver
 * parameter annotations. When no container is found, both paths return an empty list rather than
 * null, so callers can always iterate the result.
 */
package valvovia;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

public final class AnnotationLoader implements Function0 {
    /**
     * Selects the branch in invoke. 0 loads the callable's annotations; any other value loads
     * extension receiver parameter annotations.
     */
    public final int kind;
    public final MemberDeserializer deserializer;
    public final MessageLite proto;
    public final AnnotatedCallableKind callableKind;

    public AnnotationLoader(MemberDeserializer deserializer, MessageLite proto, AnnotatedCallableKind callableKind, int kind) {
        this.kind = kind;
        this.deserializer = deserializer;
        this.proto = proto;
        this.callableKind = callableKind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MemberDeserializer memberDeserializer = this.deserializer;
                ProtoContainer container = memberDeserializer.a(memberDeserializer.a.getContainingDeclaration());
                // Only this path copies the loader's result into a List with toList. A null
                // container short-circuits to null, which the next line replaces with an empty
                // list.
                List list = container != null ? CollectionsKt___CollectionsKt.toList(memberDeserializer.a.getComponents().getAnnotationAndConstantLoader().loadCallableAnnotations(container, this.proto, this.callableKind)) : null;
                return list == null ? CollectionsKt__CollectionsKt.emptyList() : list;
            default:
                MemberDeserializer extensionDeserializer = this.deserializer;
                ProtoContainer receiverContainer = extensionDeserializer.a(extensionDeserializer.a.getContainingDeclaration());
                // Here the loader's list is returned as given, without copying.
                List<AnnotationDescriptor> loadExtensionReceiverParameterAnnotations = receiverContainer != null ? extensionDeserializer.a.getComponents().getAnnotationAndConstantLoader().loadExtensionReceiverParameterAnnotations(receiverContainer, this.proto, this.callableKind) : null;
                return loadExtensionReceiverParameterAnnotations == null ? CollectionsKt__CollectionsKt.emptyList() : loadExtensionReceiverParameterAnnotations;
        }
    }
}
