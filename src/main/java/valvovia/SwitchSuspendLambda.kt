/*
 * Bundles thirteen small suspending tasks into one suspend lambda, picking the task by kind and
 * the object it works on by target. Calling invoke builds a fresh copy through create, which casts
 * target to the type that kind expects, then runs invokeSuspend from label 0. Each task is a state
 * machine: label records which suspension point was passed, so a resume skips the steps already
 * done and only checks the delivered result. Kinds 0, 1 and 9 park the coroutine in a continuation
 * handed to their target, while the rest make one or two suspending calls and return Unit, the
 * call's value or a field taken from it.
 */
package valvovia

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import com.google.gson.JsonObject
import gpm.tnt_premier.features.account.businesslayer.managers.providers.PopupPromoProvider
import gpm.tnt_premier.objects.ApiResponse
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import one.premier.core.network.impl.data.okhttp.authenticator.RefreshTokenAuthenticator
import one.premier.core.websocket.impl.data.WebSocketClientRepositoryImpl
import one.premier.core.websocket.impl.data.network.entity.CentrifugoTokenDto
import one.premier.feature.regulation.check.impl.data.RegulationCheckRepositoryImpl
import one.premier.features.search.api.businesslayer.providers.SearchHistoryProvider
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

/**
 * kind selects the task and never changes. target must have the type listed for that kind in
 * create, or the cast there or in invokeSuspend throws ClassCastException.
 */
