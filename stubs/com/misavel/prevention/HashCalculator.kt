// Stand-in for the fraud-prevention SDK's HashCalculator (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// computes a file's hashes; hashTypes is a bit mask (bit 0 MD5, bit 1 SHA-256, as HashCalculator2
// reads it), and a hash not asked for stays null in the result.
package com.misavel.prevention

interface HashCalculator {
    fun computeHash(filename: String, hashTypes: Int): HashResult?

    data class HashResult(val md5: String?, val sha256: String?)
}
