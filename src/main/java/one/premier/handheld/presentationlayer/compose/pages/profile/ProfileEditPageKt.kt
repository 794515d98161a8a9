/*
 * Top-level tag constant, placed in the JVM facade class ProfileEditPageKt.
 */
@file:JvmName("ProfileEditPageKt")

package one.premier.handheld.presentationlayer.compose.pages.profile

const val PROFILE_EDIT_SCREEN_TAG = "profileEditScreen"
