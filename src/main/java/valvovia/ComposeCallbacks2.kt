/*
 * Gathers many two-argument callbacks in one class: each shared instance in the companion fixes
 * kind, and invoke switches on it. Kinds 0 to 6 copy their second argument onto the holder that
 * requireViewFactoryHolder returns for a layout node, and 7 tests a transition state. Kinds 8 and
 * 9 are composable bodies that emit nothing, 10 to 27 save or merge values, and 28 copies a view's
 * matrix. An instance keeps no state apart from kind, so one instance can serve any number of
 * calls.
 */
package valvovia

import android.graphics.Matrix
import android.view.View
import androidx.compose.animation.EnterExitState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.internal.Lambda

/**
 * Two-argument callbacks shared by view interop updaters, semantics merge policies and savers;
 * [kind] selects which one this instance performs.
 */
class ComposeCallbacks2(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Branches cast their arguments to the types their kind expects before acting, so a wrong
        // argument fails with ClassCastException.
        when (kind) {
            0 -> {
                val node = p1 as LayoutNode
                val function = p2 as (View) -> Unit
                AndroidView_androidKt.`access$requireViewFactoryHolder`(node).updateBlock = function
                return Unit
            }
            1 -> {
                val node = p1 as LayoutNode
                val function = p2 as (View) -> Unit
                AndroidView_androidKt.`access$requireViewFactoryHolder`(node).releaseBlock = function
                return Unit
            }
            2 -> {
                val node = p1 as LayoutNode
                val modifier = p2 as Modifier
                AndroidView_androidKt.`access$requireViewFactoryHolder`(node).modifier = modifier
                return Unit
            }
            3 -> {
                val node = p1 as LayoutNode
                val density = p2 as Density
                AndroidView_androidKt.`access$requireViewFactoryHolder`(node).density = density
                return Unit
            }
            4 -> {
                val node = p1 as LayoutNode
                val owner = p2 as LifecycleOwner
                AndroidView_androidKt.`access$requireViewFactoryHolder`(node).lifecycleOwner = owner
                return Unit
            }
            5 -> {
                val node = p1 as LayoutNode
                val owner = p2 as SavedStateRegistryOwner
                AndroidView_androidKt.`access$requireViewFactoryHolder`(node).savedStateRegistryOwner = owner
                return Unit
            }
            6 -> {
                val node = p1 as LayoutNode
                val direction = p2 as LayoutDirection
                val holder: View = AndroidView_androidKt.`access$requireViewFactoryHolder`(node)
                // Ltr maps to 0 and Rtl to 1, the values of View.LAYOUT_DIRECTION_LTR and
                // View.LAYOUT_DIRECTION_RTL.
                holder.setLayoutDirection(
                    when (direction) {
                        LayoutDirection.Ltr -> 0
                        LayoutDirection.Rtl -> 1
                    }
                )
                return Unit
            }
            7 -> {
                // True only when both states are equal and PostExit: (PostExit, PostExit) gives
                // true, while (Visible, PostExit) or (null, null) gives false.
                val current = p1 as EnterExitState?
                val next = p2 as EnterExitState?
                return current == next && next == EnterExitState.PostExit
            }
            8 -> {
                // Empty composable content
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // If bits 0 and 1 of changed read 2, shouldExecute gets false and the composer may
                // skip to the group end; for 0, 1 or 3 it gets true. Bit 0 is passed on as the
                // second argument.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Empty composable content
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // p1 is ignored; the result is the controller's own saved state.
            10 -> return (p2 as NavHostController).saveState()
            // A null first list counts as empty, so null and [b] give [b], and [a] and [b] give a
            // new [a, b]. The second list must be non-null.
            11 -> return ((p1 as List<Any?>?) ?: emptyList()) + (p2 as List<Any?>)
            // This kind and kinds 14 to 17, 20, 23 and 24 return the first value unchanged and
            // drop the second.
            12 -> return p1 as ContentDataType?
            13 -> {
                // The first list is copied before the second is appended, so neither input
                // changes. With a null first list, the second comes back as the same object, null
                // included.
                val first = p1 as List<Any?>?
                val second = p2 as List<Any?>?
                return first?.toMutableList()?.apply { addAll(second as Collection<Any?>) } ?: second
            }
            14 -> return p1 as ContentType?
            15 -> return p1 as FillableData?
            16 -> return p1 as Unit?
            17 -> return p1 as Unit?
            18 -> throw IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.".toString())
            // Kinds 18, 19 and 21 throw IllegalStateException on every call, whatever the
            // arguments.
            19 -> throw IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.".toString())
            20 -> return p1 as Unit?
            21 -> throw IllegalStateException("merge function called on unmergeable property PaneTitle.".toString())
            22 -> {
                // The second value is cast only as a check that it is a non-null Role; the first,
                // possibly null, is returned.
                val role = p1 as Role?
                p2 as Role
                return role
            }
            23 -> return p1 as Shape?
            24 -> return p1 as String?
            25 -> {
                // Same copy-and-append merge as kind 13.
                val first = p1 as List<Any?>?
                val second = p2 as List<Any?>?
                return first?.toMutableList()?.apply { addAll(second as Collection<Any?>) } ?: second
            }
            26 -> {
                // The second value must be a Number; its float value is computed and discarded,
                // and the first value is kept.
                val value = p1 as Float?
                (p2 as Number).toFloat()
                return value
            }
            // Keeps the first non-null value: null and 5 give 5, 4 and 5 give 4, and null and null
            // give null.
            27 -> return p1 ?: p2
            else -> {
                // Kind 28, and any other kind not matched above, copies the view's current
                // transform into the given Matrix, overwriting its contents.
                val view = p1 as View
                (p2 as Matrix).set(view.matrix)
                return Unit
            }
        }
    }

    /**
     * One shared instance per kind from 0 to 28, each built with arity 2 to match invoke's two
     * parameters.
     */
    companion object {
        @JvmField
        val updateBlock = ComposeCallbacks2(2, 0)

        @JvmField
        val releaseBlock = ComposeCallbacks2(2, 1)

        @JvmField
        val viewModifier = ComposeCallbacks2(2, 2)

        @JvmField
        val viewDensity = ComposeCallbacks2(2, 3)

        @JvmField
        val viewLifecycleOwner = ComposeCallbacks2(2, 4)

        @JvmField
        val viewSavedStateOwner = ComposeCallbacks2(2, 5)

        @JvmField
        val viewLayoutDirection = ComposeCallbacks2(2, 6)

        @JvmField
        val postExitCheck = ComposeCallbacks2(2, 7)

        @JvmField
        val subcomposeLayoutContent = ComposeCallbacks2(2, 8)

        @JvmField
        val wrapperContent = ComposeCallbacks2(2, 9)

        @JvmField
        val savedStateMerge = ComposeCallbacks2(2, 10)

        @JvmField
        val listConcatMerge = ComposeCallbacks2(2, 11)

        @JvmField
        val contentDataTypeMerge = ComposeCallbacks2(2, 12)

        @JvmField
        val listAppendMerge = ComposeCallbacks2(2, 13)

        @JvmField
        val contentTypeMerge = ComposeCallbacks2(2, 14)

        @JvmField
        val fillableDataMerge = ComposeCallbacks2(2, 15)

        @JvmField
        val unitMergeFirst = ComposeCallbacks2(2, 16)

        @JvmField
        val unitMergeSecond = ComposeCallbacks2(2, 17)

        @JvmField
        val dialogMergeGuard = ComposeCallbacks2(2, 18)

        @JvmField
        val popupMergeGuard = ComposeCallbacks2(2, 19)

        @JvmField
        val unitMergeThird = ComposeCallbacks2(2, 20)

        @JvmField
        val paneTitleMergeGuard = ComposeCallbacks2(2, 21)

        @JvmField
        val roleMerge = ComposeCallbacks2(2, 22)

        @JvmField
        val shapeMerge = ComposeCallbacks2(2, 23)

        @JvmField
        val stringMerge = ComposeCallbacks2(2, 24)

        @JvmField
        val listAppendCopyMerge = ComposeCallbacks2(2, 25)

        @JvmField
        val floatMerge = ComposeCallbacks2(2, 26)

        @JvmField
        val fallbackMerge = ComposeCallbacks2(2, 27)

        @JvmField
        val viewMatrixSetter = ComposeCallbacks2(2, 28)
    }
}
