/*
 * Maps the auth response DTO tree into the app's account model: the user, the device with its
 * tokens, and the device's optional profile with avatars, restriction and gender. convert walks
 * the tree from the top down and builds each model object from its DTO counterpart. Both avatar
 * variants are handed to convertAvatar. The class holds no state, so one instance can convert any
 * number of responses.
 */
package one.premier.core.auth.impl.data.network.converter

import gpm.tnt_premier.objects.Image
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.AvatarFrame
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.auth.AuthResult
import gpm.tnt_premier.objects.account.auth.Device
import gpm.tnt_premier.objects.account.auth.TosData
import gpm.tnt_premier.objects.account.auth.UmaTokens
import gpm.tnt_premier.objects.account.auth.User
import gpm.tnt_premier.objects.account.profile.ProfileGender
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import one.premier.core.auth.impl.data.network.entity.AuthResultDto
import one.premier.core.auth.impl.data.network.entity.AvatarDto
import one.premier.core.auth.impl.data.network.entity.ProfileGenderDto

internal class AuthResultDtoToAuthResultConverter {

    /**
     * Builds a mutable Avatar and sets its fields after construction. A missing image DTO leaves
     * the image null instead of creating an empty Image.
     */
    private fun convertAvatar(dto: AvatarDto): Avatar =
        Avatar().also {
            it.id = dto.id
            it.selected = dto.selected
            it.image = dto.image?.let { imageDto ->
                Image().apply {
                    url = imageDto.url
                }
            }
        }

    /**
     * The returned AuthResult has a null user when the response has none, but the device is always
     * built because the code reads it without a null check.
     */
    fun convert(from: AuthResultDto): AuthResult = with(from) {
        // Each nullable sub-object, such as tosData, is mapped only when present; otherwise the
        // model field stays null.
        val user = result.user?.let { userDto ->
            User(
                username = userDto.username,
                passMediaId = userDto.passMediaId,
                subscriberId = userDto.subscriberId,
                tosData = userDto.tosData?.let { data ->
                    TosData(acceptedAt = data.acceptedAt)
                },
                allowTrial = userDto.allowTrial,
                passMediaAccessToken = userDto.passMediaAccessToken,
                isAdultRestrictionCodeCreated = userDto.isAdultRestrictionCodeCreated,
                isAdultRestrictionActivated = userDto.isAdultRestrictionActivated,
                isAdultRestrictionAgreement = userDto.isAdultRestrictionAgreement
            )
        }

        // A missing activationCode becomes 0, so Device never receives null there. For example, a
        // response without activationCode yields a Device whose activationCode is 0, while
        // activationCodeExpiredAt is copied exactly as received.
        val resultDevice = result.device.let { device ->
            Device(
                id = device.id,
                type = device.type,
                os = device.os,
                osVersion = device.osVersion,
                accessToken = device.accessToken,
                refreshToken = device.refreshToken,
                accessTokenExpiredAt = device.accessTokenExpiredAt,
                activationCode = device.activationCode ?: 0,
                activationCodeExpiredAt = device.activationCodeExpiredAt,
                applicationVersion = device.applicationVersion,
                userAgent = device.userAgent,
                passMediaTicket = device.passMediaTicket,
                deviceModel = device.deviceModel,
                deviceName = device.deviceName,
                createdAt = device.createdAt,
                updatedAt = device.updatedAt,
                profile = device.profile?.let { profile ->
                    Profile(
                        id = profile.id,
                        title = profile.title,
                        surname = profile.surname,
                        restriction = profile.restriction,
                        restrictionItem = profile.restrictionItem.let {
                            // restrictionItem is read without a null check, so it is mapped for
                            // every profile, and only its id and title are kept.
                            RestrictionItem(
                                id = it.id,
                                title = it.title,
                            )
                        },
                        avatar = profile.avatar?.let(::convertAvatar),
                        avatarWithFrame = profile.avatarWithFrame?.let(::convertAvatar),
                        avatarFrame = profile.avatarFrame?.let {
                            // A present avatar frame must carry an image, since its url is read
                            // directly; the url is copied into a fresh Image.
                            AvatarFrame(
                                id = it.id,
                                image = Image().apply {
                                    url = it.image.url
                                }
                            )
                        },
                        isMain = profile.isMain,
                        type = profile.type,
                        isChild = profile.isChild,
                        protected = profile.protected,
                        age = profile.age,
                        gender = profile.gender?.let {
                            // The when is exhaustive over ProfileGenderDto, so adding a value to
                            // that enum breaks compilation here until a matching ProfileGender
                            // branch is added. A null gender stays null.
                            when (it) {
                                ProfileGenderDto.BOY -> ProfileGender.BOY
                                ProfileGenderDto.GIRL -> ProfileGender.GIRL
                                ProfileGenderDto.COLLECTIVE -> ProfileGender.COLLECTIVE
                            }
                        }
                    )
                },
                umaTokens = device.umaTokens?.let { tokensDto ->
                    UmaTokens(accessToken = tokensDto.accessToken)
                }
            )
        }
        // Only the user and the device built above are passed into the result.
        AuthResult(
            user = user,
            device = resultDevice
        )
    }
}
