/*
 * Backs PromoStorage with an ExpiringDataStorage and stores each Promogroup under Table.PROMO by
 * id.
 */
package gpm.tnt_premier.data.storage.gpmUma.promo

import gpm.tnt_premier.data.storage.ExpiringDataStorage
import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.objects.Promogroup
import javax.inject.Inject

class PromoStorageImpl @Inject constructor(
    private val storagePromo: ExpiringDataStorage<Promogroup>
) : PromoStorage {

    override fun getPromo(id: String, expirationTimeMs: Long?): Promogroup =
        storagePromo.get(Table.PROMO, id, expirationTimeMs)

    override fun putPromo(id: String, promo: Promogroup) =
        storagePromo.put(Table.PROMO, id, promo)

    /**
     * When nothing is stored, the lambda receives null and returns null, so update is only applied
     * to an existing Promogroup.
     */
    override fun updatePromo(id: String, update: (Promogroup) -> Promogroup) =
        storagePromo.update(Table.PROMO, id) { it?.let(update) }
}
