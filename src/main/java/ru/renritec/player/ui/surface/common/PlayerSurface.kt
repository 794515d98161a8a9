package ru.renritec.player.ui.surface.common

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceResizeMode
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewFactory
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceZOrder
import ru.renritec.player.ui.surface.common.utils.conditionClickableWithoutIndication

/**
 * Композируемый видеовывод, который берёт вью из PlayerSurfaceViewProvider.
 *
 * @param surfaceViewProvider Источник PlayerSurfaceView для текущего плеера.
 * @param onClick Обработчик клика по поверхности или null.
 */
@Composable
fun PlayerSurface(
    modifier: Modifier = Modifier,
    playbackProvider: PlaybackProvider,
    surfaceViewProvider: PlayerSurfaceViewProvider,
    onClick: (() -> Unit)? = null
) {
    // The caller's modifier comes first, so its size constraints bound what fillMaxSize fills.
    // onClick may be null and is passed on as is.
    val finalModifier = modifier
        .fillMaxSize()
        .conditionClickableWithoutIndication(onClick)
    // Keyed on the provider so the lambda keeps the same instance across recompositions.
    // AndroidView calls the factory only when it first creates the view. The provider hands out one
    // view, so it is detached from a previous parent before reuse.
    val factory =
        remember(surfaceViewProvider) { { context: Context -> surfaceViewProvider.get().apply { (parent as? ViewGroup)?.removeView(this) } } }
    // Keyed on playbackProvider. A new provider yields a new lambda, which makes AndroidView run
    // update again and rebind the view.
    val update =
        remember(playbackProvider) { { view: PlayerSurfaceView -> view.attachToPlaybackProvider(playbackProvider) } }
    AndroidView(
        factory = factory,
        modifier = finalModifier,
        update = update
    )
}

/**
 * Композируемый видеовывод с одной поверхностью на весь экран.
 *
 * @param factory Фабрика для создания вью поверхности.
 * @param onClick Обработчик клика по поверхности или null.
 */
@Composable
fun PlayerSurface(
    modifier: Modifier = Modifier,
    playbackProvider: PlaybackProvider,
    factory: PlayerSurfaceViewFactory = PlayerSurfaceViewFactory.DEFAULT,
    onClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // The view is built during composition with the context of that first pass. It is kept until
    // factory changes.
    val view = remember(factory) { factory.create(context) }
    val finalModifier = modifier
        .fillMaxSize()
        .conditionClickableWithoutIndication(onClick)
    // Returns the view remembered above instead of creating a new one.
    val factoryLambda = remember(view) { { _: Context -> view } }
    val update = remember(playbackProvider) { { surfaceView: PlayerSurfaceView -> surfaceView.attachToPlaybackProvider(playbackProvider) } }
    AndroidView(
        factory = factoryLambda,
        modifier = finalModifier,
        update = update
    )
}

/**
 * Композируемый видеовывод, который создаёт поверхность и настраивает её по параметрам.
 *
 * @param order Z‑порядок поверхности.
 * @param resizeMode Режим масштабирования видеокадра внутри поверхности.
 * @param factory Фабрика для создания вью поверхности.
 * @param onClick Обработчик клика по поверхности или null.
 */
@Composable
fun PlayerSurface(
    modifier: Modifier = Modifier,
    playbackProvider: PlaybackProvider,
    order: PlayerSurfaceZOrder = PlayerSurfaceZOrder.Behind,
    isVisible: Boolean = false,
    isEnabled: Boolean = false,
    resizeMode: PlayerSurfaceResizeMode,
    keepAspectRatio: Boolean = false,
    useTextureView: Boolean = false,
    factory: PlayerSurfaceViewFactory = PlayerSurfaceViewFactory.DEFAULT,
    onClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val view = remember(factory) { factory.create(context) }
    val finalModifier = modifier
        .fillMaxSize()
        .conditionClickableWithoutIndication(onClick)

    val factoryLambda =
        remember(view) { { _: Context -> view } }
    // Every display parameter is a key. Leaving one out would keep a stale lambda, and
    // the view would not be reconfigured when that value changes.
    val update = remember(
        playbackProvider,
        order,
        isVisible,
        isEnabled,
        resizeMode,
        keepAspectRatio,
        useTextureView
    ) {
        { surfaceView: PlayerSurfaceView ->
            surfaceView.attachToPlaybackProvider(playbackProvider)
            // Runs after attach on every update; attaching the same provider again does nothing.
            // PlayerSurfaceView takes only the z-order and the resize mode of these parameters.
            surfaceView.setZOrder(order)
            surfaceView.resizeMode = resizeMode
        }
    }
    AndroidView(
        factory = factoryLambda,
        modifier = finalModifier,
        update = update
    )
}

/**
 * Композируемый видеовывод, который берёт вью из PlayerSurfaceViewProvider и настраивает её по параметрам.
 *
 * @param surfaceViewProvider Источник PlayerSurfaceView для текущего плеера.
 * @param order Z‑порядок поверхности.
 * @param resizeMode Режим масштабирования видеокадра внутри поверхности.
 * @param onClick Обработчик клика по поверхности или null.
 */
@Composable
fun PlayerSurface(
    modifier: Modifier = Modifier,
    playbackProvider: PlaybackProvider,
    surfaceViewProvider: PlayerSurfaceViewProvider,
    order: PlayerSurfaceZOrder = PlayerSurfaceZOrder.Behind,
    isVisible: Boolean = false,
    isEnabled: Boolean = false,
    resizeMode: PlayerSurfaceResizeMode,
    keepAspectRatio: Boolean = false,
    useTextureView: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val finalModifier = modifier
        .fillMaxSize()
        .conditionClickableWithoutIndication(onClick)
    val factory =
        remember(surfaceViewProvider) { { context: Context -> surfaceViewProvider.get().apply { (parent as? ViewGroup)?.removeView(this) } } }

    // Same keys as the factory-based overload. Any change reruns the update.
    val update = remember(
        playbackProvider,
        order,
        isVisible,
        isEnabled,
        resizeMode,
        keepAspectRatio,
        useTextureView
    ) {
        { surfaceView: PlayerSurfaceView ->
            surfaceView.attachToPlaybackProvider(playbackProvider)
            surfaceView.setZOrder(order)
            surfaceView.resizeMode = resizeMode
        }
    }
    AndroidView(
        factory = factory,
        modifier = finalModifier,
        update = update
    )
}
