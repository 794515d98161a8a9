/*
 * A single two-argument lambda class whose kind field chooses its behaviour, with one shared
 * instance per kind in the companion. Kinds 0 to 2 install the reset, update or release callback
 * on a layout node's view-factory holder. Kinds 4 to 7, 10, 11 and 14 and above build a div2
 * template from a parsing environment and a JSON object. Kinds 12 and 13 are empty composable
 * bodies that only trace or skip, and kinds 3, 8 and 9 check argument types or return fixed
 * values.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.requireViewFactoryHolder
import androidx.constraintlayout.compose.carousel.FixedThreshold
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div2.ArrayValueTemplate
import com.yandex.div2.ArrayVariableTemplate
import com.yandex.div2.BoolValueTemplate
import com.yandex.div2.BoolVariableTemplate
import com.yandex.div2.ColorValueTemplate
import com.yandex.div2.ColorVariableTemplate
import com.yandex.div2.ContentTextTemplate
import com.yandex.div2.ContentUrlTemplate
import com.yandex.div2.DictValueTemplate
import com.yandex.div2.DictVariableTemplate
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate
import com.yandex.div2.DivAccessibilityTemplate
import com.yandex.div2.DivActionAnimatorStartTemplate
import com.yandex.div2.DivActionAnimatorStopTemplate
import com.yandex.div2.DivActionArrayInsertValueTemplate
import com.yandex.div2.DivActionArrayRemoveValueTemplate
import com.yandex.div2.DivActionArraySetValueTemplate
import com.yandex.div2.DivActionClearFocusTemplate
import com.yandex.div2.DivActionCopyToClipboardTemplate
import com.yandex.div2.DivActionDictSetValueTemplate
import com.yandex.div2.DivActionDownloadTemplate
import com.yandex.div2.DivActionFocusElementTemplate
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ViewFactoryLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Arguments are cast per kind, and a value of the wrong type throws ClassCastException. The
     * else branch catches every kind outside 0 to 28, not only 29, and builds a focus-element
     * template for it.
     */
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> {
            val node = a as LayoutNode
            // The require call expects the node to carry a view-factory holder. The new block
            // replaces any earlier reset callback.
            node.requireViewFactoryHolder<android.view.View>().resetBlock = b as Function1<android.view.View, Unit>
        }
        1 -> {
            val node = a as LayoutNode
            node.requireViewFactoryHolder<android.view.View>().updateBlock = b as Function1<android.view.View, Unit>
        }
        2 -> {
            val node = a as LayoutNode
            node.requireViewFactoryHolder<android.view.View>().releaseBlock = b as Function1<android.view.View, Unit>
        }
        3 -> {
            // The block's value is its last cast, so kind 3 returns b unchanged once a has been
            // confirmed as an IntSize.
            a as IntSize
            b as Constraints
        }
        // Every template kind passes the same null parent and false flag. a supplies the
        // environment and b the JSON to read.
        4 -> ArrayValueTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        5 -> ArrayVariableTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        6 -> BoolValueTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        7 -> BoolVariableTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        // Both arguments are ignored, and a new 56 dp threshold is built on every call.
        8 -> FixedThreshold(56f.dp)
        // Both arguments must be numbers, but the result is always 0f.
        9 -> {
            (a as Number).toFloat()
            (b as Number).toFloat()
            0f
        }
        10 -> ColorValueTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        11 -> ColorVariableTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        12 -> {
            val composer = a as Composer
            val intValue = (b as Number).toInt()
            // Uses the same skip rule as other composable lambdas: value 2 in the low bits means
            // nothing changed.
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        210148896, intValue, -1,
                        "androidx.compose.ui.window.ComposableSingletons\$AndroidDialog_androidKt.lambda\$210148896.<anonymous> (AndroidDialog.android.kt:249)"
                    )
                }
                // Start and end are issued back to back because the body emits nothing.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Behaves the same as kind 12, but under its own trace key.
        13 -> {
            val composer = a as Composer
            val intValue = (b as Number).toInt()
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1131826196, intValue, -1,
                        "androidx.compose.ui.window.ComposableSingletons\$AndroidPopup_androidKt.lambda\$-1131826196.<anonymous> (AndroidPopup.android.kt:574)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> ContentTextTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        15 -> ContentUrlTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        16 -> DictValueTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        17 -> DictVariableTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        18 -> DivAbsoluteEdgeInsetsTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        19 -> DivAccessibilityTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        20 -> DivActionAnimatorStartTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        21 -> DivActionAnimatorStopTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        22 -> DivActionArrayInsertValueTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        23 -> DivActionArrayRemoveValueTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        24 -> DivActionArraySetValueTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        25 -> DivActionClearFocusTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        26 -> DivActionCopyToClipboardTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        27 -> DivActionDictSetValueTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        28 -> DivActionDownloadTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
        else -> DivActionFocusElementTemplate(a as ParsingEnvironment, null, false, b as JSONObject)
    }

    /**
     * One shared instance per kind. Each instance holds only its kind, so one object serves every
     * caller.
     */
    companion object {
        @JvmField val absoluteEdgeInsetsFactory = ViewFactoryLambda(2, 18)
        @JvmField val accessibilityFactory = ViewFactoryLambda(2, 19)
        @JvmField val animatorStartFactory = ViewFactoryLambda(2, 20)
        @JvmField val animatorStopFactory = ViewFactoryLambda(2, 21)
        @JvmField val arrayInsertFactory = ViewFactoryLambda(2, 22)
        @JvmField val arrayRemoveFactory = ViewFactoryLambda(2, 23)
        @JvmField val arraySetFactory = ViewFactoryLambda(2, 24)
        @JvmField val clearFocusFactory = ViewFactoryLambda(2, 25)
        @JvmField val copyToClipboardFactory = ViewFactoryLambda(2, 26)
        @JvmField val dictSetValueFactory = ViewFactoryLambda(2, 27)
        @JvmField val downloadFactory = ViewFactoryLambda(2, 28)
        /**
         * Kind 29 reaches the else branch.
         */
        @JvmField val focusElementFactory = ViewFactoryLambda(2, 29)
        @JvmField val resetBlockSetter = ViewFactoryLambda(2, 0)
        @JvmField val updateBlockSetter = ViewFactoryLambda(2, 1)
        @JvmField val releaseBlockSetter = ViewFactoryLambda(2, 2)

        /**
         * Kind 3 passes b back after the type checks.
         */
        @JvmField val constraintsBoxer = ViewFactoryLambda(2, 3)
        @JvmField val arrayValueFactory = ViewFactoryLambda(2, 4)
        @JvmField val arrayVariableFactory = ViewFactoryLambda(2, 5)
        @JvmField val boolValueFactory = ViewFactoryLambda(2, 6)
        @JvmField val boolVariableFactory = ViewFactoryLambda(2, 7)
        @JvmField val thresholdFactory = ViewFactoryLambda(2, 8)
        @JvmField val zeroFloatCombiner = ViewFactoryLambda(2, 9)
        @JvmField val colorValueFactory = ViewFactoryLambda(2, 10)
        @JvmField val colorVariableFactory = ViewFactoryLambda(2, 11)
        @JvmField val singletonDialogLambda = ViewFactoryLambda(2, 12)
        @JvmField val singletonPopupLambda = ViewFactoryLambda(2, 13)
        @JvmField val contentTextFactory = ViewFactoryLambda(2, 14)
        @JvmField val contentUrlFactory = ViewFactoryLambda(2, 15)
        @JvmField val dictValueFactory = ViewFactoryLambda(2, 16)
        @JvmField val dictVariableFactory = ViewFactoryLambda(2, 17)
    }
}
