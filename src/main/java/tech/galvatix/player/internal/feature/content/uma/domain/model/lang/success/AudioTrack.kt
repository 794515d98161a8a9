/*
 * Gson model of one audio track, holding its id, language codes, title and per-track video
 * balancer settings.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success

import com.google.gson.annotations.SerializedName as b
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.EncryptionRules
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.VideoBalancer

/**
 * Gson fills each field from the JSON key named in its annotation, which is imported under the
 * alias b.
 */
internal class AudioTrack(
    @field:b("id")
    val id: Int,
    @field:b("code")
    val code: String?,
    @field:b("three_letter")
    val threeLetterCode: String?,
    @field:b("title")
    val title: String = "",
    @field:b("video_balancer")
    val videoBalancer: VideoBalancer?,
    @field:b("extended_balancer")
    val extendedBalancer: Map<String, EncryptionRules>?
)
