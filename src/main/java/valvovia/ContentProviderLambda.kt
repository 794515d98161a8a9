/*
 * Builds an instream content provider inside a two-argument suspend lambda. invoke makes a fresh
 * copy bound to the given continuation and runs its body at once. The body returns the provider.
 * On any Exception it instead posts an AdRequestError event naming the page and category ids to
 * the settings' event bus, when one is set, and returns null.
 */
package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.YandexInstreamContentProvider
import tv.valvoro.ads.listeners.AdsBlockEvent

class ContentProviderLambda(
        @JvmField val pageId: String,
        @JvmField val categoryId: String,
        @JvmField val params: Map<String, Any>,
        @JvmField val viewer: AdViewer,
        @JvmField val settings: AdSettings,
        completion: Continuation<*>?,
        ) : SuspendLambda(2, completion as Continuation<Any?>?),
        Function2<Any?, Any?, Any?> {

    override fun create(
            objects: Any?,
            continuation: Continuation<*>,
    ): Continuation<Unit> {
        // The objects argument is dropped, so the copy carries only the captured ids, params,
        // viewer and settings.
        return ContentProviderLambda(pageId, categoryId, params, viewer, settings, continuation as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The scope p1 is only cast; the new instance does not keep it.
        return  (create(p1 as CoroutineScope?, p2 as Continuation<*>) as ContentProviderLambda)
                .invokeSuspend(Result.success(Unit));
    }

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        // A failed resume value is rethrown here, before any provider is built.
        p0.getOrThrow()
        return try {
            YandexInstreamContentProvider.create(pageId, categoryId, params, viewer.a())
        } catch (e: Exception) {
            settings.adsBlockEventBus?.post(AdsBlockEvent.AdRequestError(StringConcat.concat4("pageId:", pageId, "; categoryId:", categoryId), e))
            null
        }
    }
}
