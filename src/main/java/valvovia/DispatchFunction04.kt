/*
 * Runs one of fifteen fixed no-argument actions on a single target given at construction, with
 * kind picking the action. Each kind casts target to its own type, so a mismatched target fails
 * with ClassCastException when invoked. Some kinds return a value such as a system service, a
 * scope, a navigation object or a file; the others act for their side effect and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.exitFinished
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.spatial.RectManager
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.compose.createNavController
import com.segment.analytics.kotlin.core.utilities.StorageImpl
import java.io.File

class DispatchFunction04(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as AndroidTextToolbar).actionMode = null
                Unit
            }
            1 -> (target as Transition<EnterExitState>).exitFinished
            2 ->
                (target as InputMethodManagerImpl).view.context.getSystemService("input_method") as InputMethodManager
            3 -> {
                (target as LayoutNode).layoutDelegate.markChildrenDirty()
                Unit
            }
            4 -> {
                val navController = target as NavController
                // Returns the existing inflater, or builds one from the controller's context and
                // navigator provider when it is null; the new inflater is not stored back, so
                // every call that finds null builds a fresh one.
                navController.inflater ?: NavInflater(navController.context, navController.navigatorProvider)
            }
            5 -> createNavController(target as Context)
            6 -> (target as NestedScrollDispatcher).scope
            7 -> (target as NestedScrollNode).nestedCoroutineScope
            8 -> {
                // The file producer runs on every invoke; for example, a file named
                // settings.preferences_pb passes the check and is returned as an absolute file,
                // while settings.pb throws IllegalStateException.
                val prefFile = (target as () -> File)()
                val extension = prefFile.extension
                if (extension != "preferences_pb") {
                    val message =
                        "File extension for file: $prefFile does not match required extension for Preferences file: preferences_pb"
                    throw IllegalStateException(message.toString())
                }
                prefFile.absoluteFile
            }
            9 -> {
                val rectManager = target as RectManager
                // dispatchToken is cleared before the callbacks run, and the trace section is
                // ended in finally so begin and end stay paired even if a callback throws.
                rectManager.dispatchToken = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    rectManager.dispatchCallbacks()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            10 -> {
                (target as StorageImpl).performRollover()
                Unit
            }
            11 -> {
                (target as SubcomposeLayoutState).forceRecomposeChildren()
                Unit
            }
            12 -> BaseInputConnection((target as TextInputServiceAndroid).view, /* fullEditor= */ false)
            13 -> {
                val vectorPainter = target as VectorPainter
                vectorPainter.drawInvalidation = Unit
                Unit
            }
            else -> {
                (target as View).invalidate()
                Unit
            }
        }
    }
}
