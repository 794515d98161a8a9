/*
 * Handles a loaded page result or builds a short-player effect, depending on which constructor
 * made it. The coroutine-scope constructor expects a Result of PageObject. A showable page
 * launches PlayerSuspendLambda with onSuccess, while an unshowable page or an unaccepted failure
 * goes to PageErrorNotifier with onError. Errors that isNeedShowMocksOrIgnoreError accepts send a
 * business metric and retry with a mocked page. The other constructor keeps its arguments only to
 * pass them on to ShortPlayerDisposableEffect.
 */
package valvovia

import androidx.compose.runtime.MutableState
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.ShortVideo
import gpm.tnt_premier.objects.pages.PageObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.data.PageError
import one.premier.features.pages.ext.isNeedShowMocksOrIgnoreError
import one.premier.features.pages.ext.shouldShowPage
import one.premier.features.shorts.businesslayer.objects.ShortVideoEntity
import one.premier.handheld.presentationlayer.compose.organisms.shorts.ShortPlayerDisposableEffect

/**
 * Fields are untyped because the two constructors put different types in the same slots; mode
 * records which constructor ran, and so which casts in invoke succeed.
 */
class PageLoadResultHandler private constructor(
    private val mode: Int,
    private val showPage: Boolean,
    private val scope: Any?,
    private val onSuccess: Any?,
    private val onError: Any?,
    private val pageId: String,
    private val requester: Any?,
    private val businessMetricsLazy: Any?,
    private val accountLazy: Any?,
) : Function1<Any?, Any?> {

    constructor(
        showPage: Boolean,
        scope: CoroutineScope,
        onSuccess: Function1<*, *>,
        onError: Function1<*, *>,
        requester: IPagesRequester,
        pageId: String,
        businessMetricsLazy: Lazy<*>,
        accountLazy: Lazy<*>,
    ) : this(
        mode = 0,
        showPage = showPage,
        scope = scope,
        onSuccess = onSuccess,
        onError = onError,
        pageId = pageId,
        requester = requester,
        businessMetricsLazy = businessMetricsLazy,
        accountLazy = accountLazy,
    )

    /**
     * Slots are reused by position, so here onError holds a MutableState, not a callback.
     */
    constructor(
        showPage: Boolean,
        scope: ShortVideoEntity,
        onSuccess: ShortVideo,
        pageId: String,
        onError: MutableState<*>,
        requester: MutableState<*>,
        businessMetricsLazy: MutableState<*>,
        accountLazy: MutableState<*>,
    ) : this(
        mode = 1,
        showPage = showPage,
        scope = scope,
        onSuccess = onSuccess,
        onError = onError,
        pageId = pageId,
        requester = requester,
        businessMetricsLazy = businessMetricsLazy,
        accountLazy = accountLazy,
    )

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // arg must be a Result; any other value throws ClassCastException.
                val result = arg as Result<*>
                val exception = result.exceptionOrNull()
                val isChild = scope as CoroutineScope
                if (exception == null) {
                    // A success value that is null or not a PageObject throws here.
                    val pageInfo = result.getOrNull() as PageObject
                    if (shouldShowPage(pageInfo, showPage)) {
                        isChild.launch(block = PlayerSuspendLambda(onSuccess as Function1<*, *>, pageInfo, null, 7))
                    } else {
                        // A page that should not be shown is reported as a new PageError instead
                        // of reaching onSuccess.
                        PageErrorNotifier.notifyError(isChild, onError as Function1<*, *>, PageError())
                    }
                } else if (isNeedShowMocksOrIgnoreError(exception)) {
                    ((businessMetricsLazy as Lazy<*>).value as BusinessMetricsFeature)
                        .sendBusinessMetrics(
                            GracefulDegradationWarningBusinessMetricsParams.Companion.buildMessage(
                                (exception as PageError).error,
                                "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f \u0434\u0430\u043d\u043d\u044b\u0445 /page/info",
                            )
                        )
                    // Fall back to the mocked page info when the request failed gracefully.
                    val mocked = (requester as IPagesRequester).getMockedPageInfo(
                        ((accountLazy as Lazy<*>).value as AccountManager).isChildProfile(),
                        pageId,
                    )
                    // The metric has already been sent, even if no mock exists. A missing mock
                    // reports the original exception, while a found mock passes the same
                    // shouldShowPage check as a fetched page.
                    if (mocked != null) {
                        if (shouldShowPage(mocked, showPage)) {
                            isChild.launch(block = PlayerSuspendLambda(onSuccess as Function1<*, *>, mocked, null, 7))
                        } else {
                            PageErrorNotifier.notifyError(isChild, onError as Function1<*, *>, PageError())
                        }
                    } else {
                        PageErrorNotifier.notifyError(isChild, onError as Function1<*, *>, exception)
                    }
                } else {
                    // Errors that isNeedShowMocksOrIgnoreError rejects skip both the metric and
                    // the mock fallback.
                    PageErrorNotifier.notifyError(isChild, onError as Function1<*, *>, exception)
                }
                // Mode 0 returns Unit after any branch; the notifier or the launched coroutine
                // carries the outcome.
                return Unit
            }
            else -> {}
        }
        // Any non-zero mode ignores the argument and returns whatever ShortPlayerDisposableEffect
        // returns for the stored values.
        return ShortPlayerDisposableEffect(
            showPage,
            scope as ShortVideoEntity,
            onSuccess as ShortVideo,
            pageId,
            onError as MutableState<*>,
            requester as MutableState<*>,
            businessMetricsLazy as MutableState<*>,
            accountLazy as MutableState<*>,
        )
    }
}
