/*
 * Converts PermissionsModel to and from kotlinx.serialization's structured form as four boolean
 * elements. The descriptor names the elements, serialize writes them by index, and deserialize
 * reads indices until the decoder reports it is done. Both directions open and close a structure
 * against the same descriptor. Any format therefore sees fields named readPhoneState,
 * readContacts, readCallLog and accessFineLocation, where the model's location flag appears as
 * accessFineLocation.
 */
package com.misavel.prevention

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Hand-written serializer for PermissionsModel. Element indices 0 to 3 must match the element order in
 * buildPermissionsDescriptor, or encode and decode map fields to the wrong flags.
 */
internal object PermissionsSerializer : KSerializer<PermissionsModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("permissionsSerializer") {
        buildPermissionsDescriptor()
    }

    override fun deserialize(decoder: Decoder): PermissionsModel {
        fun beginDecoding(descriptor: SerialDescriptor) = decoder.beginStructure(descriptor)

        fun decodeReadPhoneState(structureDecoder: CompositeDecoder, descriptor: SerialDescriptor) =
            structureDecoder.decodeBooleanElement(descriptor, 0)

        // Flags missing from the input stay false, so an empty structure decodes to a model with
        // all four permissions false.
        var readPhoneState = false
        var readContacts = false
        var readCallLog = false
        var accessFineLocation = false
        var structureDecoder = beginDecoding(descriptor)

        // Elements may arrive in any order, and a repeated index overwrites the earlier value.
        while (true) {
            val elementIndex = structureDecoder.decodeElementIndex(descriptor)

            // DECODE_DONE means there are no more elements to read
            if (elementIndex == CompositeDecoder.DECODE_DONE) break

            when (elementIndex) {
                0 -> readPhoneState = decodeReadPhoneState(structureDecoder, descriptor)
                1 -> readContacts = structureDecoder.decodeBooleanElement(descriptor, 1)
                2 -> readCallLog = structureDecoder.decodeBooleanElement(descriptor, 2)
                3 -> accessFineLocation = structureDecoder.decodeBooleanElement(descriptor, 3)
                else -> {
                    // Any index outside 0 to 3 other than DECODE_DONE ends decoding with this
                    // exception.
                    throw IllegalStateException("Unexpected index: $elementIndex")
                }
            }
        }

        return PermissionsModel(
            readPhoneState = readPhoneState,
            readContacts = readContacts,
            readCallLog = readCallLog,
            location = accessFineLocation
        ).also {
            // endStructure runs only after the model is built, so a throw inside the loop skips
            // it.
            structureDecoder.endStructure(descriptor)
        }
    }

    override fun serialize(encoder: Encoder, value: PermissionsModel) {
        encodeValue(encoder, value)
    }

    /**
     * All four flags are written in index order every time, so the output always carries every
     * element.
     */
    private fun encodeValue(encoder: Encoder, value: PermissionsModel) {
        fun beginEncoding(descriptor: SerialDescriptor) = encoder.beginStructure(descriptor)

        val structureEncoder = beginEncoding(descriptor)
        structureEncoder.encodeBooleanElement(descriptor, 0, value.readPhoneState)
        structureEncoder.encodeBooleanElement(descriptor, 1, value.readContacts)
        structureEncoder.encodeBooleanElement(descriptor, 2, value.readCallLog)
        structureEncoder.encodeBooleanElement(descriptor, 3, value.location)
        structureEncoder.endStructure(descriptor)
    }

    /**
     * The order of these calls fixes the indices: readPhoneState is 0, readContacts 1, readCallLog
     * 2 and accessFineLocation 3.
     */
    private fun ClassSerialDescriptorBuilder.buildPermissionsDescriptor() {
        val booleanSerializer = Boolean.serializer()
        element("readPhoneState", booleanSerializer.descriptor)
        element("readContacts", booleanSerializer.descriptor)
        element("readCallLog", booleanSerializer.descriptor)
        element("accessFineLocation", booleanSerializer.descriptor)
    }
}
