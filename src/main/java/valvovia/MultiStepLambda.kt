/*
 * Bundles several unrelated two-argument callbacks into one function class, and the `kind` field
 * picks which body `invoke` runs. Kind 0 reports a content notification result, kind 1 computes a
 * retry delay, and kind 2 handles a profile result. Kinds 3 and 4 search text for delimiters, and
 * any other kind builds a websocket client repository from a Koin scope. `owner` and `flag` are
 * read differently by each branch, so a caller must pair each kind with the `owner` type that its
 * branch casts to.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.InvalidData
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.models.ContentNotificationViewModel
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.Profile

import io.ktor.client.plugins.HttpRetryDelayContext
import io.ktor.http.HttpHeaders

import java.net.UnknownHostException

import kotlin.text.findAnyOf
import kotlin.text.indexOfAny

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

import one.premier.base.errors.models.NetworkConnectionError
import one.premier.core.network.ApiCallHandler
import one.premier.core.websocket.impl.data.WebSocketClientRepositoryImpl
import one.premier.core.websocket.impl.data.network.CentrifugoApi
import one.premier.core.websocket.impl.data.socket.NetworkStateObserver
import one.premier.core.websocket.impl.data.socket.ReconnectionScheduler
import one.premier.core.websocket.impl.data.socket.WebSocketConnectionManagerFactory
import one.premier.core.websocket.impl.data.socket.WebSocketMessageParser
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.features.profile.presentation.stores.ProfileStore

import org.koin.core.scope.Scope

/**
 * `owner` holds the object or function that the selected branch casts and uses, and `flag` is a
 * per-branch switch.
 */
class MultiStepLambda(
    val owner: Any?,
    val flag: Boolean,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Builds the kind 1 retry-delay wrapper around the base delay function `owner`.
     */
    constructor(
        flag: Boolean,
        owner: (Any?, Any?) -> Any?,
    ) : this(owner, flag, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kind 0 turns a (result, error) pair into the view model's state, and a null error
            // means success.
            0 -> {
                val viewModel = owner as ContentNotificationViewModel
                val error = p2 as Throwable?
                if (error == null) {
                    // A null `p1` counts as false here, and `flag` is copied unchanged into the
                    // success data.
                    viewModel.stateFlow.value =
                        Success(ContentNotificationViewModel.SuccessData(flag, (p1 as Boolean?) == true))
                } else if ((error as? ApiException)?.code == 500) {
                    // Server errors are reported without the exception
                    viewModel.stateFlow.value = Fail(null)
                } else {
                    viewModel.stateFlow.value = Fail(error)
                }
                Unit
            }
            // Kind 1 treats `p2` as the retry attempt count and passes it to the wrapped base
            // delay function.
            1 -> {
                val owner = owner as (HttpRetryDelayContext, Int) -> Number
                val context = p1 as HttpRetryDelayContext
                val baseDelay = owner(context, p2 as Int).toLong()
                if (flag) {
                    // Retry-After is given in seconds
                    val retryAfter = context.response?.headers?.get(HttpHeaders.RetryAfter)
                    val retryAfterMillis = retryAfter?.toLongOrNull()?.let { it * 1000 }
                    // With a base delay of 2000 and `Retry-After: 5`, the result is max(2000,
                    // 5000) = 5000; a header that is not a plain number gives 0, so the base delay
                    // wins.
                    Math.max(baseDelay, retryAfterMillis ?: 0L)
                } else {
                    baseDelay
                }
            }
            // Kind 2 treats a non-null profile as success even when an error is also present, and
            // it does nothing when both are null.
            2 -> {
                val controller = owner as ProfileController
                val profile = p1 as Profile?
                val error = p2 as Throwable?
                if (profile != null) {
                    if (profile.isMain) {
                        controller.contentAccessManager.setRequiredOtpVerify(true)
                    }
                    controller.contentAccessManager.resetSkipAgeRestrictedTimeOut()
                    // When `flag` is set, the profile list and the notification counter are not
                    // refreshed.
                    if (!flag) {
                        controller.updateProfiles()
                        controller.updateNotificationCounter()
                    }
                } else if (error != null) {
                    if (error is ApiException) {
                        // API code 4000 is shown as invalid input rather than as a general
                        // failure.
                        if (error.code == 4000) {
                            controller.dispatcher.handle(ProfileStore.OptionsAction(InvalidData()))
                        } else {
                            controller.dispatcher.handle(ProfileStore.OptionsAction(Fail(error)))
                        }
                    } else if (error is UnknownHostException) {
                        // An unresolvable host is reported as a connection error, not as the raw
                        // exception.
                        controller.dispatcher.handle(ProfileStore.OptionsAction(Fail(NetworkConnectionError())))
                    } else {
                        controller.dispatcher.handle(ProfileStore.OptionsAction(Fail(error)))
                    }
                }
                Unit
            }
            // Kinds 3 and 4 return (index, matched length) or null, starting at `p2`, with `flag`
            // as ignoreCase; in "a,b" with ',' from 0, kind 3 yields (1, 1).
            3 -> {
                val chars = owner as CharArray
                val index = (p1 as CharSequence).indexOfAny(chars, p2 as Int, flag)
                if (index >= 0) index to 1 else null
            }
            // `findAnyOf` returns the matched string itself, and it is converted to its length so
            // both kinds return the same pair shape.
            4 -> {
                val strings = owner as List<String>
                (p1 as CharSequence).findAnyOf(strings, p2 as Int, flag)
                    ?.let { it.first to it.second.length }
            }
            else -> {
                // For every other kind, `owner` is a scope function whose String result becomes
                // the repository's last constructor argument.
                val owner = owner as (Scope) -> Any?
                val scope = p1 as Scope
                val parentScope = scope.get<CoroutineScope>()
                val client = scope.get<OkHttpClient>()
                val parser = scope.get<WebSocketMessageParser>()
                val scheduler = scope.get<ReconnectionScheduler>()
                val json = scope.get<Json>()
                val handler = scope.get<ApiCallHandler>()
                val api = scope.get<CentrifugoApi>()
                val observer = scope.get<NetworkStateObserver>()
                val factory = scope.get<WebSocketConnectionManagerFactory>()
                val value = owner(scope) as String
                WebSocketClientRepositoryImpl(
                    client,
                    parser,
                    scheduler,
                    factory,
                    json,
                    handler,
                    api,
                    flag,
                    CoroutineScope(parentScope.coroutineContext + Dispatchers.IO),
                    observer,
                    value,
                )
            }
        }
}
