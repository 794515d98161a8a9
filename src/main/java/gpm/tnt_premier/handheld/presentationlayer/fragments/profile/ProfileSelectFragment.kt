package gpm.tnt_premier.handheld.presentationlayer.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels

import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentProfileSelectBinding
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.adapters.profile.BaseProfileAdapter
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.BackButtonListener
import gpm.tnt_premier.objects.account.Profile

import one.premier.feature.image.loader.ImageLoaderFeature
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegateNullable

import org.koin.java.KoinJavaComponent

@StabilityInferred(parameters = 0)
class ProfileSelectFragment : BaseProfileFragment<FragmentProfileSelectBinding>(),
    BaseProfileAdapter.OnProfileSelectListener,
    BackButtonListener {
    private val imageLoaderFeature: ImageLoaderFeature by KoinJavaComponent.getKoin().inject()

    private var fromSettings: Boolean by argumentDelegate()
    private var showAll by argumentDelegateNullable<Boolean>()
    private var showOnlyMainProfile by argumentDelegateNullable<Boolean>()
    private val accountViewModel: AccountViewModel by viewModels()

    override fun createViewBinder(inflater: LayoutInflater): FragmentProfileSelectBinding {
        val binder = FragmentProfileSelectBinding.inflate(inflater)
        return binder
    }

    /**
     * Back closes the whole host activity rather than leaving this screen, and returning true
     * consumes the event.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    override fun onProfileSelected(profile: Profile) {
        // The id matches the synthetic entry appended in onViewCreated, so that entry opens
        // profile creation instead of being passed on as a real profile.
        if (profile.id == "ADD_PROFILE") {
            // If the host does not implement ProfileSelectListener, the tap is silently ignored.
            val activity = context as? ProfileSelectListener ?: return
            activity.onAddProfilePressed()
        } else {
            val activity = context as? ProfileSelectListener ?: return
            activity.onProfilePressed(profile, fromSettings)
        }
    }

    companion object {
        fun newInstance(
            fromSettings: Boolean = false,
            showAll: Boolean? = null,
            showOnlyMainProfile: Boolean = false
        ): ProfileSelectFragment = ProfileSelectFragment()
            .apply {
                this.fromSettings = fromSettings
                this.showAll = showAll
                this.showOnlyMainProfile = showOnlyMainProfile
            }
    }

    override fun onResume() {
        super.onResume()
        // This is sent on every resume, so coming back to the screen logs another page view.
        PageViewEvent(
            page = when (fromSettings) {
                true -> "me/settings/select-profile-for-settings"
                false -> "me/settings/select-profile"
            }
        ).send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinder().titleText.setText(getString(if (fromSettings) R.string.select_profile_for_settings else R.string.select_profile))
        if (!fromSettings) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
        }
        accountViewModel.profiles().observe(viewLifecycleOwner) { profiles ->
            val listItems = mutableListOf<ProfileAdapterItem>()
            profiles.filter {
                // A null showOnlyMainProfile counts as false, so every profile is kept.
                if (showOnlyMainProfile == true)
                    it.isDefault
                else
                    true
            }.mapIndexedTo(listItems) { index, it -> ProfileAdapterItem(profile = it, imageSize = context?.screenWidth() ?: 0 ) }
            // trailing "add profile" entry
            val addBtn = ProfileAdapterItem(
                profile = Profile(
                    id = "ADD_PROFILE",
                    name = getString(R.string.add),
                    state = Profile.State.ACTIVE,
                    mode = Profile.Mode.ADULT,
                    pinCode = null,
                    photo = null,
                    isDefault = false,
                    isRestricted = false
                ),
                imageSize = context?.screenWidth()?:0
            )
            // The add entry is appended after filtering, so it is always the last item and stays
            // present even when no profiles are loaded or the filter removes them all.
            listItems.add(addBtn)
            profileAdapter.submitList(listItems)
        }
        // The refresh is requested after the observer is attached, and each new profile list
        // rebuilds the whole adapter list.
        accountViewModel.updateProfiles()
    }


    interface ProfileSelectListener {
        fun onProfilePressed(profile: Profile, isForSettings: Boolean)
        fun onAddProfilePressed()
    }

}
