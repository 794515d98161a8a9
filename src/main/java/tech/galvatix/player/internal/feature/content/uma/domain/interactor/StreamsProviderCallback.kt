/*
 * Callback through which a streams request reports either the fetched Stream or a user lock error.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor

import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.internal.feature.content.uma.model.Stream

internal interface StreamsProviderCallback {

    fun onStreamsFetched(stream: Stream)

    fun onLockFetched(error: UserError)
}
