/*
 * Returns the cid from CidRepository unchanged on each call.
 */
package one.premier.feature.device.info.impl.domain

internal class GetCidInteractor(
    private val cidRepository: CidRepository,
) {

    fun getCid(): String = cidRepository.cid
}
