/*
 * Factory function that builds a ContextTouchPointProvider from an Android Context and returns it
 * as the TouchPointProvider.
 */
@file:JvmName("TouchPointProviderKt")

package one.premier.features.player.statanalytics.handheld.providers

import android.content.Context
import valvovia.ContextTouchPointProvider

fun TouchPointProvider(context: Context): TouchPointProvider = ContextTouchPointProvider(context)
