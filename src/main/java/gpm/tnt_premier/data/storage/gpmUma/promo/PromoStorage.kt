/*
 * Declares reading, writing and updating Promogroup entries by id, with an optional expiration on
 * reads.
 */
package gpm.tnt_premier.data.storage.gpmUma.promo

import gpm.tnt_premier.objects.Promogroup

interface PromoStorage {
    fun getPromo(id: String, expirationTimeMs: Long? = null): Promogroup
    fun putPromo(id: String, promo: Promogroup)
    fun updatePromo(id: String, update: (Promogroup) -> Promogroup)
}
