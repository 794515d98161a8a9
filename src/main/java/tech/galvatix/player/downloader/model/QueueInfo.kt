/*
 * Pairs a queue id with an index within it.
 */
package tech.galvatix.player.downloader.model

class QueueInfo(
    val queueId: String,
    val queueIndex: Int
)
