/*
 * Factory function that builds a CarrierNameProvider from an Android Context and returns it as the
 * PlayerCarrierProvider.
 */
@file:JvmName("PlayerCarrierProviderKt")

package one.premier.features.player.statanalytics.handheld.providers

import android.content.Context
import valvovia.CarrierNameProvider

fun PlayerCarrierProvider(context: Context): PlayerCarrierProvider =
    CarrierNameProvider(context)
