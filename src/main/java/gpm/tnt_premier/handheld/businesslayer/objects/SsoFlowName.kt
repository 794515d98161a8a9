package gpm.tnt_premier.handheld.businesslayer.objects

/**
 * The user action that started a sign-in, carried through the auth and payment screens (as the
 * constant's name in intents and arguments, read back with valueOf).
 */
enum class SsoFlowName {
    LOGIN_PROFILE,
    PLAYER_DISABLE_AD,
    PLAY_SHOW_SERIES,
    PROMO_CODE_ACTIVATION,
    TOGGLE_FAVORITES,
    TOGGLE_NOTIFICATION,
    TOGGLE_NOT_INTERESTING,
    TOGGLE_REACTION,
    TOGGLE_WATCHED,
    WEB,
}
