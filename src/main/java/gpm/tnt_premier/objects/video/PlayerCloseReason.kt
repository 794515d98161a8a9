package gpm.tnt_premier.objects.video

/**
 * Why the player was closed; DEFAULT for an ordinary close.
 */
enum class PlayerCloseReason {
    DEFAULT,
    PROFILE_RESTRICTED,
}
