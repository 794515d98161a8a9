/*
 * Keeps packets in a StatisticsStore as a bounded queue. saveAt deletes the oldest packets until
 * the database size leaves room, and it can also cap how many packets of one event type are kept.
 * The lookups unwrap the store's Result values, log any failure and return null for it.
 */
package com.misavel.prevention

/**
 * Cyclic packet queue backed by database
 */
class DatabasePacketQueue(private val db: StatisticsStore) : FileStore2 {

    companion object {
        /**
         * Size ceiling in bytes; isFull subtracts four database pages from it as headroom.
         */
        const val MAX_BUFFER_BYTES = 10485660L
    }

    /**
     * A positive type acts as a per-event-type limit, and zero or a negative value means no limit.
     * Each recursive call deletes something first. For example, with type 3 and three stored
     * packets of that event type, the oldest packets of that type are deleted and the insert is
     * retried.
     */
    override fun saveAt(packet: Packet, type: Int) {
        if (isFull()) {
            trimOldest()
            saveAt(packet, type)
        } else {
            if (type > 0) {
                val packetsCount = db.countByType(packet.eventType.value)
                if (packetsCount >= type) {
                    db.deleteOldestPacketsByType(packet.eventType.value)
                    saveAt(packet, type)
                    return
                }
            }
            db.insertPacket(packet)
        }
    }

    override fun clear() {
        db.deletePackets()
    }

    override fun update(packet: Packet) {
        db.updatePacketEntries(packet)
    }

    override fun remove(packet: Packet) {
        db.updatePacketTime(packet)
    }

    /**
     * Example: with a 4096-byte page, the queue counts as full from 10485660 - 16384 = 10469276
     * bytes.
     */
    fun isFull(): Boolean = (db.databaseSize) >= (MAX_BUFFER_BYTES - db.pageSize * 4)

    override fun store(packet: Packet) {
        db.deletePacket(packet)
    }

    fun trimOldest() {
        db.deleteOldestPackets()
    }

    override fun getByIndex(id: Int): Packet? {
        val result = db.getPacketById(id)
        return result
            .onFailure { exception ->
                Logger2.logDebug(result, "Database error: ${exception?.message}")
                // This non-local return ends getByIndex with null on failure, so getOrNull only
                // runs for a success.
                return null
            }
            .getOrNull()
    }

    override fun getOldest(latest: Boolean): Packet? {
        val result = if (latest) {
            db.getLatestPacket()
        } else {
            db.getOldestPacket()
        }
        return result.onFailure { exception ->
            Logger2.logDebug(result, "Database error: ${exception?.message}")
            return null
        }.getOrNull()
    }

}
