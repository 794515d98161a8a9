/*
 * Backs TagStorage with an ExpiringDataStorage and stores each Tags value under Table.TAGS by id.
 */
package gpm.tnt_premier.data.storage.gpmUma.tags

import gpm.tnt_premier.data.storage.ExpiringDataStorage
import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.objects.Tags
import javax.inject.Inject

class TagStorageImpl @Inject constructor(
    private val storageTags: ExpiringDataStorage<Tags>
) : TagStorage {

    override fun getTags(id: String, expirationTimeMs: Long?): Tags =
        storageTags.get(Table.TAGS, id, expirationTimeMs)

    override fun putTags(id: String, tags: Tags) =
        storageTags.put(Table.TAGS, id, tags)

    /**
     * A null stored value short-circuits through the safe call, so update only runs on an existing
     * Tags entry.
     */
    override fun updateTags(id: String, update: (Tags) -> Tags) =
        storageTags.update(Table.TAGS, id) { it?.let(update) }
}
