/*
 * String tags for the shorts main screen, both onboarding screens and their buttons; each value
 * equals its constant's name.
 */
@file:JvmName("ShortsPageKt")

package one.premier.handheld.presentationlayer.compose.pages

const val PREMS_MAIN_SCREEN_TAG = "PREMS_MAIN_SCREEN_TAG"

const val PREMS_SHORTS_ONBOARD_BUTTON_TAG = "PREMS_SHORTS_ONBOARD_BUTTON_TAG"
const val PREMS_FIRST_ONBOARD_SCREEN_TAG = "PREMS_FIRST_ONBOARD_SCREEN_TAG"
const val PREMS_SECOND_ONBOARD_SCREEN_TAG = "PREMS_SECOND_ONBOARD_SCREEN_TAG"
const val PREMS_ACCEPT_ONBOARD_BUTTON_TAG = "PREMS_ACCEPT_ONBOARD_BUTTON_TAG"
