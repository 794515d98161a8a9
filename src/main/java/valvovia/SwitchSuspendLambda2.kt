// SuspendLambda and PageEvent are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.DragScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.paging.PageEvent
import androidx.paging.PagingLogger

import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger

import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.withObservableDownload
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.OutgoingContent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow

import one.premier.features.catalog.events.CatalogPageViewEvent
import one.premier.features.catalog.presentationlayer.CatalogState
import one.premier.features.catalog.presentationlayer.WatchAllCatalogState
import one.premier.features.downloads.ui_handheld.shared.domain.entity.DownloadItemUpdateEvent
import one.premier.features.downloads.ui_handheld.shared.utils.downloadsUiLogger
import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent
import one.premier.features.player.logger.playerInfoLogger

import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.adstate.NoBannerMeta

/**
 * One suspend lambda class whose behaviour is picked by variant. create copies the variant into a
 * fresh instance holding the argument, and invokeSuspend runs that variant's branch once and
 * returns its value without suspending.
 */
class SwitchSuspendLambda2(
    arity: Int,
    val variant: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * The no-argument form builds variant 6 with arity 2 and no completion.
     */
    constructor() : this(2, 6, null)

    // Argument captured in create and read by invokeSuspend.
    var input: Any? = null

    /**
     * Each case builds a new instance with arity 2, the same variant and the given completion, and
     * stores value in input. Variants above 21 or below 0 fall to the else case and become 22, so
     * variant 30 or -1 both run the last branch of invokeSuspend.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (variant) {
        0 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        1 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        2 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        3 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        4 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        5 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        6 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        7 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        8 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        9 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        10 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        11 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        12 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        13 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        14 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        15 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        16 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        17 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        18 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        19 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        20 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        21 -> SwitchSuspendLambda2(2, this.variant, completion as Continuation<Any?>).also { it.input = value }
        else -> SwitchSuspendLambda2(2, 22, completion as Continuation<Any?>).also { it.input = value }
    }

    /**
     * p2 must be a Continuation. The fresh instance from create receives p1, so this instance's
     * input is never written and it can serve several calls.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SwitchSuspendLambda2).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in; on success the value is ignored because no branch suspends
        // or resumes.
        result.getOrThrow()
        return when (variant) {
            // Returns null when the request attributes hold nothing for BodyProgressKt.b;
            // otherwise returns the response passed through withObservableDownload with that
            // stored listener.
            0 -> { val w = input as HttpResponse; w.call.request.attributes.getOrNull(BodyProgressKt.b)?.let { listener -> w.withObservableDownload(listener) } }
            // A null IndexedValue gives false and any other gives true.
            1 -> { val w = input as IndexedValue<*>?; w != null }
            2 -> { val w = input as CatalogState; CatalogPageViewEvent(w).send(); Unit }
            // Returns the argument unchanged; variant 6 does the same but casts to String?, so a
            // non-string argument throws ClassCastException.
            3 -> input
            4 -> { val w = input != null; w }
            5 -> { val w = input as DownloadItemUpdateEvent; downloadsUiLogger.debug("*** DownloadItemUpdateEvent $w ***"); Unit }
            6 -> input as String?
            7 -> { val w = input as OutgoingContent?; w != null }
            // The message is built and logged only when PagingLogger.isLoggable(2) is true.
            8 -> { val w = input as PageEvent<*>; val logger = PagingLogger; if (logger.isLoggable(2)) { logger.log(2, "Sent $w", null) }; Unit }
            // The first component is read and discarded. This branch tests the second component
            // for null, while variant 10 returns it and throws NullPointerException when it is
            // null; variants 17 and 18 do the same through second.
            9 -> { val w = input as Pair<*, *>; w.component1(); w.component2() != null }
            10 -> { val w = input as Pair<*, *>; w.component1(); w.component2()!! }
            // Needs both maps to be non-null; otherwise the result is an empty flow. With both
            // present, the values of the second map are filtered by MapValueFilter built from the
            // first map with 0 and turned into a flow.
            11 -> { val w = input as Pair<*, *>; val map = w.component1() as Map<*, *>?; val map1 = w.component2() as Map<*, *>?; when { map != null && map1 != null -> map1.values.asSequence().filter(MapValueFilter(map, 0)).asFlow(); else -> emptyFlow<Any?>() } }
            12 -> { val w = input as DownloadItem; downloadsLogger.debug("*** DownloadItem status changed ${w.videoId} ${w.status}"); Unit }
            // Variants 13 and 14 only check the cast: null or any list yields Unit, and any other
            // type throws ClassCastException.
            13 -> { input as List<*>?; Unit }
            14 -> { val w = input as List<*>?; Unit }
            // True only for the SetPromoVideo event; other OnboardingsFluxEvent values give false.
            15 -> { val w = input as OnboardingsFluxEvent; w is OnboardingsFluxEvent.SetPromoVideo }
            16 -> { val w = input as String; playerInfoLogger.i(LogMessageLambda(w, 8)); Unit }
            17 -> { val w = input as Pair<*, *>; w.second != null }
            18 -> { val w = input as Pair<*, *>; w.second!! }
            // Calls dragBy with zero pixels on the given DragScope.
            19 -> { val w = input as DragScope; w.dragBy(pixels = 0f); Unit }
            // Removes every entry from the given preferences before returning Unit.
            20 -> { val w = input as MutablePreferences; w.clear(); Unit }
            // A null AdMeta gives false, since null is not a NoBannerMeta. The else branch below,
            // used for variant 22, turns a slug such as "new-films" into "new_films", hands it
            // with "collection/" to StringAndMathHelpers.appendString and sends a PageViewEvent
            // with the result; a null result or slug becomes an empty string first.
            21 -> { val w = input as AdMeta?; w is NoBannerMeta }
            else -> { val w = input as WatchAllCatalogState; val s = StringAndMathHelpers.appendString("collection/", w.result?.slug.orEmpty().replace("-", "_")); PageViewEvent(s).send(); Unit }
        }
    }
}
