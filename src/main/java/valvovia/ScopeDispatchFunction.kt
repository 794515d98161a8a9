/*
 * Dispatches on the integer kind fixed at construction to one of thirty branches, each casting the
 * captured target and the single argument to the types that branch expects. A branch returns
 * either the value of the call it wraps or Unit when it only does side-effect work. Any kind
 * outside 0 to 28 falls to the final branch, which builds an interaction heartbeat handler. Branch
 * 23 creates a second instance with kind 24 around its graphics layer, so the two work as record
 * then draw. When kind and target disagree, the casts fail with ClassCastException.
 */
package valvovia

import android.view.View
import androidx.browser.auth.AuthTabIntent
import androidx.compose.material.BottomDrawerState
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.FilledTextFieldTokens
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.unit.IntOffset
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavEntry
import app.cash.sqldelight.db.SqlPreparedStatement
import coil3.Image
import coil3.transform.Transformation
import com.misavel.prevention.BiometricsCollector
import com.misavel.prevention.PacketCacheQueries
import com.misavel.prevention.SensorEvent2
import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.request.HttpRequestBuilder
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import okio.ForwardingFileSystem
import okio.Path as OkioPath
import one.premier.feature.in_app_review.ui.api.entity.DialogMode
import one.premier.feature.in_app_review.ui.api.entity.ThumbRate
import one.premier.feature.in_app_review.ui.impl.ui.InAppReviewViewModel
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialogAction
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.handheld.handlers.HeartbeatStatHandler
import one.premier.features.player.statanalytics.handheld.handlers.HeartbeatStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.InteractionHeartbeatHandler
import one.premier.features.player.statanalytics.handheld.handlers.InteractionHeartbeatHandlerFactory
import one.premier.shared.scope.DisposableFeatureViewModelStoreOwner
import one.premier.uikit.presentationlayer.widgets.AdaptiveRecyclerView
import ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity

