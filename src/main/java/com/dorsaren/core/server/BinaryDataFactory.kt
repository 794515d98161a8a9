/*
 * Copies an incoming ByteBuffer's remaining bytes into an okio Buffer and wraps that as buffered
 * BinaryData.
 */
package com.dorsaren.core.server

import java.nio.ByteBuffer
import okio.Buffer

internal class BinaryDataFactory {
    fun createBuffered(data: ByteBuffer): BinaryData {
        return BinaryData.BufferedBinaryData(Buffer().apply{ write(data)})
    }
}
