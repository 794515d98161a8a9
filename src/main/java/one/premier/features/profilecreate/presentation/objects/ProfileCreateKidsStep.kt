/*
 * Closed set of singleton steps for the kids-profile flow; because the class is sealed, a when
 * over them can be exhaustive without an else branch.
 */
package one.premier.features.profilecreate.presentation.objects

sealed class ProfileCreateKidsStep {
    object ChooseAvatar : ProfileCreateKidsStep()
    object ChooseAgeAndGender : ProfileCreateKidsStep()
    object PinCodeReuse: ProfileCreateKidsStep()
    object PinCodeOtp: ProfileCreateKidsStep()
    object PinCodeCreation: ProfileCreateKidsStep()
    object PinCodeConfirmation: ProfileCreateKidsStep()
    object Completed: ProfileCreateKidsStep()
}
