/*
 * Holds a request hash together with the timestamp string used to compute it.
 */
package one.premier.feature.cipher

data class CipherHashResult(
    val hash: String,
    val timestamp: String,
)
