/*
 * Holds a single lazily created logger tagged for the auth-by-code screen.
 */
@file:JvmName("AuthByCodeFragmentComposeKt")

package gpm.tnt_premier.handheld.presentationlayer.fragments.compose

import one.premier.logging.entity.Logger

val authByCodeLogger: Logger by lazy { Logger("AuthByCodeFragmentCompose") }
