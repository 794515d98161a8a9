package ru.renritec.adsdk.sdk.internal.common.util

import androidx.annotation.AnyThread
import java.security.SecureRandom

/**
 * Генератор UUID версии 7: первые 48 бит - время в миллисекундах, остальное случайно.
 * Результат - hex-строка без дефисов.
 */
internal object UUIDv7 {
    private val secureRandom = SecureRandom()
    @AnyThread
    @OptIn(ExperimentalStdlibApi::class)
    fun generate(): String {
        val buffer = ByteArray(16)
        secureRandom.nextBytes(buffer)

        // The time is written big-endian: byte 0 takes bits 40 to 47, byte 5 the lowest 8.
        val currentTimeMillis = System.currentTimeMillis()
        // 48 бит времени в миллисекундах.
        buffer[0] = (currentTimeMillis shr 40 and 0xFFL).toByte()
        buffer[1] = (currentTimeMillis shr 32 and 0xFFL).toByte()
        buffer[2] = (currentTimeMillis shr 24 and 0xFFL).toByte()
        buffer[3] = (currentTimeMillis shr 16 and 0xFFL).toByte()
        buffer[4] = (currentTimeMillis shr 8 and 0xFFL).toByte()
        buffer[5] = (currentTimeMillis and 0xFFL).toByte()

        // в шестом байте версия 7, в восьмом - биты варианта.
        buffer[6] = buffer[6].toInt().and(0b00001111).or(0b01110000).toByte()
        // The top nibble of byte 6 becomes 0111 and the top two bits of byte 8 become 10; all
        // other bits stay random.
        buffer[8] = buffer[8].toInt().and(0b00111111).or(0b10000000).toByte()
        // Gives 32 lowercase hex characters.
        return buffer.toHexString()
    }
}
