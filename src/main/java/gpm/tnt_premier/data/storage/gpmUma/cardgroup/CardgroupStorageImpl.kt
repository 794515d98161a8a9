/*
 * Backs CardgroupStorage with one ExpiringDataStorage and keeps every entry under
 * Table.CARDGROUPS, so ids only need to be unique within that table.
 */
package gpm.tnt_premier.data.storage.gpmUma.cardgroup

import gpm.tnt_premier.data.storage.ExpiringDataStorage
import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.objects.feed.Cardgroup
import javax.inject.Inject

class CardgroupStorageImpl @Inject constructor(
    private val storageCardgroup: ExpiringDataStorage<Cardgroup>
) : CardgroupStorage {

    override fun getCardgroup(id: String, expirationTimeMs: Long?): Cardgroup =
        storageCardgroup.get(Table.CARDGROUPS, id, expirationTimeMs)

    override fun putCardgroup(id: String, cardgroup: Cardgroup) =
        storageCardgroup.put(Table.CARDGROUPS, id, cardgroup)

    override fun updateCardgroup(id: String, update: (Cardgroup) -> Cardgroup) {
        // When nothing is stored, the lambda receives null and returns null without calling
        // update.
        storageCardgroup.update(Table.CARDGROUPS, id) { it?.let(update) }
    }
}
