/*
 * Combines lock-screen detail with a content Type, so one object can be passed both where a
 * LockScreen is expected and where a MetaSuccess is. It also exposes empty episode lists and a
 * class-wide cached NetworkResponse slot.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.meta

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.meta.success.MetaSuccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.meta.success.Type

internal class MetaResponse(

        override var detail: Detail?,
        override val type: Type?
): LockScreen, MetaSuccess {

    /**
     * Each of these initializers reads the one above it, so all four episode lists are the same
     * empty list instance.
     */
    val episodesNames: List<String> = emptyList()
    val episodesDescriptions: List<String> = episodesNames
    val episodesPackShots: List<String> = episodesDescriptions
    val episodesThumbs: List<String> = episodesPackShots

    /**
     * There is one cached slot for the whole class, shared by every instance, and it starts as
     * null.
     */
    companion object {
        // cached network response
        var cached: NetworkResponse? = null
    }
}
