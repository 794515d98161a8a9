/*
 * Collects the fragment's notification state only while its lifecycle is at least started, drops
 * null values and hands each remaining value to a NotificationStateObserver bound to this fragment
 * and view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun UniversalGalleryFragmentCompose.collectNotificationState(view: View) {
    // collectLatest cancels work on a value once a newer one arrives.
    notificationViewModel.state()
        .flowWithLifecycle(lifecycle)
        .filterNotNull()
        .collectLatest(
            NotificationStateObserver(
                fragment = this,
                view = view,
            )
        )
}
