/*
 * Declares reading, writing and updating Tags entries by id, with an optional expiration on reads.
 */
package gpm.tnt_premier.data.storage.gpmUma.tags

import gpm.tnt_premier.objects.Tags

interface TagStorage {
    fun getTags(id: String, expirationTimeMs: Long? = null): Tags
    fun putTags(id: String, tags: Tags)
    fun updateTags(id: String, update: (Tags) -> Tags)
}
