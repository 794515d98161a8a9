/*
 * Gson model of a language response that maps audio_lang to the audio track list and detail to the
 * lock screen detail, so one object serves as both a success and a lock screen.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.lang

import com.google.gson.annotations.SerializedName as b
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.LangSuccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen

internal class LangResponse(
    @field:b("audio_lang")
    override val audioTrack: List<AudioTrack>?,
    @field:b("detail")
    override var detail: Detail?
) : LangSuccess, LockScreen
