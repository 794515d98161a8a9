/*
 * Declares the operations that drive the multi-step child-profile wizard over
 * ProfileCreateKidsStore state. They cover initializing with a name, moving forward and back
 * between steps, and editing age, gender and avatar. They also cover entering and confirming a PIN
 * with OTP confirmation, finishing without a PIN, and switching to the created profile.
 */
package one.premier.features.profilecreate.presentation.controllers

import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.profile.ProfileAge
import gpm.tnt_premier.objects.account.profile.ProfileGender
import one.premier.base.flux.IController
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore

interface IProfileCreateKidsController : IController<ProfileCreateKidsStore.State> {
    fun initialize(profileName: String)

    fun setPin(pin: String)
    fun confirmPin(pin: String)
    fun setOtpConfirmed(isConfirmed: Boolean)
    fun exitWithoutPin()
    fun createPin()

    fun updateAge(age: ProfileAge)
    fun updateGender(gender: ProfileGender)

    fun nextStep()
    fun previousStep()

    fun changeAvatar(avatar: Avatar)

    fun updateExitWithoutPin(isExitWithoutPin: Boolean)

    fun selectNewProfile()
}
