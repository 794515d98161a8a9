/*
 * Passes a Content to implementers; the default body is empty, so overriding is optional.
 */
package ru.welsavia.channelone.tv1player.player.listeners

import ru.welsavia.channelone.tv1player.player.model.Content

interface ContentSwitcher {
    fun onSwitchContentMode(content: Content) {}
}
