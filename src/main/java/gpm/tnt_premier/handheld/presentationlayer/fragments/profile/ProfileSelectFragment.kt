/*
 * A fragment that shows the account's profiles in a grid and passes taps on to the hosting
 * activity. Arguments set through newInstance choose the title, the analytics screen name and
 * which profiles are listed. onViewCreated observes the view model's profile state and then asks
 * it to refresh. Each Success rebuilds the list, grid and adapter, while Pending and Fail only
 * toggle the progress view. Taps return through onProfileSelected, which casts the context to
 * ProfileSelectListener and does nothing when the host does not implement it.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success

import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentProfileSelectBinding
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.adapters.profile.BaseProfileAdapter
import gpm.tnt_premier.handheld.presentationlayer.adapters.profile.ProfileAdapter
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
    /**
     * Injected lazily from Koin and used only to build the ProfileAdapter.
     */
    private val imageLoaderFeature: ImageLoaderFeature by KoinJavaComponent.getKoin().inject()

    /**
     * Non-null argument read in onResume, onViewCreated and onProfileSelected, so it must be set
     * before the fragment starts, as newInstance does.
     */
    private var fromSettings: Boolean by argumentDelegate()
    private var showAll by argumentDelegateNullable<Boolean>()
    private var showOnlyMainProfile by argumentDelegateNullable<Boolean>()
    private val accountViewModel: AccountViewModel by viewModels()

    override fun createViewBinder(inflater: LayoutInflater): FragmentProfileSelectBinding {
        return FragmentProfileSelectBinding.inflate(inflater)
    }

    /**
     * Back finishes the whole hosting activity instead of popping this fragment, and returning
     * true marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    override fun onProfileSelected(profile: Profile) {
        // An entry whose id is "ADD_PROFILE" goes to onAddProfilePressed. Any other goes to
        // onProfilePressed together with fromSettings.
        if (profile.id == "ADD_PROFILE") {
            val activity = context as? ProfileSelectListener ?: return
            activity.onAddProfilePressed()
        } else {
            val activity = context as? ProfileSelectListener ?: return
            activity.onProfilePressed(profile, fromSettings)
        }
    }

    companion object {
        /**
         * The arguments are set in apply on the new instance before the caller attaches it, so the
         * delegates hold them when the view is created.
         */
        fun newInstance(
            openForSettings: Boolean = false,
            showAll: Boolean? = null,
            isChangeToMainProfileOnly: Boolean = false
        ): ProfileSelectFragment = ProfileSelectFragment()
            .apply {
                this.fromSettings = openForSettings
                this.showAll = showAll
                this.showOnlyMainProfile = isChangeToMainProfileOnly
            }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on first display, with a screen path chosen by
        // fromSettings.
        PageViewEvent(
            screen = when (fromSettings) {
                true -> "me/settings/select-profile-for-settings"
                false -> "me/settings/select-profile"
            }
        ).send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinder().titleText.setText(getString(if (fromSettings) R.string.select_profile_for_settings else R.string.select_profile))
        // The root view takes focus in touch mode only when the fragment is not opened from
        // settings.
        if (!fromSettings) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
        }
        accountViewModel.profiles().observe(viewLifecycleOwner) { states ->
            when (states) {
                is Success -> {
                    requireBinder().processingView.visibility = View.GONE
                    hideLoader()

                    val hasMain = states.result?.current?.isMain == true
                    // Sources are tried in this order: main profile only, then all, then the full
                    // list when a main profile is current and the list is non-empty, else just
                    // the current profile, matched by id in the list or taken as is.
                    val profiles = when {
                        // With no main profile in the list this yields listOf(null), which
                        // filterNotNull below turns into an empty list.
                        showOnlyMainProfile == true -> listOf(states.result?.list?.firstOrNull { it.isMain })
                        // This branch and the next use !! on the list, so a null list here throws
                        // instead of showing nothing.
                        showAll == true -> states.result?.list!!
                        hasMain && !states.result?.list.isNullOrEmpty() -> states.result?.list!!
                        else -> listOf(states.result?.list?.firstOrNull { it.id == states.result?.current?.id } ?: states.result?.current)
                    }

                    // The trailing "add profile" entry is added only for a main profile with
                    // fewer than five real entries.
                    val list = profiles
                        .filterNotNull()
                        .let {
                            when {
                                // For example, a main profile with four entries gets the stub and
                                // shows five items, while one with five entries shows five items
                                // and no stub.
                                hasMain && it.size < 5 -> it + Profile.getAddingProfileStub(getString(R.string.add_profile))
                                else -> it
                            }
                        }

                    // A single entry fills one full-width column, and two or more entries are laid
                    // out in two columns.
                    val spanCount = when {
                        list.size > 1 -> 2
                        else -> 1
                    }

                    val binding = requireBinder()
                    // Both the layout manager and the adapter are replaced on every Success
                    // instead of being updated in place.
                    binding.profileRecycler.layoutManager = GridLayoutManager(context, spanCount)
                    binding.profileRecycler.adapter =
                        ProfileAdapter(list, imageLoaderFeature, this, states.result?.current)
                }
                is Pending -> {
                    requireBinder().processingView.visibility = View.VISIBLE
                }
                is Fail -> {
                    requireBinder().processingView.visibility = View.GONE
                }
            }
        }
        // The refresh is requested after the observer is registered, so the observer receives the
        // Pending and result states that follow.
        accountViewModel.updateProfiles()
    }


    /**
     * Must be implemented by the hosting activity, because onProfileSelected reaches it only
     * through the fragment's context.
     */
    interface ProfileSelectListener {
        fun onProfilePressed(profile: Profile, isForSettings: Boolean)
        fun onAddProfilePressed()
    }

}
