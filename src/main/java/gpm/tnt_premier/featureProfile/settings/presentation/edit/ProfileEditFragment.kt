/*
 * Edits one profile, passed in the fragment arguments: its name, avatar, PIN protection and
 * deletion. onStart reads the profile, asks the presenter for avatars and the current profile, and
 * wires the save button to send the name, chosen avatar id and restriction id. The presenter
 * answers through the on…Fetched callbacks, which fill the views from the shared profile,
 * selectedAvatarId and isFirstLoad fields. PIN changes, deletion and closing are handed to the
 * host, which must implement ProfileEditFragmentListener.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.edit

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.domain.entity.profile.viewLayer.Restriction
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.databinding.FragmentProfileEditBinding
import gpm.tnt_premier.featureProfile.settings.presentation.ProfileFragmentListener
import gpm.tnt_premier.featureProfile.settings.presentation.base.BaseProfileFragment
import gpm.tnt_premier.featureProfile.settings.presentation.create.AvatarAdapter
import gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinDialog
import gpm.tnt_premier.featureProfile.settings.utils.EmojiFilter
import gpm.tnt_premier.featureProfile.settings.utils.SpaceFilter
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.Avatar
import javax.inject.Inject

class ProfileEditFragment : BaseProfileFragment<FragmentProfileEditBinding>(), ProfileEditView,
    AvatarAdapter.OnAvatarSelectListener, NewPinDialog.NewPinDialogDismissListener {

	/**
	 * The cast runs on first use, so a host that does not implement the interface fails with
	 * ClassCastException only when a PIN, delete or save action reaches it.
	 */
	private val listener: ProfileEditFragmentListener by lazy { context as ProfileEditFragmentListener }

	override fun createViewBinder(inflater: LayoutInflater): FragmentProfileEditBinding {
		return FragmentProfileEditBinding.inflate(inflater)
	}

	@InjectPresenter
	@Inject
	@get:ProvidePresenter
	lateinit var presenter: ProfileEditPresenter

	private var selectedAvatarId: Int? = null
	private var isFirstLoad = true
	private var restricter: Boolean = false
	private lateinit var profile: Profile

	override fun onStart() {
		super.onStart()
		// A missing argument, or one that is not a Profile, ends onStart here, before any request
		// is sent and before the save listener is attached.
		profile = arguments?.getSerializable(PROFILE_ARG) as? Profile ?: return
		presenter.getAvatars(profile.restrictionItem.isChild)
		requireBinder().saveButton.setOnClickListener {
			val name = requireBinder().nameEdit.text.toString()
			presenter.updateProfile(
				profile.id,
				name,
				selectedAvatarId ?: 0,
				profile.restrictionItem.id
			)
		}
		updateButton()
		presenter.getCurrentProfile()
	}

	override fun onResume() {
		super.onResume()
		// This re-queries on every resume, so the PIN switch shows changes made while the fragment
		// was hidden.
		presenter.getProfiles()
	}

	override fun onAvatarsFetched(avatars: List<Avatar>) {
		// This is the fallback highlight. With current avatar 5 and no pick, the adapter marks 5;
		// after a pick of 8 it marks 8.
		val crop = (profile.avatar?.id ?: 0)
		val avatarList = avatars.toMutableList()
		// Move the profile's current avatar to the front of the list
		val currentAvatar = avatarList.firstOrNull { it.id == (profile.avatar?.id ?: 0) }
		if (currentAvatar != null) {
			avatarList.remove(currentAvatar)
			avatarList.add(0, currentAvatar)
		}
		requireBinder().avatarRecycler.adapter = AvatarAdapter(avatarList, this, selectedAvatarId ?: crop)
	}

	override fun onProfilesFetched(profiles: List<Profile>) {
		// Only the entry with the edited profile's id is used; if none matches, the PIN views are
		// left unchanged.
		val currentProfile = profiles.firstOrNull { it.id == profile.id } ?: return
		val pinValue = currentProfile.hasPin
		requireBinder().pinHintText.text =
			if (pinValue) getString(R.string.pin_hint_enable) else getString(R.string.pin_hint_disable)
		requireBinder().pinSwitch.isChecked = pinValue
	}

	override fun onAvatarSelect(selectedId: Int) {
		selectedAvatarId = selectedId
		updateButton()
	}

	fun updateButton() {
		// The button is enabled unconditionally, whatever the name or avatar holds.
		requireBinder().saveButton.isEnabled = true
	}

	override fun onRestrictionsFetched(restrictions: List<Restriction>) {
		// The match is on value equal to the profile's restriction id; if none matches, the title
		// set in onCurrentProfileFetched stays.
		val restriction = restrictions.firstOrNull { it.value == profile.restrictionItem.id } ?: return
		requireBinder().ageText.text = restriction.title
	}

	override fun onCurrentProfileFetched(currentProfile: Profile) {
		val binder = requireBinder()
		binder.processingView.isGone = true
		binder.llContainer.isVisible = true
		binder.ageText.text = profile.restrictionItem.title
		// On first load, seeds the selection with the current avatar (0 when none), so saving
		// without a new pick keeps it.
		if (isFirstLoad) {
			isFirstLoad = false
			selectedAvatarId = profile.avatar?.id ?: 0
			binder.nameEdit.setText(profile.title)
		}
		// Each call adds another key listener and text watcher, and all of them call updateButton.
		binder.nameEdit.setOnKeyListener(getKeyListener())
		binder.nameEdit.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				updateButton()
			}
		})
		// The length filter caps the name at 10 characters.
		binder.nameEdit.filters = arrayOf<InputFilter>(SpaceFilter(), EmojiFilter(), InputFilter.LengthFilter(10))
		binder.avatarRecycler.layoutManager = LinearLayoutManager(context).apply {
			this.orientation = LinearLayoutManager.HORIZONTAL
		}

		// Only a main current profile may manage PINs, and it may delete only profiles other than
		// itself. Current 1 (main) editing 2 shows PIN and delete; editing 1 shows only PIN.
		if (currentProfile.isMain) {
			val profile = profile
			requireBinder().apply {
				pinLayout.isVisible = true
				pinHintText.isVisible = true
				pinSwitch.setOnClickListener {
					listener.setPinCode(profile, pinSwitch.isChecked)
				}
			}
			if (currentProfile.id != profile.id) {
				val profile1 = profile
				requireBinder().deleteView.apply {
					isVisible = true
					setOnClickListener {
						listener.deleteProfileIntent(profile1)
					}
				}
			}
		}
	}

	override fun onProfileEdited() {
		restricter = false
		listener.showMessage(getString(R.string.save_profile_done))
		listener.close(true)
	}

	/**
	 * Reloading the profiles lets onProfilesFetched sync the switch and hint with the PIN the
	 * dialog set or removed.
	 */
	override fun onPinDialogDismiss() {
		presenter.getProfiles()
	}

	companion object {
		const val PROFILE_ARG = "profile"
	}

	interface ProfileEditFragmentListener : ProfileFragmentListener {
		fun setPinCode(profile: Profile?, shouldProtect: Boolean)
		fun close(isSuccess: Boolean)
		fun deleteProfileIntent(profile: Profile)
	}

}
