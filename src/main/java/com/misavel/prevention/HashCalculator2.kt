/*
 * Computes MD5 and/or SHA-256 hex digests of a file in one streaming pass, chosen by bits of
 * hashTypes. Both digests are created up front, but each is updated and finalized only when its
 * bit is set. Any failure is logged at debug level and returns null.
 */
package com.misavel.prevention

import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

object HashCalculator2: HashCalculator {
    override fun computeHash(filename: String, hashTypes: Int): HashCalculator.HashResult? {
        return try {
            // The 64 KiB buffer is reused for every read, so memory use stays fixed whatever the
            // file size.
            val dataBuffer = ByteArray(64 * 1024)

            // Bit 0 selects MD5, bit 1 selects SHA-256
            val computeMd5 = (hashTypes and 1) != 0
            val md5Digest = MessageDigest.getInstance("MD5")

            val computeSha256 = (hashTypes and 2) != 0
            val sha256Digest = MessageDigest.getInstance("SHA-256")
            // Стриминг файла с обновлением хешей
            FileInputStream(filename).use { fis ->
                while (true) {
                    val nRead = fis.read(dataBuffer)
                    // read returns -1 at end of stream, which ends the loop.
                    if (nRead <= 0) break

                    if (computeMd5) {
                        md5Digest.update(dataBuffer, 0, nRead)
                    }
                    if (computeSha256) {
                        sha256Digest.update(dataBuffer, 0, nRead)
                    }
                }
            }

            val md5HashText = if (computeMd5) {
                val hashBytes = md5Digest.digest()
                // BigInteger drops leading zero bits, so the hex string is left-padded to 32
                // characters and the spaces become zeros. For example, a digest starting 0x0a
                // prints as "0a…" rather than "a…".
                String.format(Locale.US, "%32s", BigInteger(1, hashBytes).toString(16)).replace(' ', '0')
            } else {
                null
            }

            val sha256HashText = if (computeSha256) {
                val hashBytes = sha256Digest.digest()
                // The same padding applies, to 64 hex characters for the 32-byte SHA-256 digest.
                String.format(Locale.US, "%64s", BigInteger(1, hashBytes).toString(16)).replace(' ', '0')
            } else {
                null
            }

            // With hashTypes 0 the file is still read, but both fields are null.
            HashCalculator.HashResult(md5 = md5HashText, sha256 = sha256HashText)

        } catch (e: Throwable) {
            // Catching Throwable turns a missing file or a read error into a null result instead
            // of an exception.
            Logger2.logDebug(this, e.message.toString())
            null
        }
    }
}
