/*
 * Packs a kind code and two untyped arguments into a no-argument function, and invoke runs one
 * fixed action for that kind. Each branch of invoke casts first and second to the types its kind
 * expects. Kinds 0 to 16 each have a branch, and every other kind, 17 included, unregisters a
 * network callback. Kinds 6, 7, 8, 9, 12 and 16 return a built object, and the rest return Unit. A
 * kind paired with the wrong arguments is not caught at construction; it fails in invoke when a
 * cast does not hold.
 */
package valvovia

import android.content.Context
import android.net.ConnectivityManager
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import coil3.fetch.Fetcher
import gpm.tnt_premier.datalayer.adapters.ApiResponseCall
import gpm.tnt_premier.datalayer.adapters.OkRetryCallback
import gpm.tnt_premier.feature.analytics.AbstractAction
import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.objects.CatalagCount
import io.sentry.android.core.internal.util.b_2
import kotlin.KotlinNothingValueException
import kotlin.reflect.KClass
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.internal.MainDispatchersKt
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory
import kotlinx.coroutines.test.internal.TestMainDispatcherJvmKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt
import okhttp3.Call
import one.premier.altcraft.sdk.AltRemoteMessage
import one.premier.altcraft.sdk.AltcraftSdk
import one.premier.altcraft.sdk.Logger
import one.premier.core.vpn.impl.data.VpnRepositoryImpl
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.handheld.presentationlayer.models.navigation.NavigationFluxController
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.SingleInstanceFactory

/**
 * MultiplexFunction
 * Variations:
 * 0 - (AbstractTracker, AbstractAction) -> Unit
 * 1 - (Context, AltRemoteMessage) -> Unit
 * 2 - (Channel, Object) -> Unit
 * 3 - (ApiResponseCall, OkRetryCallback) -> Unit
 * 4 - (ShapeOutlineCache, ContentDrawScope) -> Unit
 * 5 - (List, NavigationFluxController) -> Unit
 * 6 - (Fetcher.Factory, KClass) -> List
 * 7 - (SerialDescriptor, Json) -> Map
 * 8 - (State, LazyGridState) -> GridItemProvider
 * 9 - (SaveableStateRegistry, SaveableStateHolder) -> ItemSaveableStateHolder
 * 10 - (Lifecycle, ScopedLifecycleObserver) -> Unit
 * 11 - (NextFrameEndCallbackQueue, Function0) -> Unit
 * 12 - (String, ObjectSerializer) -> SerialDescriptor
 * 13 - (MutableScatterSet, ControlledComposition) -> Unit
 * 14 - (RowSectionListener, RowSectionState) -> Unit
 * 15 - (SingleInstanceFactory, ResolutionContext) -> Unit
 * 16 - (MainDispatcherFactory, ArrayList) -> MainCoroutineDispatcher
 * 17 - (VpnRepositoryImpl, NetworkCallback) -> Unit
 */
