/*
 * Preloader that does nothing: initialize, loadBitmap and clearBitmap are no-ops and getBitmap
 * always returns null, so no image is ever provided and nothing is downloaded or cached.
 */
package ru.renritec.player.offline.impls.notifications

import android.content.Context
import android.graphics.Bitmap
import ru.renritec.player.offline.core.NotificationBitmapPreloader
import ru.renritec.player.offline.core.PlayerDownloadContent

class StubNotificationBitmapPreloader : NotificationBitmapPreloader {
    override fun initialize(applicationContext: Context) = Unit
    override fun getBitmap(content: PlayerDownloadContent?): Bitmap? = null
    override fun loadBitmap(content: PlayerDownloadContent?, forceLoad: Boolean) = Unit
    override fun clearBitmap(content: PlayerDownloadContent) = Unit
}
