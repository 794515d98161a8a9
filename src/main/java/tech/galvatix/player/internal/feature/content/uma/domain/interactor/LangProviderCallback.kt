/*
 * Callback through which a language lookup reports either its list of audio tracks, which may be
 * null, or a user lock error.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor

import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack

internal interface LangProviderCallback {

    fun onLangFetched(lang: List<AudioTrack>?)

    fun onLockFetched(error: UserError)
}