class SwitchSuspendLambda(
    val kind: Int,
    val target: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion),
    Function1<Continuation<*>, Any?> {

    /**
     * Any kind outside 0 to 11 is rebuilt as kind 12 and so needs a Channel target. For example,
     * kind 20 with a Channel becomes kind 12 and later performs a receive.
     */
    override fun create(completion: Continuation<*>): Continuation<Any?> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> SwitchSuspendLambda(0, target as BooleanStateHolder, continuation)
            1 -> SwitchSuspendLambda(1, target as BooleanSlotHolder, continuation)
            2 -> SwitchSuspendLambda(2, target as PopupPromoProvider, continuation)
            3 -> SwitchSuspendLambda(3, target as RefreshTokenAuthenticator, continuation)
            4 -> SwitchSuspendLambda(4, target as RegulationCheckRepositoryImpl, continuation)
            5 -> SwitchSuspendLambda(5, target as SearchHistoryProvider, continuation)
            6 -> SwitchSuspendLambda(6, target as SelectionManager, continuation)
            7 -> SwitchSuspendLambda(7, target as TextFieldCoreModifierNode, continuation)
            8 -> SwitchSuspendLambda(8, target as TextFieldSelectionManager, continuation)
            9 -> SwitchSuspendLambda(9, target as f22, continuation)
            10 -> SwitchSuspendLambda(10, target as ValvoroTVPlayerViewModel, continuation)
            11 -> SwitchSuspendLambda(11, target as WebSocketClientRepositoryImpl, continuation)
            else -> SwitchSuspendLambda(12, target as Channel<*>, continuation)
        }
    }

    /**
     * Every call starts a new instance with label 0 and a Unit result, so repeated invocations
     * never share progress. The return value is COROUTINE_SUSPENDED or the task's final value.
     */
    override fun invoke(completion: Continuation<*>): Any? =
        (create(completion) as SwitchSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * 0 before the first step, 1 after the first suspension point, and 2 only in kinds 7 and 8
     * after the toolbar call. Any other value reaching invokeSuspend throws IllegalStateException.
     */
    var label: Int = 0

    /**
     * The first run and every resume both enter here. result.getOrThrow rethrows an exception
     * delivered on resume, so a failed awaited call surfaces from this method.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = COROUTINE_SUSPENDED
when (kind) {
    0 -> {
        val bh = target as BooleanStateHolder
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // The continuation wraps the intercepted one, so a later resume dispatches back
                // through this coroutine's dispatcher. label is already 1, so that resume lands in
                // the branch that only checks the result.
                val cont = CancellableContinuationImpl(intercepted(), 1)
                cont.initCancellability()
                // The flag is raised and the continuation is published on the holder. Nothing here
                // resumes it, so the task waits until other code resumes bh.continuation or the
                // coroutine is cancelled.
                bh.flag.value = true
                bh.continuation = cont
                // getResult yields COROUTINE_SUSPENDED unless the continuation was already
                // resumed. In that case execution falls through and returns Unit at once.
                val r = cont.getResult()
                if (r == COROUTINE_SUSPENDED) probeCoroutineSuspended(this)
                if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
    1 -> {
        // Same handshake as kind 0, but on a BooleanSlotHolder: its flag becomes true and the
        // continuation waits in its slot until resumed.
        val bh = target as BooleanSlotHolder
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val cont = CancellableContinuationImpl(intercepted(), 1)
                cont.initCancellability()
                bh.flag.value = true
                bh.continuation = cont
                val r = cont.getResult()
                if (r == COROUTINE_SUSPENDED) probeCoroutineSuspended(this)
                if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
    2 -> {
        val p = target as PopupPromoProvider
        val raw = when (label) {
            0 -> {
                result.getOrThrow()
                val api = p.api
                label = 1
                // The response reaches raw below either directly or through the label 1 branch
                // after a resume.
                val r = api.getPopupPromoCode(this)
                if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                r
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The response's result is read as a JSON object, and the value taken is its "result"
        // object's entry under passMediaId, as a string. With {"result":{"42":"PROMO"}} and
        // passMediaId "42", this gives "PROMO". A missing object or key gives null.
        val json = (raw as ApiResponse<*>).result as JsonObject?
        return json?.getAsJsonObject("result")?.get(p.credentialStorage.passMediaId)?.asString
    }
    3 -> {
        val a = target as RefreshTokenAuthenticator
        // Returns whatever refreshToken produces, unchanged, whether it completes at once or on a
        // later resume.
        return when (label) {
            0 -> {
                result.getOrThrow()
                val feature = a.authTokenFeature
                label = 1
                val r = feature.refreshToken(this)
                if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                r
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
    4 -> {
        val r = target as RegulationCheckRepositoryImpl
        return when (label) {
            0 -> {
                result.getOrThrow()
                val api = r.api
                // The version name is read before the call, so the request carries the version
                // current at the first run.
                val version = r.configFeature.version.name
                label = 1
                // the first parameter keeps its default value
                val x = api.check(version = version, this)
                if (x == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                x
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
    5 -> {
        val p = target as SearchHistoryProvider
        // Returns the value of clearSearchHistory unchanged.
        return when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val r = p.api.clearSearchHistory(this)
                if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                r
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
    6 -> {
        val sm = target as SelectionManager
        when (label) {
            0 -> {
                result.getOrThrow()
                // If there is no context text and selection, or no platform selection behaviors,
                // the task returns Unit without suspending and label stays 0.
                val tas = sm.contextTextAndSelection ?: return kotlin.Unit
                val text = tas.component1()
                // The selection is passed as its packed Long value.
                val selection = tas.component2().packedValue
                val pb = sm.platformSelectionBehaviors ?: return kotlin.Unit
                label = 1
                if (pb.onShowSelectionToolbar_Sb_Bc2M(text, selection, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
    7 -> {
        val n = target as TextFieldCoreModifierNode
        // Runs three steps in order: refresh the clipboard entry, show the selection toolbar
        // through D when D is set, then mark the text toolbar shown on x.
        val sm = n.x
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                if (sm.updateClipboardEntry(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } 1 -> result.getOrThrow()
            // A resume at label 1 leaves this when and continues with the toolbar step. Label 2
            // means the toolbar call has finished, so only the final flag is left.
            2 -> {
                result.getOrThrow()
                n.x.setTextToolbarShown(true)
                return kotlin.Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // D is read after the clipboard step. When D is null, the toolbar call is skipped but the
        // toolbar is still marked shown.
        val pb = n.D
        if (pb != null) {
            // Text and selection are taken from the visual text at this point, after any
            // suspension in the clipboard step.
            val text = n.x.textFieldState.visualText.text
            val selection = n.x.textFieldState.visualText.selection.packedValue
            label = 2
            if (pb.onShowSelectionToolbar_Sb_Bc2M(text, selection, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        n.x.setTextToolbarShown(true)
        return kotlin.Unit
    }
    8 -> {
        // Same three steps as kind 7, but text and selection come from contextTextAndSelection and
        // the final flag goes through setTextToolbarShownViaProvider.
        val sm = target as TextFieldSelectionManager
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                if (sm.updateClipboardEntry(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } 1 -> result.getOrThrow()
            2 -> {
                result.getOrThrow()
                sm.setTextToolbarShownViaProvider(true)
                return kotlin.Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The toolbar call needs both contextTextAndSelection and platformSelectionBehaviors. If
        // either is null, it is skipped and only the flag is set.
        val tas = sm.contextTextAndSelection
        if (tas != null) {
            val text = tas.component1()
            val selection = tas.component2().packedValue
            val pb = sm.platformSelectionBehaviors
            if (pb != null) {
                label = 2
                if (pb.onShowSelectionToolbar_Sb_Bc2M(text, selection, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        }
        sm.setTextToolbarShownViaProvider(true)
        return kotlin.Unit
    }
    9 -> {
        // Same handshake as kind 0, on f22: targetState of its c becomes true and the continuation
        // is kept in d until resumed elsewhere.
        val ts = target as f22
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val cont = CancellableContinuationImpl(intercepted(), 1)
                cont.initCancellability()
                ts.c.targetState = true
                ts.d = cont
                val r = cont.getResult()
                if (r == COROUTINE_SUSPENDED) probeCoroutineSuspended(this)
                if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
    10 -> {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // The emitter runs on Dispatchers.Main. This task continues only after it finishes
                // and returns Unit whatever the emitter produced.
                val emitter = ShowFeedbackResultEmitter(target as ValvoroTVPlayerViewModel, null)
                if (BuildersKt.withContext(Dispatchers.Main, emitter, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
    11 -> {
        val r = target as WebSocketClientRepositoryImpl
        val raw = when (label) {
            0 -> {
                result.getOrThrow()
                val api = r.centrifugoApi
                label = 1
                val res = api.getCentrifugoConnectionToken(this)
                if (res == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                res
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Unwraps the token string from the response's nested result. A response of another type
        // throws ClassCastException.
        return (raw as CentrifugoTokenDto).result.token
    }
    else -> {
        // Handles kind 12 and every larger or negative kind. It receives one element from the
        // channel, suspending while the channel is empty, and returns that element. A closed
        // channel makes receive throw.
        val ch = target as Channel<Any?>
        return when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val r = ch.receive(this)
                if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                r
            } 1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
        }
}
