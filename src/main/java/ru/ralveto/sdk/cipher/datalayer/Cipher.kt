/*
 * Wraps a native routine from the gid-cipher-lib library; initialize must run before execute,
 * which passes salt and params through unchanged.
 */
package ru.ralveto.sdk.cipher.datalayer

import android.content.Context

class Cipher {

    external fun calculateFull(salt: String, params: Array<out String>): String

    fun execute(salt: String, vararg params: String): String {
        return calculateFull(salt, params)
    }

    companion object {
        fun initialize(context: Context) {
            System.loadLibrary("gid-cipher-lib")
        }
    }

}
