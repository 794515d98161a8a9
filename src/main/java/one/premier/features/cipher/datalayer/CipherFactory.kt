/*
 * Loads the native library on construction, then builds Cipher objects per salt.
 */
package one.premier.features.cipher.datalayer

class CipherFactory {
    init {
        Cipher.initialize()
    }

    fun create(salt: String) = Cipher(salt = salt)
}
