/*
 * Groups five compile-time string tags naming kinds of player error action.
 */
package gpm.tnt_premier.features.video.businesslayer.objects.player

object ErrorActionTags {
    const val AGE = "age"
    const val AUTH = "auth"
    const val SUBSCRIPTION = "subscription"
    const val RESTRICTED = "restricted"
    const val ERROR = "error"
}
