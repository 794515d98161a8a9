/*
 * Fragment helpers for building argument bundles, creating argument delegates, collecting flows
 * tied to the lifecycle, starting activities for a result and showing toasts. Arguments are built
 * by running a builder lambda on a new Bundle, which typically calls put with any supported value
 * type. Flow collection is either bound to the view lifecycle or restarted each time the fragment
 * reaches a given state.
 */
package gpm.tnt_premier.featureBase.ui.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import gpm.tnt_premier.featureBase.ui.delegates.FragmentArgumentDelegate
import gpm.tnt_premier.featureBase.ui.delegates.FragmentArgumentDelegateNullable

import java.io.Serializable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Расширенные функции для [Fragment]
 */
fun <T : Fragment> T.args(argsBuilder: Bundle.() -> Unit): T = apply {
    // Replaces any existing arguments with a new bundle and returns the same fragment, so it can
    // be chained after construction.
    arguments = bundle { argsBuilder() }
}

inline fun <T : Any> argumentDelegate() = FragmentArgumentDelegate<T>()

inline fun <T : Any> argumentDelegateNullable() = FragmentArgumentDelegateNullable<T>()

fun bundle(bundleBuilder: Bundle.() -> Unit): Bundle {
    val bundle = Bundle()
    bundle.bundleBuilder()
    return bundle
}

/**
 * Branch order matters: String is tested before CharSequence, and Bundle before Parcelable,
 * because Bundle is itself Parcelable. A null value or an unlisted type falls to else and throws
 * IllegalStateException.
 */
fun <T> Bundle.put(key: String, value: T) = when (value) {
    is Boolean -> putBoolean(key, value)
    is String -> putString(key, value)
    is Int -> putInt(key, value)
    is Short -> putShort(key, value)
    is Long -> putLong(key, value)
    is Byte -> putByte(key, value)
    is ByteArray -> putByteArray(key, value)
    is Char -> putChar(key, value)
    is CharArray -> putCharArray(key, value)
    is CharSequence -> putCharSequence(key, value)
    is Float -> putFloat(key, value)
    is Bundle -> putBundle(key, value)
    is Parcelable -> putParcelable(key, value)
    is Serializable -> putSerializable(key, value)
    else -> error("Type of property $key is not supported")
}

/**
 * With a null state, collection runs in the view lifecycle scope until the view is destroyed.
 * Otherwise it starts once the fragment is created and restarts every time the fragment's own
 * lifecycle reaches the state, for example STARTED, being cancelled when it drops below.
 * collectLatest cancels a slow collect when a newer value arrives.
 */
fun <T> Fragment.collectState(
    flow: Flow<T>,
    lifecycleState: Lifecycle.State? = Lifecycle.State.STARTED,
    collect: suspend (T) -> Unit
) {
    if (lifecycleState == null) viewLifecycleOwner.lifecycleScope.launch {
        flow.collectLatest(collect)
    }
    else lifecycleScope.launchWhenCreated {
        repeatOnLifecycle(lifecycleState) {
            flow.collectLatest(collect)
        }
    }
}

inline fun Fragment.getInt(intRes: Int): Int = resources.getInteger(intRes)

/**
 * Like every registerForActivityResult call, this must run before the fragment is started, for
 * example in a field initializer or onCreate.
 */
fun Fragment.registerForResult(callback: (isSuccess: Boolean, intent: Intent?) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result?.data
        // Only RESULT_OK counts as success; RESULT_CANCELED or any custom code gives false.
        val isSuccess = result?.resultCode == Activity.RESULT_OK
        callback(isSuccess, data)
    }

/**
 * When the fragment is not attached, context is null, so no toast is shown and null is returned.
 */
fun Fragment.toast(message: String, isLong: Boolean = false) = context?.toast(message, isLong)

fun Fragment.registerForResult(callback: (isSuccess: Boolean) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val isSuccess = result?.resultCode == Activity.RESULT_OK
        callback(isSuccess)
    }