// Runs one of several small function bodies, selected by [kind], against [target].
class ScopeDispatchFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * p1 may be null; branches 9, 16 and 20 give a null argument its own meaning, while branch 3
     * throws on it.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            // Returns whatever the drop target's callback returns for the event.
            0 -> {
                return (target as DropTargetNode)
                    .callback(p1 as DragAndDropEvent)
            }
            // Draws the shadow into the given draw scope; nothing is returned from the painter, so
            // Unit is returned.
            1 -> {
                ((target as DragShadowDrawer).dragShadowPainter.drawDragShadow(p1 as DrawScope))
                return Unit
            }
            // The horizontal offset is always 0; the vertical offset is the drawer's current
            // offset rounded to the nearest pixel, so 312.6f becomes 313.
            2 -> {
                return IntOffset(
                    0,
                    (target as BottomDrawerState)
                        .requireOffset().roundToInt(),
                )
            }
            // Looks up an entry for the key by the key's class in scope.b, then by the key
            // instance itself in scope.c, and otherwise hands the key to scope.a.
            3 -> {
                val scope = target as EntryProviderScope<Any>
                // A null key throws NullPointerException here, before any lookup.
                val key = p1!!
                val entryProvider =
                    scope.b.get(key::class) as? ClassEntryProvider
                val elseProvider =
                    scope.c.get(key) as? InstanceEntryProvider
                // A class registration wins over an instance one when both match; only the class
                // provider derives its content key from the key itself.
                return when {
                    entryProvider != null ->
                        NavEntry(
                            key,
                            entryProvider.clazzContentKey(key),
                            entryProvider.metadata,
                            entryProvider.content,
                        )
                    elseProvider != null ->
                        NavEntry(
                            key,
                            elseProvider.contentKey,
                            elseProvider.metadata,
                            elseProvider.content,
                        )
                    else -> scope.a.invoke(key)
                }
            }
            // Returns the bound item when the child's holder is an AbstractViewHolder, otherwise
            // null.
            4 -> {
                return (target as AdaptiveRecyclerView)
                    .getChildViewHolder(p1 as View)
                    .let { (it as? AbstractViewHolder<*>)?.item }
            }
            5 -> {
                // Disposal of the owner runs when the effect leaves composition or restarts, not
                // when this branch runs.
                val owner = target as DisposableFeatureViewModelStoreOwner
                return (p1 as DisposableEffectScope).onDispose { owner.dispose() }
            }
            6 -> {
                val vector = target as MutableVector<MeasureResult>
                // Places the children of every measure result in vector order; an empty vector
                // places nothing.
                vector.forEach { it.placeChildren() }
                return Unit
            }
            7 -> {
                val resolver = target as FontFamilyResolverImpl
                val request = p1 as TypefaceRequest
                // Tries the first resolver, then the second, each with a differently numbered
                // rotation argument; if both return null, error throws IllegalStateException with
                // "Could not load font".
                return resolver.d.resolve(
                    request,
                    resolver.a,
                    VerticalHorizontalRotation(4),
                    resolver.f,
                ) ?: resolver.e.resolve(
                    request,
                    resolver.a,
                    VerticalHorizontalRotation(5),
                    resolver.f,
                ) ?: error("Could not load font")
            }
            8 -> {
                // Delegates to ForwardingFileSystem.a with the file system and path, returning its
                // result unchanged.
                return ForwardingFileSystem.a(target as ForwardingFileSystem, p1 as OkioPath)
            }
            9 -> {
                val future = target as CompletableFuture<Unit>
                // A null argument means success and completes the future with Unit; any other
                // value must be a Throwable, or the cast raises ClassCastException. Completing an
                // already completed future leaves it unchanged.
                if (p1 == null) {
                    future.complete(Unit)
                } else {
                    future.completeExceptionally(p1 as Throwable)
                }
                return Unit
            }
            10 -> {
                // Hands the auth tab result to the activity and returns what it returns.
                return GidInternalAuthActivity.i(
                    target as GidInternalAuthActivity,
                    p1 as AuthTabIntent.AuthResult,
                )
            }
            // Branches 11 to 14 each bind one query's parameters onto the prepared statement; the
            // query type must match the kind exactly.
            11 -> {
                return PacketCacheQueries.CountByTypeQuery.bindParameters(
                    target as PacketCacheQueries.CountByTypeQuery,
                    p1 as SqlPreparedStatement,
                )
            }
            12 -> {
                return PacketCacheQueries.InstalledAppQuery.bindParameters(
                    target as PacketCacheQueries.InstalledAppQuery,
                    p1 as SqlPreparedStatement,
                )
            }
            13 -> {
                return PacketCacheQueries.OldestPacketByPriorityQuery.bindParameters(
                    target as PacketCacheQueries.OldestPacketByPriorityQuery,
                    p1 as SqlPreparedStatement,
                )
            }
            14 -> {
                return PacketCacheQueries.ScannedAppQuery.bindParameters(
                    target as PacketCacheQueries.ScannedAppQuery,
                    p1 as SqlPreparedStatement,
                )
            }
            // Each call builds a new handler with its own fresh AccumulatedParametersStorage and a
            // one-element list holding the given stat; scope, sender and builder are shared from
            // the factory.
            15 -> {
                val factory = target as HeartbeatStatHandlerFactory
                val stats = listOf(p1 as Stat)
                val scope = factory.scope
                val sender = factory.playerStatSender
                val storage = AccumulatedParametersStorage()
                val builder = factory.parametersBuilder
                return HeartbeatStatHandler(scope, storage, stats, builder, sender)
            }
            16 -> {
                val client = target as HttpClient
                // Any non-null argument cancels client.b and null leaves it untouched; the
                // argument's value is otherwise unused.
                if (p1 != null) {
                    client.b.cancel()
                }
                return Unit
            }
            // Installs the plugin into the client: the installed-plugins map is created on first
            // use, and the plugin's config block is prepared into an instance, installed, then
            // stored under the plugin key.
            17 -> {
                val plugin = target as HttpClientPlugin<Any, Any>
                val client = p1 as HttpClient
                val attr =
                    client.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, DispatchSupplier(10))
                // The !! throws NullPointerException if no config was registered for this plugin
                // key.
                val config = client.config.b.get(plugin.key)!!
                val plug = plugin.prepare(config as Function1<Any, Unit>)
                plugin.install(plug, client)
                // Stored only after install returns, so an install that throws leaves no entry in
                // the map.
                attr.put(plugin.key, plug)
                return Unit
            }
            18 -> {
                (target as HttpClientEngine).close()
                return Unit
            }
            19 -> {
                (target as DisposableHandle).dispose()
                return Unit
            }
            20 -> {
                val builder = target as HttpRequestBuilder
                val cause = p1 as Throwable?
                val executionContext =
                    builder.executionContext as CompletableJob
                // A null cause completes the builder's execution job normally, any other cause
                // completes it exceptionally; the cast fails if the context is not a
                // CompletableJob.
                if (cause == null) {
                    executionContext.complete()
                } else {
                    executionContext.completeExceptionally(cause)
                }
                return Unit
            }
            21 -> {
                (target as Job).cancel()
                return Unit
            }
            22 -> {
                // Forwards the raw sensor event to the collector and returns its result.
                return BiometricsCollector.addRawSensorEvent(
                    target as BiometricsCollector,
                    p1 as SensorEvent2,
                )
            }
            // Records content via RoutedFunction1(8) into a layer from the cache scope, tints it
            // when a producer is given, and draws that layer in place of the content through a
            // kind 24 instance.
            23 -> {
                val producer = target as ColorProducer?
                val scope = p1 as CacheDrawScope
                val layer = scope.obtainGraphicsLayer()
                with(scope) {
                    layer.record(block = RoutedFunction1(8))
                }
                // With a null producer no color filter is set on the layer here.
                if (producer != null) {
                    // The producer is read once when the cache is built, not on every draw.
                    layer.colorFilter = ColorFilter.tint(producer.invoke())
                }
                return scope.onDrawWithContent(
                    ScopeDispatchFunction(layer, 24) as ContentDrawScope.() -> Unit,
                )
            }
            24 -> {
                val layer = target as GraphicsLayer
                (p1 as ContentDrawScope).drawLayer(layer)
                return Unit
            }
            25 -> {
                // The argument is ignored and the target image is returned as it is.
                return (target as Image)
            }
            26 -> {
                val ind =
                    (target as Ref.IntRef)
                // Post-increment uses the value before the bump, so starting at 0 with keys blur
                // and crop this yields 0:blur then 1:crop, giving each transformation a position
                // prefix.
                val i = "${ind.element++}:${(p1 as Transformation).cacheKey}"
                return i
            }
            27 -> {
                val model = target as InAppReviewViewModel
                val event = p1 as InAppReviewDialogAction
                // Routes each dialog action to dialogFeature; an action matching no case throws
                // NoWhenBranchMatchedException.
                when {
                    event is InAppReviewDialogAction.OnInputText -> {
                        model.dialogFeature.input(event.text)
                    }
                    event == InAppReviewDialogAction.OnActionClick -> {
                        // The primary action only acts in DidNotRate, where it sends, and
                        // SentReview, where it closes; Pending and Closed ignore it.
                        when (model.dialogFeature.state.value.dialogMode) {
                            DialogMode.Pending,
                            DialogMode.Closed,
                            -> Unit
                            DialogMode.DidNotRate -> {
                                model.dialogFeature.send()
                            }
                            DialogMode.SentReview -> {
                                model.dialogFeature.close()
                            }
                        }
                    }
                    event == InAppReviewDialogAction.OnCancelClick -> {
                        model.dialogFeature.cancel()
                    }
                    event == InAppReviewDialogAction.OnCloseClick -> {
                        // The close click passes true, unlike the plain close on the SentReview
                        // action.
                        model.dialogFeature.close(true)
                    }
                    event == InAppReviewDialogAction.OnDismissRequest -> {
                        model.dialogFeature.onDismissRequest()
                    }
                    event is InAppReviewDialogAction.OnRateClick -> {
                        model.dialogFeature.rate(event.thumbRate)
                        // Only a Like rating also launches the review with the event's context;
                        // any other rating only calls rate.
                        if (event.thumbRate == ThumbRate.Like) {
                            model.dialogFeature.launchReview(event.context)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // The stroke width in pixels comes from node.D, and the shape from node.C or else the
            // theme's filled text field container shape.
            28 -> {
                val node = target as IndicatorLineNode
                val scope = p1 as CacheDrawScope
                val strokePx = with(scope) { node.D.value.toPx() }
                val outline =
                    node.C
                        ?: node.currentValueOf(LocalShapes)
                            .fromToken(FilledTextFieldTokens.ContainerShape)
                val outlinePath =
                    Path().also {
                        it.addOutline(
                            outline.createOutline(
                                scope.size,
                                scope.layoutDirection,
                                scope,
                            ),
                        )
                    }
                // Bottom strip of the container, clipped to its shape.
                val tabIndicator =
                    Path().also {
                        // A 200 by 56 px container with a 2 px stroke gives a rectangle from y 54
                        // to 56 across the full width, which the intersection then trims at
                        // rounded corners.
                        it.addRect(
                            Rect(
                                left = 0.0f,
                                top = scope.size.height - strokePx,
                                right = scope.size.width,
                                bottom = scope.size.height,
                            ),
                        )
                    }.and(outlinePath)
                // Drawing is delegated to CapturingFunction1 kind 5 with the strip path and the
                // node.
                return scope
                    .onDrawWithContent(
                        CapturingFunction1(5, tabIndicator, node),
                    )
            }
            else -> {
                // Any kind not in 0 to 28 lands here; like branch 15, each call creates a fresh
                // storage, but the single stat is passed directly rather than in a list.
                val factory = target as InteractionHeartbeatHandlerFactory
                val stat = p1 as Stat
                val scope = factory.scope
                val sender = factory.playerStatSender
                val storage = AccumulatedParametersStorage()
                val builder = factory.parametersBuilder
                return InteractionHeartbeatHandler(scope, storage, stat, builder, sender)
            }
        }
    }
}
