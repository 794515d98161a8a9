/*
 * Gathers many small one-argument lambdas into one class that picks its branch from an integer
 * given at construction. Each branch casts the argument to the type it expects. A branch then
 * builds a value from it, applies a side effect and returns Unit, or returns a constant. A wrong
 * argument type throws ClassCastException at the cast, and any type outside 0 to 28 falls to the
 * final HttpRequestBuilder branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.b
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1`
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.BottomSheetValue
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.text.TextLayoutResult
import io.ktor.client.plugins.AfterReceiveHook
import io.ktor.client.plugins.AfterRenderHook
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.HttpRequestBuilder
import one.premier.base.redux.base.BaseMiddleware
import one.premier.ui.subscriptions.handheld.impl.ui.entity.BenefitUi
import one.premier.ui.subscriptions.handheld.impl.ui.view.content.`ComposableSingletons$BenefitsKt`

/**
 * type is fixed for the instance, so every call on one instance runs the same branch.
 */
class MultiLambda2(private val type: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (type) {
            0 -> {
                // The Long is only checked by the cast; each call returns a new empty mutable
                // list.
                it as Long
                return mutableListOf<Any>()
            }
            1 -> {
                it as BaseMiddleware<*, *>
                // Returns the runtime class's simple name; for an anonymous class simpleName is
                // null and toString turns it into the text "null".
                return it::class.simpleName.toString()
            }
            2 -> {
                (it as SemanticsPropertyReceiver).dialog()
                return Unit
            }
            3 -> {
                (it as SemanticsPropertyReceiver).contentType = ContentType.Password
                return Unit
            }
            4 -> {
                it as Context
                // Wraps the Context's contentResolver in the secure text field's resolver object.
                return `BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1`(it.contentResolver)
            }
            // Branches 5 to 8 only check that the argument is a TextLayoutResult and return Unit.
            5 -> {
                it as TextLayoutResult
                return Unit
            }
            6 -> {
                it as TextLayoutResult
                return Unit
            }
            7 -> {
                it as TextLayoutResult
                return Unit
            }
            8 -> {
                it as TextLayoutResult
                return Unit
            }
            9 -> {
                it as Long
                return it
            }
            10 -> {
                it as String
                return Unit
            }
            11 -> {
                it as LazyListScope
                // Adds four list items, each drawn by the same shared composable lambda.
                it.items(4, itemContent = `ComposableSingletons$BenefitsKt`.`lambda$1525974081`)
                return Unit
            }
            12 -> {
                it as BenefitUi
                return it.id
            }
            13 -> {
                (it as ClientPluginBuilder<*>).on(AfterRenderHook, MultiStepSuspendLambda2(3, 0, null))
                it.on(AfterReceiveHook, SwitchSuspendLambda2(2, 0, null))
                return Unit
            }
            14 -> {
                (it as ContentDrawScope).drawContent()
                return Unit
            }
            15 -> {
                // Expects at least three numbers, read in order as the three float constructor
                // arguments; a shorter list throws IndexOutOfBoundsException. For example, [0,
                // -120, 0] gives BottomAppBarState(0f, -120f, 0f).
                it as List<*>
                return BottomAppBarState(
                    (it[0] as Number).toFloat(),
                    (it[1] as Number).toFloat(),
                    (it[2] as Number).toFloat()
                )
            }
            16 -> {
                it as Boolean
                return Unit
            }
            17 -> {
                it as BottomDrawerValue
                // Branches 17 and 20 to 23 accept any value of their type and return true, so no
                // state is ever rejected.
                return true
            }
            18 -> {
                // Branches 18 and 19 return the Int unchanged, as branch 9 does for a Long.
                it as Int
                return it
            }
            19 -> {
                it as Int
                return it
            }
            20 -> {
                it as Boolean
                return true
            }
            21 -> {
                it as BottomSheetValue
                return true
            }
            22 -> {
                it as SheetValue
                return true
            }
            23 -> {
                it as BottomSheetValue
                return true
            }
            24 -> {
                // Reads LocalContext inside the accessor scope and checks the package manager for
                // the leanback feature; without it the default spec is returned, otherwise b.
                it as CompositionLocalAccessorScope
                // Leanback (TV) devices get their own bring-into-view behaviour
                return if (!with(it) { LocalContext.currentValue }.packageManager.hasSystemFeature("android.software.leanback")) {
                    BringIntoViewSpec.DefaultBringIntoViewSpec
                } else {
                    b
                }
            }
            25 -> {
                // Branches 25 to 28 and the else branch only check for an HttpRequestBuilder and
                // return Unit.
                it as HttpRequestBuilder
                return Unit
            }
            26 -> {
                it as HttpRequestBuilder
                return Unit
            }
            27 -> {
                it as HttpRequestBuilder
                return Unit
            }
            28 -> {
                it as HttpRequestBuilder
                return Unit
            }
            else -> {
                it as HttpRequestBuilder
                return Unit
            }
        }
    }
}
