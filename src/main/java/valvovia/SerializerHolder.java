/*
 * Holds one kotlinx serialization serializer in a final field set at construction.
 */
package valvovia;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
