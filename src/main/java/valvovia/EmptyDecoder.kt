/*
 * A decoder with no input and no registered serializers, in which every structure ends before any
 * element is read.
 */
package valvovia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

@OptIn(ExperimentalSerializationApi::class)
public object EmptyDecoder : AbstractDecoder() {
    /**
     * Returning DECODE_DONE on the first call means a class decoded here receives no field values
     * from it.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = CompositeDecoder.DECODE_DONE
    override val serializersModule: SerializersModule = EmptySerializersModule()
}
