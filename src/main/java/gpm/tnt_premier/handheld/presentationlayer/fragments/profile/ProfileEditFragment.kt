/*
 * Lets the user edit a profile's name and avatar, plus age and gender for child profiles when the
 * kids flag is on, then saves through AccountViewModel.editProfile and closes the host activity
 * when its callback runs. The profile comes from fragment arguments set by newInstance.
 * onViewCreated wires the spinners, LiveData observers and dialog result listeners, and onStart
 * asks the view model to load avatars and profile info. The form is revealed only when the
 * profiles observer gets a Success with a current profile. selectedAvatarId is shared by the
 * avatar adapter callback, the observers, saved state and saveProfile, while PIN dialogs report
 * back through childFragmentManager results that refresh the PIN controller.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.collection.f
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentProfileEditBinding
import gpm.tnt_premier.feature.analytics.events.profile.mobile.edit.EditProfileForgetPincodeClick
import gpm.tnt_premier.feature.analytics.events.profile.mobile.edit.EditProfilePincodeCheckerChange
import gpm.tnt_premier.feature.analytics.events.profile.mobile.edit.EditProfileSaveClick
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.handheld.presentationlayer.adapters.ProfileAvatarAdapter
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinDisablingDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin.SettingsPinRestoreDialog
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.BackButtonListener
import gpm.tnt_premier.handheld.presentationlayer.objects.EditProfileArgs
import gpm.tnt_premier.handheld.presentationlayer.widgets.EmojiFilter
import gpm.tnt_premier.handheld.presentationlayer.widgets.SpaceFilter
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.ProfileAge
import gpm.tnt_premier.objects.account.profile.ProfileGender
import gpm.tnt_premier.showSingleDialog
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import one.premier.features.kids.flag.FeaturePremprod14196
import one.premier.features.pincode.presentation.components.IProfileSettingsPinCodeComponent
import one.premier.features.pincode.presentation.viewmodels.PinCodeSettingsViewModel
import one.premier.handheld.presentationlayer.components.ProfileSettingsPinCodeComponent
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

/**
 * Screen fragment that also acts as the avatar adapter's selection callback and as a back-button
 * handler, with image loading delegated to SimpleImageLoaderProvider.
 */
