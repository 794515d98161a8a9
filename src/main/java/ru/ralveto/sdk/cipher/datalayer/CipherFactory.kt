package ru.ralveto.sdk.cipher.datalayer

import android.content.Context

/**
 * Builds the [Cipher] that the GID factories hand out. The native library is loaded once per
 * factory, before any Cipher it creates can call calculateFull.
 */
class CipherFactory(context: Context) {
    init {
        Cipher.initialize(context)
    }

    fun create() = Cipher()
}
