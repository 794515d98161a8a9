/*
 * Factory function that returns an ExperimentNameProvider as the AbNameProvider.
 */
@file:JvmName("AbNameProviderKt")

package one.premier.features.player.statanalytics.handheld.providers

import valvovia.ExperimentNameProvider

fun AbNameProvider(): AbNameProvider = ExperimentNameProvider()
