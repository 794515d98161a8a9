/*
 * While the fragment is resumed, keeps its profile state in step with viewModel.profileConfig: a
 * non-null config sets the profile type, clears logger messages, builds the adapter from its
 * features and observes errors, while null clears the type and adapter and resets the messages.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

internal suspend fun ProfileFragmentCompose.collectProfileConfig() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch {
            // collectLatest cancels the handling of an older config once a newer one arrives.
            viewModel.profileConfig.collectLatest { config ->
                if (config != null) {
                    profileType = config
                    drmLoggerMessages.clear()
                    initAdapter(viewModel.profileConfig.value!!.features)
                    observeOnErrorTypeFlow()
                    initButtonForRegionTypeSource()
                } else {
                    profileType = null
                    initAdapter(null)
                    drmLoggerMessages.reset()
                    initButtonForRegionTypeSource()
                }
            }
        }
    }
}