class ProfileEditFragment :
    BaseProfileFragment<FragmentProfileEditBinding>(),
    ProfileAvatarAdapter.OnAvatarSelectListener,
    BackButtonListener,
    IImageLoaderProvider by SimpleImageLoaderProvider {

    /**
     * Null means no avatar is known yet; saveProfile returns without saving while it is null, so
     * the profiles observer fills it from the profile's own avatar.
     */
    private var selectedAvatarId: Int? = null
    /**
     * Kept in the fragment arguments by argumentDelegate, so the edited profile is still there
     * after the fragment is recreated.
     */
    private var profile by argumentDelegate<Profile>()

    private val accountViewModel: AccountViewModel by viewModels()
    private val pinCodeViewModel: PinCodeSettingsViewModel by viewModels()

    /**
     * Only a value() of exactly true counts as on, so a null result hides the kids fields and
     * drops age and gender from the save.
     */
    private val kidsFeatureFlag by lazy { FeaturePremprod14196() }

    override fun createViewBinder(inflater: LayoutInflater): FragmentProfileEditBinding = FragmentProfileEditBinding.inflate(inflater)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written only when a choice exists, so on restore a missing key reads back as null and
        // the profile's avatar is used instead.
        selectedAvatarId?.also { outState.putInt(STATE_SELECTED_AVATAR_ID, it) }
    }

    /**
     * Back closes the whole host activity rather than popping a back stack entry; returning true
     * marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any avatar tap, even on the already selected one, enables saving.
     */
    override fun onAvatarSelect(selectedId: Int) {
        selectedAvatarId = selectedId
        requireBinder().saveButton.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast yields null when the key was never written.
        selectedAvatarId = savedInstanceState?.get(STATE_SELECTED_AVATAR_ID) as? Int

        if (kidsFeatureFlag.value() == true && profile.isChild) {
            val binder = requireBinder()
            binder.kidsFields.isVisible = true

            // Labels follow ProfileAge.entries order, so spinner position i maps back to
            // ProfileAge.entries[i] in saveProfile; both must keep the same order.
            val ageSpinnerAdapterItems = ProfileAge.entries.map { getString(R.string.profile_age_more_then_with_data, it.age) }

            val ageSpinnerAdapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                ageSpinnerAdapterItems
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            binder.ageSpinner.adapter = ageSpinnerAdapter

            // The when must cover every ProfileGender constant, so adding one needs a label here;
            // positions again map to entries order.
            val genderSpinnerAdapterItems = ProfileGender.entries.map { entry ->
                when (entry) {
                    ProfileGender.GIRL -> getString(R.string.girl_gender)
                    ProfileGender.BOY -> getString(R.string.boy_gender)
                    ProfileGender.COLLECTIVE -> getString(R.string.collective_gender)
                }
            }
            val genderSpinnerAdapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                genderSpinnerAdapterItems
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            binder.genderSpinner.adapter = genderSpinnerAdapter

            val currentProfileAgeIndex = ProfileAge.entries.indexOfFirst { it.age == profile.age }
            binder.ageSpinner.setSelection(currentProfileAgeIndex)

            val currentProfileGenderIndex = ProfileGender.entries.indexOfFirst { it == profile.gender }
            // A gender that is not found (-1) falls back to COLLECTIVE, whose ordinal equals its
            // index in entries.
            binder.genderSpinner.setSelection(
                if (currentProfileGenderIndex != -1) currentProfileGenderIndex else ProfileGender.COLLECTIVE.ordinal
            )
        }

        requireBinder().saveButton.setOnClickListener { onSaveClick() }

        // The restriction whose value equals the profile's restriction id supplies the age
        // caption; with no match the caption set by the profiles observer stays.
        accountViewModel.restrictions().observe(viewLifecycleOwner) { restrictions ->
            val restrictionItem = restrictions.filter { it.value == profile.restrictionItem.id }.firstOrNull()
            restrictionItem?.also { requireBinder().ageText.text = it.title }
        }
        // Rebuilds the adapter on each emission, highlighting the pending choice first and the
        // profile's avatar second. Example: avatars [A1, A2, A3], profile avatar A3, nothing
        // chosen gives the list [A3, A1, A2] with A3 highlighted.
        accountViewModel.avatars().observe(viewLifecycleOwner) { avatars ->
            var avatarSelectedId: Int? = selectedAvatarId
            if (avatarSelectedId == null) avatarSelectedId = profile.avatar?.id

            val mutableAvatars = avatars.toMutableList()

            // The profile's current avatar goes first in the list
            val primaryAvatar = profile.avatar?.let { selectedAvatar -> mutableAvatars.firstOrNull { it.id == selectedAvatar.id } }
            if (primaryAvatar != null) {
                // Removing before inserting at 0 keeps the current avatar from appearing twice.
                mutableAvatars.remove(primaryAvatar)
                mutableAvatars.add(0, primaryAvatar)
            }
            val avatarAdapter = ProfileAvatarAdapter(mutableAvatars, this, avatarSelectedId)
            requireBinder().avatarRecycler.adapter = avatarAdapter
        }
        // Captured by the observer below, so it stays false for every later emission while this
        // view exists.
        var isFirstBind = true
        accountViewModel.profiles().observe(viewLifecycleOwner) { state ->
            when (state) {
                is Success -> {
                    val profileListEntity = state.result
                    // Without a current profile the observer returns early and the form stays
                    // hidden behind the processing view.
                    val currentProfile = profileListEntity?.current ?: return@observe
                    // True only for the first Success of a view that was not restored, so the name
                    // is set once and later emissions do not overwrite the user's typing or
                    // restored text.
                    val isFirstStart = isFirstBind && savedInstanceState == null
                    val binder = requireBinder()
                    binder.processingView.isVisible = false
                    binder.llContainer.isVisible = true
                    binder.ageText.text = profile.restrictionItem.title
                    // Falls back to the profile's avatar so that saving is not blocked when the
                    // user never touched the avatar list.
                    selectedAvatarId = selectedAvatarId ?: profile.avatar?.id
                    binder.avatarRecycler.layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    binder.nameEdit.apply {
                        setOnKeyListener(this@ProfileEditFragment.keyListener)
                        // Added only on the first bind so repeated emissions do not stack
                        // watchers. Because it is attached before setText below, the initial name
                        // fill also enables saving.
                        if (isFirstBind) addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                            override fun afterTextChanged(s: Editable?) {
                                requireBinder().saveButton.isEnabled = true
                            }
                        })
                        // Filters are reassigned on each emission, stripping what SpaceFilter and
                        // EmojiFilter reject and capping the name at PROFILE_NAME_MAX_LENGTH
                        // characters.
                        filters = arrayOf(SpaceFilter(), EmojiFilter(), InputFilter.LengthFilter(PROFILE_NAME_MAX_LENGTH))
                        if (isFirstStart) setText(profile.title)
                        isFirstBind = false
                    }

                    // The PIN section appears only when the edited profile is the main one.
                    val isProfileSettingsPinVisible = profile.isMain
                    requireBinder().layoutProfileSettingsPin.pinLayout.isVisible = isProfileSettingsPinVisible

                    pinCodeViewModel.controller.updateSettingsAndActualize()

                    // Deletion is offered only when the signed-in profile is main and the edited
                    // profile is a different one; child profiles get ProfileDeletingDialog, others
                    // DeleteProfileDialog with the title.
                    if (currentProfile.isMain && currentProfile.id != profile.id) {
                        val childProfile = profile
                        requireBinder().deleteView.apply {
                            isVisible = true
                            setOnClickListener {
                                showSingleDialog(
                                    dialogFragment = when {
                                        childProfile.isChild -> ProfileDeletingDialog(childProfile.id)
                                        else -> DeleteProfileDialog.create(childProfile.id, childProfile.title)
                                    }
                                )
                            }
                        }
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }
        // Starts the load whose result the restrictions observer above consumes.
        accountViewModel.updateRestrictions()

        // Подписка на Pin
        val profileSettingsPinListener = ProfileSettingsPinListener(requireBinder()).apply { attachToScope(viewLifecycleOwner.lifecycleScope) }
        // Each request key must equal the one the matching dialog posts its result under; all
        // three handlers only refresh the PIN settings.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_PinContentCreationDialogFragment",
            viewLifecycleOwner,
            ::onPinCreationResult
        )
        childFragmentManager.setFragmentResultListener(
            "SettingsPinDisablingDialogRequestKey",
            viewLifecycleOwner,
            ::onPinDisablingResult
        )
        childFragmentManager.setFragmentResultListener(
            "SettingsPinRestoreDialogRequestKey",
            viewLifecycleOwner,
            ::onPinRestoreResult
        )
    }

    /**
     * Runs on each start, so avatars and profile info reload whenever the screen returns to the
     * foreground, and saving is re-enabled every time.
     */
    override fun onStart() {
        super.onStart()
        accountViewModel.updateAvatars(profile.isChild)
        accountViewModel.updateProfileInfo()
        requireBinder().saveButton.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        f.h("me/settings/options", null, null, 6, null)
    }

    private fun onSaveClick() = saveProfile()

    /**
     * The title is sent as typed; with no avatar id the method returns before the analytics event
     * or the request.
     */
    private fun saveProfile() {
        val title = requireBinder().nameEdit.text.toString()
        val avatarId = selectedAvatarId ?: return

        // getOrNull turns an invalid position, such as the -1 of a spinner with no selection, into
        // a null age or gender.
        val age = ProfileAge.entries.getOrNull(requireBinder().ageSpinner.selectedItemPosition)?.age
        val gender = ProfileGender.entries.getOrNull(requireBinder().genderSpinner.selectedItemPosition)

        EditProfileSaveClick().send()

        // Age and gender go out under the same condition that showed their fields; the other style
        // fields are passed through from the profile unchanged. The trailing callback shows a
        // toast and closes the activity.
        accountViewModel.editProfile(
            id = profile.id,
            title = title,
            avatarId = avatarId,
            age = if (kidsFeatureFlag.value() == true && profile.isChild) age else null,
            gender = if (kidsFeatureFlag.value() == true && profile.isChild) gender else null,
            marginRating = profile.surname,
            avatarFrameId = profile.avatarFrame?.id,
            baseStyleId = profile.style?.id
        ) {
            Toast.makeText(requireContext(), getString(R.string.save_profile_done), Toast.LENGTH_LONG).show()
            // The safe call skips finish when the fragment is no longer attached to an activity.
            activity?.finish()
        }
    }

    /**
     * The request key and bundle are ignored; only the refresh matters.
     */
    private fun onPinCreationResult(requestKey: String, result: Bundle) {
        pinCodeViewModel.controller.updateSettingsAndActualize()
    }

    private fun onPinDisablingResult(requestKey: String, result: Bundle) {
        pinCodeViewModel.controller.updateSettingsAndActualize()
    }

    private fun onPinRestoreResult(requestKey: String, result: Bundle) {
        pinCodeViewModel.controller.updateSettingsAndActualize()
    }

    // region Методы для фрагмента PIN-кода для профиля

    private inner class ProfileSettingsPinListener(private val binder: FragmentProfileEditBinding) : IProfileSettingsPinCodeComponent.IListener {
        /**
         * Built lazily on the first attachToScope call, with this listener receiving the
         * component's toggle and reset events.
         */
        private val pinComponent: ProfileSettingsPinCodeComponent by lazy {
            ProfileSettingsPinCodeComponent(binder.layoutProfileSettingsPin, pinCodeViewModel.controller, this)
        }

        /**
         * Sends the toggle analytics event, then opens the creation dialog when enabling or the
         * disabling dialog when turning off; the tag passed to showSingleDialog names each dialog.
         */
        override fun onSetPinCode(isEnabled: Boolean) {
            EditProfilePincodeCheckerChange(isEnabled).send()

            if (isEnabled) {
                showSingleDialog(
                    PinContentCreationDialogFragment.newInstance(probablyRecovery = false),
                    childFragmentManager,
                    "PinContentCreationDialogFragment"
                )
            } else if (isEnabled.not()) {
                showSingleDialog(
                    SettingsPinDisablingDialog(),
                    childFragmentManager,
                    "SettingsPinDisablingDialog"
                )
            }
        }

        /**
         * Sends the forgotten-PIN analytics event, then opens the restore dialog, whose result is
         * handled by onPinRestoreResult.
         */
        override fun resetPin() {
            EditProfileForgetPincodeClick().send()
            showSingleDialog(
                SettingsPinRestoreDialog(),
                childFragmentManager,
                "SettingsPinRestoreDialog"
            )
        }

        /**
         * Must be called to create and initialize the component; onViewCreated passes the view
         * lifecycle scope so the work stops with the view.
         */
        fun attachToScope(scope: LifecycleCoroutineScope) {
            pinComponent.initialize(scope)
        }
    }

    // endregion

    companion object {
        private const val STATE_SELECTED_AVATAR_ID = "selected_avatar_id"
        /**
         * Length limit applied to the name field by InputFilter.LengthFilter.
         */
        private const val PROFILE_NAME_MAX_LENGTH = 10

        /**
         * Stores the profile in the new fragment's arguments through the delegated property.
         */
        fun newInstance(args: EditProfileArgs) = ProfileEditFragment().apply { profile = args.profile }
    }
}
