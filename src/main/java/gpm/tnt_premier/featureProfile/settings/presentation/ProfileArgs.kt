/*
 * String keys shared by the profile screens for bundle arguments and intent extras. PROFILES names
 * both the outer extra and the list inside it.
 */
package gpm.tnt_premier.featureProfile.settings.presentation

object ProfileArgs {

    const val PROFILE_ID = "profile_id"
    const val PROFILES = "profiles"
    const val TYPE_S = "type"
    const val PROFILE_NAME_ARG = "PROFILE_NAME_ARG"
    const val IS_FOR_SETTINGS_ARG = "IS_FOR_SETTINGS_ARG"
    const val LOADER_TEXT_ID_RES_ARG = "LOADER_TEXT_ID_RES_ARG"
    const val SHOULD_PROTECT_ARG = "SHOULD_PROTECT_ARG"
    const val SHOULD_SHOW_PROMO_ARG = "SHOULD_SHOW_PROMO_ARG"
    const val SHOULD_SHOW_PROFILE_PROMO_ARG = "SHOULD_SHOW_PROFILE_PROMO_ARG"
}
