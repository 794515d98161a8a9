/*
 * Supplies the cid by delegating every read to CID.getOrCreate(), with no local caching.
 */
package one.premier.feature.device.info.impl.data

import one.premier.feature.device.info.impl.domain.CidRepository
import one.premier.storage.cid.CID

internal class CidRepositoryImpl : CidRepository {
    override val cid: String get() = CID.getOrCreate()
}
