/*
 * Holds a module-internal logger, created lazily on first use, for bottom-navigation fragment
 * code.
 */
@file:JvmName("BottomNavigationComposeFragmentKt")

package one.premier.handheld.presentationlayer.fragments

import one.premier.logging.entity.Logger

internal val logger: Logger by lazy { Logger("BottomNavigationComposeFragment") }