class MultiplexFunction0(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (() -> Any) {

    /**
     * Always kind 16; the third argument is accepted but never stored or read.
     */
    constructor(factory: MainDispatcherFactory, list: ArrayList<MainDispatcherFactory?>, third: kotlinx.coroutines.test.internal.TestMainDispatcherFactory?) : this(
        kind = 16,
        first = factory,
        second = list,
    )

    override fun invoke(): Any = when (kind) {
        0 -> {
            (first as AbstractTracker).handle(second as AbstractAction)
            Unit
        }
        1 -> {
            val context = first as Context
            val message = second as AltRemoteMessage
            // Any failure while building or posting the notification is logged instead of thrown,
            // so invoke still returns Unit.
            try {
                val builder: NotificationCompat.Builder = AltcraftSdk.buildNotification(context, message)
                // The builder's hashCode is the notification id; posting again with an equal id
                // replaces the earlier notification.
                NotificationManagerCompat.from(context).notify(builder.hashCode(), builder.build())
            } catch (e: Throwable) {
                Logger.e(e)
            }
            Unit
        }
        // trySend never suspends; if the channel is full or closed, the element is dropped and
        // invoke still returns Unit.
        2 -> {
            (first as Channel<Any?>).trySend(element = second)
            Unit
        }
        // Enqueue makes OkHttp run the call asynchronously and report to the retry callback, so
        // invoke returns before any response.
        3 -> {
            ((first as ApiResponseCall<Any>).lazyCall.value as Call).enqueue(second as OkRetryCallback)
            Unit
        }

        4 -> {
            val selff = first as ShapeOutlineCache
            val scope = second as ContentDrawScope
            // The outline is rebuilt from the current draw size, layout direction and the scope as
            // density, and it is written back into the cache.
            selff.outline = selff.outlineGenerator.createOutline(scope.size, scope.layoutDirection, scope)
            Unit
        }
        // A missing entry, a missing count or a count that is not an integer string all give a
        // badge of 0; for example "12" gives 12 and "abc" gives 0.
        5 -> {
            (second as NavigationFluxController).badgeCount(
                CatalagCount.all(first as List<CatalagCount>)?.count?.toIntOrNull() ?: 0,
            )
            Unit
        }
        // Returns a one-element list pairing the fetcher factory with the class it serves.
        6 -> listOf((first as Fetcher.Factory<*>) to (second as KClass<*>))
        // Builds a map from each accepted JSON name to its element index in the descriptor.
        7 -> {
            val descriptor = first as SerialDescriptor
            val json = second as Json
            val map = LinkedHashMap<String, Int>()
            // Enum names are matched in lower case when the configuration asks for it
            val lowercaseEnums = json.configuration.decodeEnumsCaseInsensitive &&
                descriptor.kind == SerialKind.ENUM
            // With no strategy and no case-insensitive enums, only JsonNames aliases go into the
            // map.
            val strategy: JsonNamingStrategy? = JsonNamesMapKt.namingStrategy(descriptor, json)
            for (index in 0 until descriptor.elementsCount) {
                // If an element has more than one JsonNames annotation, singleOrNull yields null
                // and none of its aliases are added.
                descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()?.names?.forEach { name ->
                    JsonNamesMapKt.a(map, descriptor, if (lowercaseEnums) name.lowercase() else name, index)
                }
                // Lowercasing wins over a naming strategy, so enum element "Red" goes in as "red".
                // With neither, the plain element name is not added here.
                val nameToPut = when {
                    lowercaseEnums -> descriptor.getElementName(index).lowercase()
                    strategy != null -> strategy.serialNameForJson(descriptor, index, descriptor.getElementName(index))
                    else -> null
                }
                if (nameToPut != null) {
                    JsonNamesMapKt.a(map, descriptor, nameToPut, index)
                }
            }
            // An empty result becomes emptyMap(), so callers get the shared empty instance and not
            // the built LinkedHashMap.
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
        // The State is read at invoke time, so the provider uses the content current then, with a
        // key-to-index map over the grid's nearestRange.
        8 -> {
            val gridState = second as LazyGridState
            val content = (first as State<*>).value as LazyGridIntervalContent
            val keyIndexMap = NearestRangeKeyIndexMap(gridState.nearestRange, content)
            GridItemProvider(gridState, content, keyIndexMap)
        }

        // The holder starts from an empty restored-values map, wrapping the registry and the given
        // SaveableStateHolder.
        9 -> ItemSaveableStateHolder(first as SaveableStateRegistry, emptyMap<String, Any?>(), second as SaveableStateHolder)
        // Only removes the observer from the lifecycle; nothing else is released here.
        10 -> {
            (first as Lifecycle).removeObserver(second as ScopedLifecycleObserver)
            Unit
        }
        11 -> {
            // The callback runs only while the queue is not already flagged
            if (!(first as NextFrameEndCallbackQueue).a.get()) {
                (second as () -> Any?).invoke()
            }
            Unit
        }

        // Builds an OBJECT descriptor with the given serial name and no type parameters; the
        // builder block is a MultiplexFunction1 made from the serializer and 18.
        12 -> buildSerialDescriptor(
            first as String,
            StructureKind.OBJECT,
            *emptyArray<SerialDescriptor>(),
            builder = MultiplexFunction1(second as ObjectSerializer<*>, 18) as ClassSerialDescriptorBuilder.() -> Unit,
        )
        // Each element of the set is recorded as a write on the composition, one call per element;
        // an empty set records nothing.
        13 -> {
            val composition = second as ControlledComposition
            (first as MutableScatterSet<Any>).forEach {
                composition.recordWriteOf(it)
            }
            Unit
        }
        // The state's sendCacheFalseParam value is cast to Boolean and passed to loadSection; a
        // non-Boolean value makes the cast throw.
        14 -> {
            (first as one.premier.feature.showcases.ui.mobile.rows.RowSectionListener).loadSection(
                (second as one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState).sendCacheFalseParam.value as Boolean,
            )
            Unit
        }
        15 -> {
            val factory = first as SingleInstanceFactory<Any>
            val context = second as ResolutionContext
            // Creates the instance only when the factory reports none for this context, so
            // repeated invokes keep the first instance.
            if (!factory.isCreated(context)) {
                factory.b = factory.create(context)
            }
            Unit
        }
        16 -> {
            val factory = first as MainDispatcherFactory
            // If creating the dispatcher throws, the failure is reported and
            // KotlinNothingValueException is thrown, so no dispatcher is returned.
            val dispatcher: MainCoroutineDispatcher = try {
                MainDispatchersKt.tryCreateDispatcher(factory, second as ArrayList<MainDispatcherFactory>)
            } catch (e: Throwable) {
                TestMainDispatcherJvmKt.reportMissingMainCoroutineDispatcher(e)
                throw KotlinNothingValueException()
            }
            // A dispatcher that is not marked missing is returned as is.
            if (!MainDispatchersKt.isMissing(dispatcher)) {
                dispatcher
            } else {
                // A missing dispatcher throws on dispatch; that failure is what gets reported
                val result = runCatching {
                    dispatcher.dispatch(dispatcher, b_2(3))
                }
                // exceptionOrNull is null if dispatch did not throw; it is reported either way,
                // and invoke still throws.
                TestMainDispatcherJvmKt.reportMissingMainCoroutineDispatcher(result.exceptionOrNull())
                throw KotlinNothingValueException()
            }
        }

        else -> {
            (first as VpnRepositoryImpl).unregister(second as ConnectivityManager.NetworkCallback)
            // Returned for every kind outside 0 to 16, once the network callback has been
            // unregistered from the repository.
            Unit
        }
    }
}
