/*
 * Public contract for signing a request from its URL and optional body.
 */
package one.premier.feature.cipher

interface CipherFeature {
    fun createRequestHash(url: String, body: String?): CipherHashResult
}
