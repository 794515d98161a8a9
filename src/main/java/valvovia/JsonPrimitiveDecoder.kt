/*
 * Decodes a single JSON element as a one-element structure. `init` pushes the `primitive` tag, so
 * the tree decoder's tag lookup resolves to the wrapped value, and the secondary constructor
 * passes no parent tag.
 */
package valvovia

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

public class JsonPrimitiveDecoder(json: Json, public val value: JsonElement, tag: String?) : AbstractJsonTreeDecoder(json, tag) {
    public constructor(json: Json, primitive: JsonPrimitive) : this(json, primitive, null)

    init {
        pushTag("primitive")
    }

    public override fun a(tag: String): JsonElement {
        // Only the tag pushed in init is accepted; it is compared by identity.
        val valueIsTheOnlyTag: Boolean = tag === "primitive"
        if (!valueIsTheOnlyTag) throw IllegalArgumentException("This input can only handle primitives with 'primitive' tag")
        return value
    }

    public override fun c(): JsonElement {
        return value
    }

    /**
     * Element index 0 is returned on every call regardless of the descriptor.
     */
    public override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return 0
    }
}
