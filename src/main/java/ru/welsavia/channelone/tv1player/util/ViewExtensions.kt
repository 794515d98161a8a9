package ru.welsavia.channelone.tv1player.util

import android.view.View

/** Makes the view visible. */
internal fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE), as the player's panels hide their parts. */
internal fun View.hide() {
    visibility = View.GONE
}
