/*
 * Decodes a JSON array as a structure whose element names are the positions written as strings,
 * and reads each element back by parsing that name into an index.
 */
package valvovia

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

public class JsonArrayDecoder(json: Json, public val array: JsonArray) : JsonTreeDecoderBase(json, null) {
	public val elementCount: Int = array.size
	public var index: Int = -1

	/**
	 * Returns 0 up to size-1 in turn and then -1 to end. Two elements give 0, 1, -1, and an empty
	 * array gives -1 at once.
	 */
	override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
		if (this.index < this.elementCount - 1) {
			this.index++
			return this.index
		}
		return -1
	}

	public override fun elementName(descriptor: SerialDescriptor, index: Int): String {
		return index.toString()
	}

	override fun getElement(tag: String): JsonElement {
		return this.array[Integer.parseInt(tag)]
	}

	override fun currentElement(): JsonElement {
		return this.array
	}
}
