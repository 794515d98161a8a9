package tech.galvatix.player.internal.feature.downloading.model

/**
 * Position of a download in its queue
 *
 * @property queueId id of the queued item
 * @property queueIndex index of the item in the queue
 */
class QueueInfo(val queueId: String, val queueIndex: Int)
