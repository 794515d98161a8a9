/*
 * Shows the user's profiles in a horizontal list and sends the picked one to an injected
 * UserSelectProfilePresenter. The presenter reaches this fragment through the
 * SelectProfileRepository binding installed in installModules and calls back into it to draw
 * profiles, toggle the loader, show errors or open other screens. A tap goes to onProfileSelected.
 * Creating a profile and entering a child PIN are separate activities whose results come back
 * through the two launchers. When a choice is final, notifyProfileChosen tells a host activity
 * that implements ProfileSelectListener, and isLoading tracks whichever loader call ran last.
 */
package one.premier.presentationlayer.fragments

import adapters.ProfilesAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import delegates.ArgumentDelegate
import gpm.tnt_premier.featureUserSelectProfile.presenters.UserSelectProfilePresenter
import images.ProfileImage
import javax.inject.Inject
import one.premier.R
import one.premier.presentationlayer.activities.RequestChildPinActivity
import one.premier.presentationlayer.activities.UserCreateProfileActivity
import profileanalytics.CreateProfileEvent
import profilebinding.ProfileSelectBinding
import profiles.Profile
import profiles.ProfileSettings
import scopes.Scope
import scopes.ScopeHolder
import scopes.ScopeOwner
import selectprofile.SelectProfileRepository
import toothpick.config.Module
import tracking.trackScreen

