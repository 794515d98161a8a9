/*
 * Factory function named like the interface, returning a new DefaultAccumulatedParametersStorage
 * on each call.
 */
@file:JvmName("AccumulatedParametersStorageKt")

package one.premier.features.player.statanalytics.base.accumulatedparameters

fun AccumulatedParametersStorage(): AccumulatedParametersStorage {
    return DefaultAccumulatedParametersStorage()
}
