/*
 * Single-method callback taking a nullable list of Quality values, so Kotlin callers can pass a
 * lambda.
 */
package ru.welsavia.channelone.tv1player.player.listeners

import ru.welsavia.channelone.tv1player.entities.Quality

fun interface OnFetchAvailableQualitiesListener {
    fun onFetchAvailableQualities(qualities: List<Quality>?)
}
