/*
 * Base handler for the handheld player stats. It passes the scope and one
 * AccumulatedParametersStorage up to StatHandler together with five store writers. Every writer is
 * handed that same storage, and the subclasses read their accumulated last values from it when
 * they send.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.storewriters.StoreWriter
import one.premier.features.player.statanalytics.handheld.storewriters.OrientationStoreWriter
import one.premier.features.player.statanalytics.handheld.storewriters.PlaybackActionsStoreWriter
import one.premier.features.player.statanalytics.handheld.storewriters.RangeStoreWriter
import one.premier.features.player.statanalytics.handheld.storewriters.ScreenSizeStoreWriter
import one.premier.features.player.statanalytics.handheld.storewriters.VolumeStoreWriter

/**
 * The open class lets the click and stop handlers extend it. A new writer list is built for each
 * instance. The Range, Orientation and PlaybackActions writers also receive the scope; the
 * ScreenSize and Volume writers receive only the storage.
 */
open class SimpleStatHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage
): StatHandler(
    scope = scope,
    parametersStorage = parametersStorage,
    storeWriterList = listOf<StoreWriter>(
        RangeStoreWriter(scope, parametersStorage),
        ScreenSizeStoreWriter(parametersStorage),
        VolumeStoreWriter(parametersStorage),
        OrientationStoreWriter(scope, parametersStorage),
        PlaybackActionsStoreWriter(scope, parametersStorage),
    )
)
