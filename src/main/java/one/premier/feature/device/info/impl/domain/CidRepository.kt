/*
 * Declares the source of the cid string that GetCidInteractor passes on.
 */
package one.premier.feature.device.info.impl.domain

internal interface CidRepository {

    val cid: String
}
