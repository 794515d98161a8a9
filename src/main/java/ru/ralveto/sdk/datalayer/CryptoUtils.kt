/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, using a key from an
 * ISecretProvider that the service locator supplies lazily, and also offers URL-safe Base64
 * decoding and a SHA-256 session id. encrypt draws a fresh random IV on each call and puts it in
 * front of the cipher text before Base64 encoding. decrypt splits that same layout apart, so it
 * only reads values that encrypt produced. The locator must hold an ISecretProvider before the
 * first encrypt or decrypt.
 */
package ru.ralveto.sdk.datalayer

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import ru.ralveto.sdk.GidServiceLocator

internal object CryptoUtils {
    private const val KEY_ALGORITHM_AES: String = "AES"
    private const val BLOCK_MODE_CBC: String = "CBC"
    private const val ENCRYPTION_PADDING_PKCS7: String = "PKCS7Padding"
    private const val SHA_256: String = "SHA-256"

    private val secretProvider: ISecretProvider by lazy { GidServiceLocator.inject(ISecretProvider::class.java) }

    private fun generateRandomIv(): ByteArray {
        val sr = SecureRandom()
        // 16 bytes is the AES block size, which decrypt relies on when it takes the first
        // blockSize bytes as the IV.
        val ivData = ByteArray(16)
        sr.nextBytes(ivData)
        return ivData
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    private fun getCipher(): Cipher {
        return Cipher.getInstance("$KEY_ALGORITHM_AES/$BLOCK_MODE_CBC/$ENCRYPTION_PADDING_PKCS7")
    }

    fun decode(value: String): String {
        // URL-safe alphabet, no line wrapping, no padding
        val bytes = Base64.decode(value, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // Decoded bytes are read as UTF-8.
        return String(bytes, Charsets.UTF_8)
    }

    // Input is Base64 of the IV followed by the cipher text
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(value: String): String {
        val encrypted: ByteArray = Base64.decode(value, Base64.DEFAULT)
        val cipher: Cipher = getCipher()
        with (cipher) {
            init(
                Cipher.DECRYPT_MODE,
                secretProvider.getSecret(),
                IvParameterSpec(encrypted.copyOfRange(0, blockSize))
            )

            // Everything after the IV is cipher text; input shorter than one block makes
            // copyOfRange throw.
            val encryptedBytes = encrypted.copyOfRange(blockSize, encrypted.size)
            val result = doFinal(encryptedBytes)
            return String(result)
        }
    }

    fun encrypt(value: String): String {
        val cipher: Cipher = getCipher()
        val iV: ByteArray = generateRandomIv()

        with (cipher) {
            init(
                Cipher.ENCRYPT_MODE,
                secretProvider.getSecret(),
                IvParameterSpec(iV)
            )

            val result = doFinal(value.toByteArray())

            // For a 5-byte input, padding gives 16 cipher bytes, so 16 IV bytes plus 16 make 32
            // bytes before Base64.
            val encryptedIV = ByteArray(iV.size + result.size)
            System.arraycopy(iV, 0, encryptedIV, 0, iV.size)
            System.arraycopy(result, 0, encryptedIV, iV.size, result.size)

            // Base64.DEFAULT matches the flag decrypt decodes with.
            return Base64.encodeToString(encryptedIV, Base64.DEFAULT)
        }
    }

    /**
     * Null state gives null; otherwise the UTF-8 bytes of state are hashed with SHA-256.
     */
    fun generateSessionId(state: String?): String? {
        return state?.let {
            val bytes = MessageDigest.getInstance(SHA_256).digest(it.toByteArray())
            // %02x keeps leading zeros, so each byte becomes two hex digits, e.g. 0x0a gives 0a,
            // and the 32-byte digest gives 64 characters.
            bytes.joinToString("") { byte -> "%02x".format(byte) }
        }
    }
}