class UserSelectProfileFragment : BaseFragment(), SelectProfileRepository, ProfilesAdapter.Listener,
    ScopeOwner {

    @Inject
    lateinit var presenter: UserSelectProfilePresenter

    var type by ArgumentDelegate<Int>()
    /**
     * Set to true by setupViews, showLoading and showLoadingCaption and to false by hideLoading,
     * and only this class can write it.
     */
    var isLoading = false
        private set

    private val scopeHolder = ScopeHolder.DEFAULT

    /**
     * RESULT_OK reloads the profile list. Code 1001 restarts account observation and reports a
     * chosen profile to the host right away. Any other result code is ignored.
     */
    private val createProfileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> providePresenter().getUserProfiles()
            1001 -> {
                providePresenter().observeAccount()
                notifyProfileChosen()
            }
        }
    }

    /**
     * On RESULT_OK the presenter commits the profile it holds as pending. On any other result the
     * loader is hidden, so a cancelled PIN entry does not leave the progress bar up.
     */
    private val pinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            providePresenter().applyPendingProfile()
        } else {
            this.hideLoading()
        }
    }

    override fun showMessage(message: String?) {
        // Messages are not shown on this screen
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        (requireBinding() as ProfileSelectBinding).titleView.text = getText(R.string.title_select_profile)
        // Starts as loading before any profiles have arrived; only hideLoading clears this.
        isLoading = true
    }

    override fun installModules(
        modules: List<Module>?,
        shouldBeClosed: (Any) -> Boolean,
        moduleProvider: (Module) -> Unit
    ) {
        // Binds SelectProfileRepository to this very fragment, so the presenter injected from the
        // same scope talks back to this instance.
        super.installModules(modules, shouldBeClosed) { moduleBinder: Module ->
            moduleBinder.bind(SelectProfileRepository::class.java)
                .toInstance(this)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ProfileSelectBinding.inflate(inflater)
    }

    override fun formatProfileSubtitle(profileName: String): String {
        // Returns an empty string when the fragment is detached, because requireContext would
        // throw.
        return if (context != null)
            requireContext().getString(R.string.select_profile_subtitle_template, profileName)
        else ""
    }

    override fun providePresenter(): UserSelectProfilePresenter {
        return presenter
    }

    override fun getScope(): Scope {
        return scopeHolder.getScope()
    }

    override fun getSelectTitle(): String {
        return if (context != null)
            requireContext().getString(R.string.select_profile_title)
        else ""
    }

    override fun close() {
        // Finishes the host activity only while attached; when detached it does nothing.
        if (this.activity != null) {
            requireActivity().finish()
        }
    }

    override fun showError(error: String?) {
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
    }

    /**
     * Hides all three loading views, including the caption that showLoadingCaption may have shown.
     */
    override fun hideLoading() {
        (requireBinding() as ProfileSelectBinding).progressBar.visibility = View.GONE
        (requireBinding() as ProfileSelectBinding).bottomCaption.visibility = View.GONE
        (requireBinding() as ProfileSelectBinding).stub.visibility = View.GONE
        isLoading = false
    }

    /**
     * Leaves bottomCaption untouched; showLoadingCaption is the variant that also shows text.
     */
    override fun showLoading() {
        (requireBinding() as ProfileSelectBinding?)!!.progressBar.visibility = View.VISIBLE
        (requireBinding() as ProfileSelectBinding?)!!.stub.visibility = View.VISIBLE
        isLoading = true
    }

    override fun openCreateProfile() {
        // The analytics event is sent before launch, and the outcome arrives in
        // createProfileLauncher.
        CreateProfileEvent().send()
        val intent = Intent(
            getContext(),
            UserCreateProfileActivity::class.java
        )
        createProfileLauncher.launch(intent)
    }

    override fun notifyProfileChosen() {
        val activity: Activity? = activity
        // A host activity that does not implement ProfileSelectListener is never told.
        if (activity is ProfileSelectListener) {
            activity.onProfileChosen()
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("me/settings/select-profile")
    }

    override fun showLoadingCaption(message: String?) {
        (requireBinding() as ProfileSelectBinding?)!!.progressBar.visibility = View.VISIBLE
        (requireBinding() as ProfileSelectBinding?)!!.bottomCaption.visibility = View.VISIBLE
        (requireBinding() as ProfileSelectBinding?)!!.bottomCaption.text = message
        (requireBinding() as ProfileSelectBinding?)!!.stub.visibility = View.VISIBLE
        isLoading = true
    }

    override fun onProfileClick(profile: Profile) {
        providePresenter().onProfileSelected(profile)
    }

    override fun openChildPinRequest() {
        val intent = Intent(
            getContext(),
            RequestChildPinActivity::class.java
        )
        pinLauncher.launch(intent)
    }

    /**
     * An extra "add profile" entry is appended only when there are fewer than MAX_PROFILES_COUNT
     * profiles and the current profile is main. For example, 3 profiles seen from the main profile
     * give 4 items with the ADD_PROFILE entry last, while 5 profiles give no extra entry. The
     * description text is set and shown only in that branch.
     */
    override fun showProfiles(profiles: List<Profile>) {
        var newProfiles = profiles
        if (profiles.size < MAX_PROFILES_COUNT && providePresenter().getCurrentProfile() != null) {
            val currentProfile = providePresenter().getCurrentProfile()
            if (currentProfile != null && currentProfile.isMain) {
                (requireBinding() as ProfileSelectBinding?)!!.tvDescription.text =
                    getText(R.string.toast_child_profile)
                (requireBinding() as ProfileSelectBinding?)!!.tvDescription.visibility = View.VISIBLE
                // Copies into a mutable list so the caller's list is left as it was.
                val extendedProfiles = profiles.toMutableList()
                newProfiles = extendedProfiles
                val addProfilePhoto = ProfileImage(
                    "",
                    ""
                )
                // Placeholder item whose id is the ADD_PROFILE constant, with empty image fields
                // and default settings.
                extendedProfiles.add(
                    Profile(
                        ADD_PROFILE, "", null, "",
                        addProfilePhoto, ProfileSettings.createDefault(),
                        null, null, null, false, 2, false, false
                    )
                )
            }
        }
        // Stays 0 when there is no current profile. If the current id is not in the list,
        // indexOfFirst gives -1, which goes to the adapter and the scroll call.
        var currentProfileIndex = 0
        if (providePresenter().getCurrentProfile() != null) {
            currentProfileIndex = newProfiles.indexOfFirst { profile ->
                profile.id == providePresenter().getCurrentProfile()?.id
            }
        }
        // A new layout manager and adapter are created on each call, so the list is replaced as a
        // whole rather than updated.
        val recyclerView = (requireBinding() as ProfileSelectBinding).recyclerView
        val layoutManager = LinearLayoutManager(
            recyclerView.context, LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = ProfilesAdapter(newProfiles, this, currentProfileIndex)

        // Posted so it runs after layout, when the width is known. The offset puts the item's
        // start at half the width, e.g. width 1080 → start at 540 px.
        recyclerView.post(Runnable {
            layoutManager.scrollToPositionWithOffset(
                currentProfileIndex,
                recyclerView.getWidth() / 2
            )
        })
    }

    /**
     * Implemented by the host activity to learn that profile selection has finished.
     */
    interface ProfileSelectListener {
        fun onProfileChosen()
    }

    companion object {
        /**
         * Profile count at which the "add profile" entry is no longer offered.
         */
        private const val MAX_PROFILES_COUNT = 5
        private const val ADD_PROFILE = "ADD_PROFILE"
    }
}
