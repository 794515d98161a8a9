/*
 * Presentation-layer helpers: turning a flow into Pending/Success/Fail states, routing Paging load
 * states to callbacks, collecting a flow only while a fragment's view is active, describing a
 * Period as a plural string, and reading device traits. The helpers do not call each other. The
 * device checks all read the device_type string resource, so their answers follow whichever
 * resource qualifier the system picks.
 */
package gpm.premier.component.presentationlayer.misc

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presnetationlayer.misc.StringUtils
import gpm.tnt_premier.misc.DeviceType
import gpm.tnt_premier.objects.Period
import gpm.tnt_premier.uikit.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Emits Pending before the first value and wraps each value in Success. An upstream failure
 * becomes a final Fail instead of being thrown, and collection then ends.
 */
fun <T> Flow<T>.asStates(): Flow<States<T>> {
    return map<T, States<T>> { Success(it) }
        .onStart { emit(Pending()) }
        .catch { emit(Fail(it)) }
}

/**
 * The callbacks are not exclusive. onProgress runs while refresh is Loading. onSuccess runs
 * whenever none of the three states is Loading, so an Error state also runs onSuccess, before
 * onError runs.
 */
suspend fun CombinedLoadStates.collect(
    onSuccess: suspend () -> Unit,
    onProgress: () -> Unit,
    onError: (Throwable) -> Unit
) {
    if (refresh is LoadState.Loading) onProgress()
    if (
        prepend !is LoadState.Loading &&
        append !is LoadState.Loading &&
        refresh !is LoadState.Loading
    ) onSuccess()

    // Only the first Error in the order prepend, append, refresh is reported, so onError runs at
    // most once per call.
    val error = (prepend as? LoadState.Error
        ?: append as? LoadState.Error
        ?: refresh as? LoadState.Error)

    error?.let {
        onError(it.error)
    }
}

fun <T : Any> Fragment.collectState(
    flow: Flow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collect: suspend (value: T) -> Unit
): Job {
    // The job lives in the view lifecycle scope, so it is cancelled when the view is destroyed.
    // The view must exist when this is called, and callers can cancel the returned Job sooner.
    // Each time the lifecycle falls below the given state and comes back, collection of the flow
    // starts again.
    return viewLifecycleOwner.lifecycleScope.launch {
        // Collects only while the view lifecycle is at least in the given state
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            flow.collect { collect(it) }
        }
    }
}

/**
 * Only the first nonzero unit in the order days, weeks, month, year is described. For example,
 * days 0, weeks 2, month 1 gives the plural for 2 weeks. A null context gives null, and all zeros
 * give an empty string.
 */
fun Period.describe(context: Context?): String? {
    if (context == null) return null
    return when {
        days > 0 -> StringUtils.getPluralForm(context, R.array.day_plurals, days)
        weeks > 0 -> StringUtils.getPluralForm(context, R.array.week_plurals, weeks)
        month > 0 -> StringUtils.getPluralForm(context, R.array.month_plurals, month)
        year > 0 -> StringUtils.getPluralForm(context, R.array.year_plurals, year)
        else -> ""
    }
}

/**
 * For an unknown resource value this is false, while getDeviceType still reports MOBILE.
 */
fun Context.isMobile() = resources.getString(R.string.device_type) == DeviceType.MOBILE.value

fun Context.getDeviceType(): DeviceType = resources.getString(R.string.device_type).let {
    // Any value that DeviceType does not recognise falls back to MOBILE.
    DeviceType.fromValue(it) ?: DeviceType.MOBILE
}

fun Context.isTablet() = resources.getString(R.string.device_type) == DeviceType.TABLET.value

fun Context.isTv() = resources.getString(R.string.device_type) == DeviceType.TV.value

fun Context.isPipAvailable() =
    packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && !isTv()

fun Context.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
