@file:JvmName("RememberCurrentActivityKt")

package one.premier.base.composekit.presentationlayer

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity

/**
 * The activity that hosts this composition, found by unwrapping the local context. Throws when
 * the composition is not hosted by a FragmentActivity.
 */
@Composable
fun rememberCurrentActivity(): FragmentActivity {
    val context = LocalContext.current
    return remember(context) { context.findFragmentActivity() }
}

private fun Context.findFragmentActivity(): FragmentActivity {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is FragmentActivity) return current
        current = current.baseContext
    }
    throw IllegalStateException("No FragmentActivity in the context chain of $this")
}
