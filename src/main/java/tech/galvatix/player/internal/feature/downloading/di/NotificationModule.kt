/*
 * Supplies one r for download notifications, built on the application context. On API 26 and above
 * it first creates a low-importance NotificationChannel without vibration and hands it to c on the
 * object from B.d, then uses that channel's id. Below API 26 no channel is made and the id passed
 * to r is empty.
 */
package tech.galvatix.player.internal.feature.downloading.di

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import valvovia.F1.B
import valvovia.F1.r

import tech.galvatix.player.internal.core.di.UndefinedContext

@Module
class NotificationModule {

    @Provides
    @Singleton
    fun provideNotificationBuilder(@UndefinedContext context: Context): r {
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The lock is on this module instance, so concurrent calls through it create and hand
            // over the channel one at a time.
            synchronized(this) {
                val notificationChannelId = "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"

                val manager = B.d(context.applicationContext)
                val channelName = "Download"
                val channelDescription = "Download notifications"
                val importance = NotificationManager.IMPORTANCE_LOW
                val channel =
                    NotificationChannel(notificationChannelId, channelName, importance)
                        .apply {
                            description = channelDescription
                            enableVibration(false)
                            lockscreenVisibility = 1
                        }
                manager.c(channel)
                notificationChannelId
            }
        } else {
            ""
        }

        return r(context.applicationContext, channelId)
            .also {
                it.A(android.R.drawable.stat_sys_download)
                // The builder leaves this method already given the system download icon through A
                // and null through i.
                it.i(null)
            }

    }
}
