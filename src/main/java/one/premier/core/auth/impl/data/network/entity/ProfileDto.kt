/*
 * Holds one profile decoded from JSON by kotlinx.serialization, with SerialName mapping several
 * JSON keys to differently named properties.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, every property lacking a default, including the nullable avatar,
 * must be present in the input; absent optional ones become null, or 0 for type.
 */
@Serializable
internal data class ProfileDto(
    val id: String,
    val title: String,
    val surname: String? = null,
    val restriction: String, // TODO: Сделать enum
    val restrictionItem: RestrictionItemDto,
    val avatar: AvatarDto?,
    val avatarWithFrame: AvatarDto? = null,
    @SerialName("frameAvatar")
    val avatarFrame: AvatarFrameDto? = null,
    @SerialName("profileSchemesColor")
    val style: DynamicTheme? = null,
    @SerialName("main")
    val isMain: Boolean,
    val type: Int = 0,
    @SerialName("child")
    val isChild: Boolean,
    @SerialName("protected")
    val `protected`: Boolean,
    val age: Int? = null,
    val gender: ProfileGenderDto? = null,
)
