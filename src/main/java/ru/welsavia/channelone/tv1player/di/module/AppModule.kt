/*
 * Default factories for the SDK object, its application context, and a video player built on that
 * context with Loggi.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.player.CommonPlayerInterface
import ru.welsavia.channelone.tv1player.player.VideoPlayerImpl
import ru.welsavia.channelone.tv1player.util.Loggi

internal interface AppModule {

    fun <T : Any> getProvider(clazz: KClass<T>): () -> T

    fun provideApplication() = ValvoroSDK

    /**
     * Throws NullPointerException when getInstance returns null or returns an instance with no
     * application context.
     */
    fun provideContext(application: ValvoroSDK) = ValvoroSDK.getInstance()?.applicationContext!!

    fun provideVideoPlayer(context: Context): CommonPlayerInterface = VideoPlayerImpl(context.applicationContext, Loggi)

}
