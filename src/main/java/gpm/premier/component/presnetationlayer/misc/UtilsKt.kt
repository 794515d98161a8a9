/*
 * Presentation-layer extension helpers: wrapping a flow in Pending/Success/Fail states, routing
 * paging load states to callbacks, collecting a flow only while a fragment's lifecycle is at a
 * given state, wording a Period through plural arrays, and reading the device type.
 */
package gpm.premier.component.presnetationlayer.misc

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.objects.Period
import gpm.tnt_premier.uikit.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// Wraps each value into Success, emits Pending first and Fail when the upstream throws.
fun <T> Flow<T>.asStates(): Flow<States<T>> =
    map<T, States<T>> { Success(it) }
        .onStart { emit(Pending()) }
        .catch { emit(Fail(it)) }

/**
 * A single call can run onProgress or onSuccess and then onError, since the error check runs after
 * both.
 */
suspend fun CombinedLoadStates.collect(onSuccess: suspend () -> Unit, onProgress: () -> Unit, onError: (Throwable) -> Unit) {
    if (refresh is LoadState.Loading) {
        onProgress()
    }
    if (prepend !is LoadState.Loading &&
        append !is LoadState.Loading &&
        refresh !is LoadState.Loading
    )
        onSuccess()

    // When several sources failed, only the first in prepend, append, refresh order is reported.
    val errorState = when {
        prepend is LoadState.Error -> prepend as LoadState.Error
        append is LoadState.Error -> append as LoadState.Error
        refresh is LoadState.Error -> refresh as LoadState.Error
        else -> null
    }
    errorState?.let {
        onError(it.error)
    }
}

fun <T> Fragment.collectState(
    flow: Flow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collect: suspend (T) -> Unit,
): Job =
    lifecycleScope.launch {
        // Collection stops when the lifecycle drops below lifecycleState and starts again from
        // scratch when it returns. collectLatest cancels an unfinished collect when a newer value
        // arrives.
        repeatOnLifecycle(lifecycleState) {
            flow.collectLatest(collect)
        }
    }

/**
 * Only the first positive unit counts, in days, weeks, month, year order; e.g. days 0 and weeks 2
 * gives the week form. All zero yields an empty string.
 */
fun Period.describe(context: Context?): String? = when {
    context == null -> null
    days > 0        -> StringUtils.getPluralForm(context, R.array.day_plurals, days)

    weeks > 0       -> StringUtils.getPluralForm(context, R.array.week_plurals, weeks)

    month > 0       -> StringUtils.getPluralForm(context, R.array.month_plurals, month)

    year > 0        -> StringUtils.getPluralForm(context, R.array.year_plurals, year)

    else            -> ""
}

/**
 * All three device checks compare the same resource, so at most one is true.
 */
val Context.isTv: Boolean
    get() = this.resources.getString(R.string.device_type) == "android_tv"

val Context.isTablet: Boolean
    get() = this.resources.getString(R.string.device_type) == "tablet"

val Context.isMobile: Boolean
    get() = this.resources.getString(R.string.device_type) == "mobile"

/**
 * Reported unavailable on TV even when the system declares the feature.
 */
val Context.isPipAvailable: Boolean
    get() = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && !isTv
