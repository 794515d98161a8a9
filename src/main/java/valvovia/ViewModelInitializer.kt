/*
 * Bundles many small one-argument functions into one class, with kind choosing which runs. Each
 * branch casts the argument to the type it expects, so the wrong argument for a kind throws
 * ClassCastException; kind 16 alone accepts any value. The branches read view-inspection data and
 * ids, create a SharedViewModel, convert CallSource to and from an int, split key=value strings,
 * set semantics flags or pick one inset set from a WindowInsetsHolder. Any kind outside 0 to 28,
 * negatives included, returns captionBar.
 */
package valvovia

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.ViewInfo
import androidx.lifecycle.viewmodel.CreationExtras
import gpm.tnt_premier.objects.channels.TvProgram
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import io.ktor.websocket.Frame
import one.premier.features.catalog.presentationlayer.WatchAllController
import one.premier.handheld.presentationlayer.activities.VpnWarningActivity
import com.misavel.prevention.EnumFromIntSerializer
import com.misavel.prevention.CallSource

class ViewModelInitializer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> (it as ViewInfo).lineNumber
            1 -> (it as ViewInfo).allChildren().size
            // Kind 2 accepts every ViewInfo.
            2 -> {
                it as ViewInfo
                true
            }
            3 -> {
                it as CreationExtras
                // The creation extras are not consulted, and each call builds a new
                // SharedViewModel.
                SharedViewModel()
            }
            4 -> {
                it as Placeable.PlacementScope
                Unit
            }
            5 -> {
                it as TextFieldValue
                Unit
            }
            6 -> {
                it as OnBackPressedCallback
                VpnWarningActivity.Companion
                Unit
            }
            // Kinds 7 and 8 go through EnumFromIntSerializer in opposite directions: 7 maps a
            // CallSource to an int, and 8 maps an int to a CallSource.
            7 -> EnumFromIntSerializer.toOrdinal(it as CallSource)
            8 -> EnumFromIntSerializer.fromOrdinal(it as Int)
            // Kinds 9 and 11 both yield the program id, just as kinds 10 and 12 both yield the
            // card group id.
            9 -> {
                it as TvProgram
                WatchAllController.Companion
                it.id
            }
            10 -> {
                it as ResultsItemCardgroup
                WatchAllController.Companion
                it.id
            }
            11 -> (it as TvProgram).id
            12 -> (it as ResultsItemCardgroup).id
            13 -> {
                it as List<*>
                Unit
            }
            // Kind 14 accepts every Frame.
            14 -> {
                it as Frame
                true
            }
            15 -> {
                it as String
                // Splits "key=value" into a pair; without '=' the whole string is the key
                val eqIndex = it.indexOf('=')
                val obj =
                    if (eqIndex >= 0) {
                        var substring = it.substring(0 until eqIndex)
                        val i = eqIndex + 1
                        val substring2 =
                            if (i < it.length) {
                                it.substring(i)
                            } else {
                                ""
                            }
                        substring to substring2
                    } else {
                        it to ""
                    }

                obj
            }
            16 -> {
                Unit
            }
            17 -> {
                it as SemanticsPropertyReceiver
                // Marks the receiver's node as a traversal group for accessibility ordering.
                it.isTraversalGroup = true
                Unit
            }
            18 -> {
                it as Placeable.PlacementScope
                Unit
            }
            19 -> {
                it as SemanticsPropertyReceiver
                // Marks the receiver's node with the dialog semantics role.
                it.dialog()
                Unit
            }
            // Kinds 20 through 28 and the fallback each return one inset set from the holder; for
            // example, kind 25 returns the IME insets.
            20 -> (it as WindowInsetsHolder).safeGestures
            21 -> (it as WindowInsetsHolder).systemGestures
            22 -> (it as WindowInsetsHolder).displayCutout
            23 -> (it as WindowInsetsHolder).safeContent
            24 -> (it as WindowInsetsHolder).mandatorySystemGestures
            25 -> (it as WindowInsetsHolder).ime
            26 -> (it as WindowInsetsHolder).systemBars
            27 -> (it as WindowInsetsHolder).navigationBars
            28 -> (it as WindowInsetsHolder).safeDrawing
            else -> (it as WindowInsetsHolder).captionBar
        }
    }
}
