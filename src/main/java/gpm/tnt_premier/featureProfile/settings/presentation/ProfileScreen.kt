/*
 * Defines the screen modes 0 to 5 for the profile screens. IntDef lets lint check that annotated
 * Int values are one of these constants, and runtime retention keeps the annotation readable
 * through reflection.
 */
package gpm.tnt_premier.featureProfile.settings.presentation

import androidx.annotation.IntDef

@IntDef(ProfileScreen.SELECT_PROFILE_SCREEN, ProfileScreen.CREATE_PROFILE_SCREEN,
    ProfileScreen.EDIT_PROFILE_SCREEN, ProfileScreen.SHOW_SELECT_PROFILE_SCREEN,
    ProfileScreen.SHOW_SELECT_EDIT_PROFILE, ProfileScreen.ENTER_BY_PIN)
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class ProfileScreen {
    companion object {
        const val SELECT_PROFILE_SCREEN = 0
        const val CREATE_PROFILE_SCREEN = 1
        const val EDIT_PROFILE_SCREEN = 2
        const val SHOW_SELECT_PROFILE_SCREEN = 3
        const val SHOW_SELECT_EDIT_PROFILE = 4
        const val ENTER_BY_PIN = 5
    }
}
