/*
 * Loads the avatar from each profile emitted while the fragment's view is at least STARTED.
 * collectLatest restarts the block whenever a newer profile arrives.
 */
package valvovia

import androidx.lifecycle.flowWithLifecycle
import gpm.tnt_premier.handheld.presentationlayer.fragments.AvatarLoader
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ContentTabHeaderFragment.collectProfile() {
    profileViewModel.profile().flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collectLatest { AvatarLoader(this).load(it) }
}
