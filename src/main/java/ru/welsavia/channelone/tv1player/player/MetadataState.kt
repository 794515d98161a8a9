/*
 * Metadata state is either Empty or a change carrying its timestamp.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface MetadataState {
    object Empty : MetadataState
    data class MetadataChanged(val timestamp: Long) : MetadataState
}
