/*
 * Returns the person paging source's load result for a null argument.
 */
package valvovia

import gpm.tnt_premier.features.video.businesslayer.providers.PersonPagingSource

class PersonPagingContinuation(private val source: PersonPagingSource) {
    suspend fun load() = source.load(null)
}
