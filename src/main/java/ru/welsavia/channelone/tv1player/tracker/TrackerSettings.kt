/*
 * Provides a persistent user id, creating and saving a random UUID on the first read that finds no
 * stored id.
 */
package ru.welsavia.channelone.tv1player.tracker

import java.util.UUID
import ru.welsavia.channelone.tv1player.util.PreferencesManager

object TrackerSettings {

    val userId: String
        get() {
            // The empty default makes a missing id and a stored empty id count the same.
            PreferencesManager.getUserId("").let { userId ->
                if (userId.isEmpty()) {
                    val newId = UUID.randomUUID().toString()
                    PreferencesManager.setUserId(newId)
                    return newId
                } else {
                    return userId
                }
            }
        }

}
