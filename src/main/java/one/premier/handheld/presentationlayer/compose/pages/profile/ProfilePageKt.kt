/*
 * Top-level tag constant, placed in the JVM facade class ProfilePageKt.
 */
@file:JvmName("ProfilePageKt")

package one.premier.handheld.presentationlayer.compose.pages.profile

const val PROFILE_SCREEN_TAG = "profilePage"
