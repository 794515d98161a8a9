/*
 * Declares the operations a protobuf lite codec needs for extensions: looking one up by field
 * number in a registry, getting a message's extension metadata, parsing an extension value from
 * input into the given extension holder and unknown fields, and writing one extension entry.
 * Subclasses supply every behavior.
 */
package valvovia;

import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.MessageLite;

import java.io.IOException;
import java.util.Map;

public abstract class ProtoExtensionAccessor {
    public abstract GeneratedMessageLite.GeneratedExtension findExtensionByNumber(ExtensionRegistryLite extensionRegistryLite, MessageLite messageLite, int number);

    public abstract androidx.datastore.preferences.protobuf.A0 getMapEntryMetadata(Object message);

    public abstract Object parseExtension(Object message, androidx.datastore.preferences.protobuf.s input, GeneratedMessageLite.GeneratedExtension generatedExtension, ExtensionRegistryLite extensionRegistryLite, androidx.datastore.preferences.protobuf.A0 extensions, Object unknownFields, androidx.datastore.preferences.protobuf.r1 fieldSchema) throws IOException;

    public abstract void serializeExtension(ProtoWriter protoWriter, Map.Entry entry) throws IOException;
}
