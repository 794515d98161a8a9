/*
 * Supplies the video player surface size as a media3 Size, built once when the provider is
 * constructed.
 */
package ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.dynamic

import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.base.InternalDataProvider

/**
 * Размеры поверхности видео проигрывателя, сейчас всегда фиксированные 1920x1080
 * */
@OptIn(UnstableApi::class)
internal class PlayerSurfaceSizeProvider(private val player: Player) :
    InternalDataProvider<Size> {

    /**
     * getData returns this same Size instance on every call.
     */
    private val surfaceSize = Size(1920, 1080)

    override fun getData(): Size = surfaceSize
}
