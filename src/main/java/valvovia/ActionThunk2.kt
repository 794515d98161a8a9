/*
 * Bundles four unrelated zero-argument actions into one function object: each public constructor
 * fixes a branch number and stores its arguments in the untyped slots state, text and callback,
 * and invoke casts those slots back to the types that branch expects. The slots are only cast when
 * invoke runs, so the pairing of branch and slot types is kept by the public constructors alone.
 */
package valvovia

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import com.russhwolf.settings.SharedPreferencesSettings
import kotlin.jvm.internal.Ref

/**
 * The constructor is private so that a branch can only be paired with the slot types its own
 * public constructor supplies.
 */
class ActionThunk2 private constructor(
    private val branch: Int,
    private val flag: Boolean,
    private val state: Any?,
    private val text: Any?,
    private val callback: Any?,
) : () -> Any? {
    // constructor for the dropdown menu anchor type action
    constructor(
        state: MutableState<ExposedDropdownMenuAnchorType>,
        text: String,
        callback: (Boolean) -> Unit,
        flag: Boolean,
    ) : this(0, flag, state, text, callback)

    // constructor for settings
    constructor(
        callback: (Boolean) -> Unit,
        settings: SharedPreferencesSettings,
        text: String,
        flag: Boolean,
    ) : this(3, flag, settings, text, callback)

    // constructor for the text style selection
    constructor(
        flag: Boolean,
        style: TextStyle,
        style1: TextStyle,
        state: State<Float>,
    ) : this(1, flag, style, style1, state)

    // constructor for pullrefresh
    constructor(
        state: PullRefreshState,
        flag: Boolean,
        text: Ref.FloatRef,
        callback: Ref.FloatRef,
    ) : this(2, flag, state, text, callback)

    override fun invoke(): Any = when (branch) {
        0 -> {
            val mutableState = state as MutableState<ExposedDropdownMenuAnchorType>
            val string = text as String
            val unit = callback as (Boolean) -> Unit
            val id = string
            mutableState.value = ExposedDropdownMenuAnchorType(id)
            // The callback gets the negation of flag, so a true flag reports false and the
            // reverse.
            unit(!flag)
            Unit
        }

        1 -> {
            val textStyle = state as TextStyle
            val textStyle2 = text as TextStyle
            // The first style is chosen only when flag is set and the progress is below 0.5: for
            // 0.3 it returns the first style, for 0.7 the second, and with flag false always the
            // second.
            if (flag) {
                val float = (callback as State<Float>).value
                if (float < 0.5f) {
                    textStyle
                } else {
                    textStyle2
                }
            } else {
                textStyle2
            }
        }

        2 -> {
            val pullRefreshState = state as PullRefreshState
            val ref1 = text as Ref.FloatRef
            val ref2 = callback as Ref.FloatRef
            pullRefreshState.refreshing = flag
            pullRefreshState.threshold = ref1.element
            pullRefreshState.refreshingOffset = ref2.element
            Unit
        }

        else -> {
            val function = callback as (Boolean) -> Unit
            val settings = state as SharedPreferencesSettings
            val string = text as String
            // The flag doubles as the default value, so a missing key reports flag itself to the
            // callback.
            val boolean = settings.getBoolean(string, flag)
            function(boolean)
            Unit
        }
    } // fun invoke
} // class
