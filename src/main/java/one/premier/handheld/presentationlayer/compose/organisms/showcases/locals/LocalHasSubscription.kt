/*
 * Composition local that tells descendants whether a subscription is active; it is false unless a
 * provider sets it.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalHasSubscription: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }
