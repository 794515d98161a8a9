/*
 * Tags that name the two MergingPlayer targets.
 */
@file:JvmName("PlayerManagerImplKt")

package one.premier.features.player.wrapper

const val MEDIA_SESSION_PLAYER_TAG = "MEDIA_SESSION_PLAYER_TAG"
const val BANNER_EXO_PLAYER_TAG = "BACKGROUND_EXO_PLAYER_TAG"
