/*
 * Compresses sensor events into five Base64 strings, one per axis and two relative time series.
 * buildPayload converts each event, encodeList picks a DeltaCodec from the first element's type,
 * and encodeDeltas writes the first value in full, then byte deltas grouped under count bytes,
 * writing larger deltas in full.
 */
package com.misavel.prevention

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToInt

class SensorCodec {

    companion object

    // Scales a sensor value to a fixed-point short.
    fun Double.toFixedShort(): Short = (this / 0.0030517578125).roundToInt().toShort()

    fun buildPayload(
        sensorRecorderEventPartition: List<SensorEvent2>,
        receivedTime: Long
    ): RdeCompressObject {
        val tgenValues = mutableListOf<Int>()
        val tinValues = mutableListOf<Int>()
        val valuesX = mutableListOf<Short>()
        val valuesY = mutableListOf<Short>()
        val valuesZ = mutableListOf<Short>()

        // Offset between tin and tgen of the first event, added to every tgen.
        val firstTransmittedTime = if (!sensorRecorderEventPartition.isEmpty()) {
            (sensorRecorderEventPartition[0].tin - sensorRecorderEventPartition[0].tgen)
        } else 0L
        // Example: first event tin 1050, tgen 1000, receivedTime 1000 gives offset 50, so that
        // event encodes tin 50 and tgen 50.
        sensorRecorderEventPartition.forEach { partitionItem ->
            runCatching {
                // Times become offsets from receivedTime narrowed to Int; Long.toInt keeps only
                // the low 32 bits.
                val tin = (partitionItem.tin - receivedTime).toInt()
                val tgen = ((partitionItem.tgen - receivedTime) + firstTransmittedTime).toInt()

                // roundToInt throws on NaN; runCatching then drops the whole event.
                val x = partitionItem.valueX.toFixedShort()
                val y = partitionItem.valueY.toFixedShort()
                val z = partitionItem.valueZ.toFixedShort()

                // Adds happen only after every conversion has succeeded, so the five lists keep
                // equal lengths.
                tinValues.add(tin)
                tgenValues.add(tgen)
                valuesX.add(x)
                valuesY.add(y)
                valuesZ.add(z)
            }
        }

        return RdeCompressObject(
            encodeList(valuesX),
            encodeList(valuesY),
            encodeList(valuesZ),
            encodeList(tinValues),
            encodeList(tgenValues)
        )
    }

    /**
     * The first element picks the codec: Int writes four bytes per full value, Short two; other
     * types give an empty string.
     */
    fun encodeList(list: List<Number>): String {
        if (list.isEmpty()) {
            return ""
        }
        return when (list.firstOrNull()) {
            is Int -> encodeDeltas(list, Int.SIZE_BYTES, IntDeltaCodec())
            is Short -> encodeDeltas(list, Short.SIZE_BYTES, ShortDeltaCodec())
            else -> {
                Logger2.logDebug(this, "Unsupported type for RLBE compression")
                ""
            }
        }
    }

    fun encodeDeltas(values: List<Number>, size: Int, codec: DeltaCodec): String {
        val deltas = ArrayList<Number>(values.size - 1)

        // In the worst case each value takes its full width plus one count byte, hence (size + 1)
        // per value.
        val bytes =
            ByteBuffer.allocate((size + 1) * values.size).order(ByteOrder.LITTLE_ENDIAN)

        for (i in 0 until (values.size - 1)) {
            deltas.add(codec.subtract(values[i + 1], values[i]))
        }

        codec.write(values[0], bytes)
        // The count byte starts at -128, meaning no deltas, and is patched in place when its run
        // ends; a run holds at most 255 byte deltas.
        var durationPosition = bytes.position()
        var duration = Byte.MIN_VALUE.toInt()

        bytes.put(Byte.MIN_VALUE)

        for (current in deltas) {
            // Deltas that fit in a byte extend the current run; others are written in full and start a new run.
            val isRun = codec.isLess(current, Byte.MIN_VALUE.toInt()) ||
                codec.isGreater(current, Byte.MAX_VALUE.toInt()) ||
                duration == 127
            // Example, Int values 10, 12, 9, 400: deltas 2 and -3 go in as bytes under count -126,
            // then 391 takes four bytes and a new count byte.
            if (!isRun) {
                ++duration
                bytes.put(current.toByte())
            } else {
                // Closing a run stores its count; the delta that closed it, even a small one after
                // a full run, is written at full width.
                bytes.put(durationPosition, duration.toByte())
                codec.write(current, bytes)
                durationPosition = bytes.position()

                duration = Byte.MIN_VALUE.toInt()
                bytes.put(Byte.MIN_VALUE)
            }
        }

        // A count left at -128 already matches the placeholder byte, so no patch is needed.
        if (duration > Byte.MIN_VALUE) {
            bytes.put(durationPosition, duration.toByte())
        }

        val byteArr = bytes.array().copyOfRange(0, bytes.position())
        return Base64.encodeToString(byteArr, Base64.NO_WRAP)
    }

    interface DeltaCodec {
        fun subtract(value: Number, next: Number): Number
        fun write(value: Number, buffer: ByteBuffer)
        fun isGreater(value: Number, threshold: Int): Boolean
        fun isLess(value: Number, threshold: Int): Boolean
    }

    class IntDeltaCodec : DeltaCodec {
        override fun subtract(value: Number, next: Number): Number = value.toInt() - next.toInt()
        override fun write(value: Number, buffer: ByteBuffer) {
            buffer.putInt(value.toInt())
        }
        override fun isGreater(value: Number, threshold: Int): Boolean = value.toInt() > threshold
        override fun isLess(value: Number, threshold: Int): Boolean = value.toInt() < threshold
    }

    class ShortDeltaCodec : DeltaCodec {
        /**
         * The difference is cut to 16 bits, so it always fits the two-byte write.
         */
        override fun subtract(value: Number, next: Number): Number = (value.toShort() - next.toShort()).toShort()
        override fun write(value: Number, buffer: ByteBuffer) {
            buffer.putShort(value.toShort())
        }
        override fun isGreater(value: Number, threshold: Int): Boolean = value.toShort() > threshold
        override fun isLess(value: Number, threshold: Int): Boolean = value.toShort() < threshold
    }
}
