/*
 * Declares reading, writing and updating Cardgroup entries by id, with an optional expiration on
 * reads.
 */
package gpm.tnt_premier.data.storage.gpmUma.cardgroup

import gpm.tnt_premier.objects.feed.Cardgroup

interface CardgroupStorage {
    fun getCardgroup(id: String, expirationTimeMs: Long? = null): Cardgroup
    fun putCardgroup(id: String, cardgroup: Cardgroup)
    fun updateCardgroup(id: String, update: (Cardgroup) -> Cardgroup)
}
