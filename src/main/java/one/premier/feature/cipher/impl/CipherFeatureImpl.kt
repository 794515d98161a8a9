/*
 * Public implementation of the cipher feature that hands the URL and body to the hash interactor,
 * which adds the timestamp and device values before hashing.
 */
package one.premier.feature.cipher.impl

import one.premier.feature.cipher.CipherFeature
import one.premier.feature.cipher.CipherHashResult
import one.premier.feature.cipher.impl.domain.CipherHashInteractor

internal class CipherFeatureImpl(
    private val cipherHashInteractor: CipherHashInteractor,
) : CipherFeature {

    override fun createRequestHash(url: String, body: String?): CipherHashResult {
        return cipherHashInteractor.createHash(url = url, body = body)
    }
}
