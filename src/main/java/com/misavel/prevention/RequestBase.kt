package com.misavel.prevention

import kotlin.random.Random

abstract class RequestBase : ActorBase() {

    abstract fun matchesId(id: Int): Boolean

    abstract class RequestIdEvent(val requestId: Int) : Event2()

    /**
     * A message that carries the id of the alarm or request it belongs to.
     */
    abstract class AlarmMessage(val id: Int) : Event2()

    companion object {
        /**
         * Shared by every subclass, so ids stay unique across the process.
         */
        private val usedIds = mutableSetOf<Int>()
        fun getUsedIds() = usedIds
        fun generateRequestId(): Int {
            while (true) {
                // Range is 0 until Int.MAX_VALUE. On a collision another number is drawn.
                val maybeRequesId = Random.nextInt(Int.MAX_VALUE)
                if (usedIds.contains(maybeRequesId)) continue
                usedIds.add(maybeRequesId)
                return maybeRequesId
            }
        }
    }
}
