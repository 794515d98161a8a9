/*
 * Groups suspend helpers. They load avatars and report either the result or an error through one
 * callback, deflate data between a scope's channel and another channel, and run a lazy-layout
 * item's appearance animation.
 */
package valvovia

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.graphics.layer.GraphicsLayer

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.account.Avatar

import io.ktor.util.deflateTo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ObjectPool

import java.nio.ByteBuffer

internal suspend fun AbstractAccountProvider.loadAvatars(
    callback: (List<Avatar>?, Throwable?) -> Unit,
    selectedOnly: Boolean
) {
    // The request and the success handling share one error path. If the callback throws on
    // success, it is called again with that error.
    var throwable = try {
        val response = api.getAvatars(selectedOnly)
        try {
            // If any level of the nested result is missing, the callback receives an empty list,
            // not null.
            val avatars = response.result?.result?.items
                ?: emptyList()

            invokeCallback(callback, avatars, null)

            return
        } catch (e: Throwable) {
            e
        }
    } catch (e: Throwable) {
        e
    }

    invokeCallback(callback, null, throwable)
}

internal suspend fun ReaderScope.deflateTo(destination: ByteWriteChannel, gzip: Boolean, pool: ObjectPool<ByteBuffer>) =
    channel.deflateTo(destination, gzip, pool)

internal suspend fun WriterScope.deflateFrom(source: ByteReadChannel, gzip: Boolean, pool: ObjectPool<ByteBuffer>) =
    source.deflateTo(channel, gzip, pool)

internal suspend fun LazyLayoutItemAnimation.animateAppearance(
    animationSpec: FiniteAnimationSpec<Float>,
    parentGraphicsContext: GraphicsLayer,
    startWithZeroProgress: Boolean
) {
    try {
        if (startWithZeroProgress) {
            // Snapping to 0 restarts the appearance; without it, the animation continues from the
            // current value up to 1.
            p.snapTo(targetValue = 0f)
        }
        p.animateTo(
            targetValue = 1f,
            animationSpec = animationSpec,
            block = GraphicsLayerAnimationBlock(
                parentGraphicsContext,
                this,
                0
            )
        )
    } finally {
        // The flag is cleared even when the animation is cancelled or throws.
        isAppearanceAnimationInProgress = false
    }
}
