/*
 * Shows a form for creating a new profile with a name field, an age-restriction spinner and a
 * horizontal avatar list, and submits them through AccountViewModel. Loading starts with
 * updateRestrictions at the end of onViewCreated. The restrictions observer fills the spinner,
 * each spinner selection asks the view model for avatars matching the restriction's isChild flag,
 * and the avatars observer rebuilds the avatar adapter. The chosen avatar id and restriction value
 * are kept in two fields that are saved to and restored from the instance state bundle. A
 * successful creation is reported to the hosting context if it implements ProfileCreateListener.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.collection.f
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentProfileCreateBinding
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.handheld.presentationlayer.adapters.ProfileAvatarAdapter
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.profile.NoInternetConnectionEvent
import gpm.tnt_premier.handheld.presentationlayer.navigation.BackButtonListener
import gpm.tnt_premier.handheld.presentationlayer.widgets.EmojiFilter
import gpm.tnt_premier.objects.account.Profile
import one.premier.features.connectivity.businesslayer.ConnectivityStates
import one.premier.features.connectivity.presentationlayer.models.ConnectivityViewModel
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

class ProfileCreateFragment : BaseProfileFragment<FragmentProfileCreateBinding>(),
    ProfileAvatarAdapter.OnAvatarSelectListener,
    BackButtonListener,
    IImageLoaderProvider {

    private val imageLoaderProvider = SimpleImageLoaderProvider

    /**
     * Read through argumentDelegate, so newInstance sets it before the fragment is shown;
     * onBackPressed uses it to choose between finishing the activity and popping the back stack.
     */
    private var fromProfile by argumentDelegate<Boolean>()

    internal val accountViewModel: AccountViewModel by viewModels()
    private val connectivityViewModel: ConnectivityViewModel by viewModels()

    /**
     * Null means no avatar has been chosen yet; the spinner listener resets it to null whenever a
     * restriction is selected, because the avatar list is reloaded for that restriction.
     */
    internal var selectedAvatarId: Int? = null
    /**
     * Holds the value of the chosen restriction so the same spinner entry can be selected again
     * when the restrictions list is delivered anew, for example after the view is recreated.
     */
    internal var selectedRestrictionId: String? = null

    override fun createViewBinder(inflater: LayoutInflater): FragmentProfileCreateBinding {
        return FragmentProfileCreateBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        f.h("me/settings/new-profile")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null selections are written, so an absent key on restore means nothing was
        // chosen.
        selectedAvatarId?.apply { outState.putInt(SELECTED_AVATAR_ID_EXTRA, this) }
        selectedRestrictionId?.apply { outState.putString(SELECTED_RESTRICTION_ID_EXTRA, this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binder = requireBinder()
        super.onViewCreated(view, savedInstanceState)
        // The as? casts turn a null bundle or a missing key into null instead of throwing.
        selectedAvatarId = savedInstanceState?.get(SELECTED_AVATAR_ID_EXTRA) as? Int
        selectedRestrictionId = savedInstanceState?.get(SELECTED_RESTRICTION_ID_EXTRA) as? String
        // Hides the keyboard and drops the name field focus on touches elsewhere
        val touchListener = View.OnTouchListener { _, event ->
            if (view.id != binder.nameEdit.id) {
                hideKeyboard()
                binder.nameEdit.clearFocus()
                view.onTouchEvent(event)
            } else false
        }
        // The root and the button, spinner and recycler share one listener, so touching any of
        // them closes the keyboard before the event is passed to the root view's onTouchEvent.
        listOf(view, binder.createButton, binder.ageSpinner, binder.avatarRecycler).forEach {
            it.setOnTouchListener(touchListener)
        }
        binder.avatarRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binder.nameEdit.apply {
            setOnKeyListener(this@ProfileCreateFragment.keyListener)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // Spaces are stripped after every edit; setText runs this watcher again, but
                    // that pass finds no space and only updates the button. The caret is moved to
                    // the end because setText resets it, so typing "a b" leaves "ab" with the
                    // caret after b.
                    if (p0.toString().contains(" ")) {
                        setText(text.toString().replace(" ", ""))
                        setSelection(length())
                    }
                    updateButton()
                }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
            // Emoji are rejected and the name is capped at 10 characters, for pasted text as well
            // as typed text.
            filters = arrayOf<InputFilter>(EmojiFilter(), InputFilter.LengthFilter(10))
            requestFocus()
        }
        binder.createButton.setOnClickListener {
            if (accountViewModel.canCreateProfile) {
                hideKeyboard()
                val restrictions = accountViewModel.getRestrictions()
                val nickName = binder.nameEdit.text.toString()
                val avatars = accountViewModel.avatars().value ?: emptyList()
                // If the user never tapped an avatar, the first one in the current list is used,
                // which is also the one the adapter highlights by default.
                if (selectedAvatarId == null && avatars.isNotEmpty()) {
                    selectedAvatarId = avatars.first().id
                }
                // The spinner adapter is built from the restriction list in the same order, so the
                // selected position indexes it directly.
                if (selectedAvatarId != null && restrictions.isNotEmpty())
                    accountViewModel.createProfile(
                        nickname = nickName,
                        restriction = restrictions[binder.ageSpinner.selectedItemPosition].value,
                        avatarId = selectedAvatarId!!,
                    )
            }
        }
        val spinnerListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, p2: Int, p3: Long) {
                // getOrNull returns null for a position outside the current list, in which case
                // nothing changes. Otherwise the avatar choice is cleared and avatars are reloaded
                // for a child or adult profile.
                accountViewModel.getRestrictions()
                    .getOrNull(binder.ageSpinner.selectedItemPosition)?.let { restriction ->
                        selectedAvatarId = null
                        selectedRestrictionId = restriction.value
                        accountViewModel.updateAvatars(restriction.isChild)
                    }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        accountViewModel.restrictions().observe(viewLifecycleOwner) { restrictions ->
            binder.ageSpinner.adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                restrictions.map { it.title }
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            // The listener is assigned only after the adapter, so each delivery of restrictions
            // goes through the same listener.
            binder.ageSpinner.onItemSelectedListener = spinnerListener
            val index = restrictions.indexOfFirst { restriction ->
                restriction.value == selectedRestrictionId
            }
            // indexOfFirst gives -1 when no restriction was saved or the saved value is gone, and
            // then the first entry is selected; a saved value found at position 2 selects position
            // 2.
            binder.ageSpinner.setSelection(if (index == -1) 0 else index)
        }
        accountViewModel.avatars().observe(viewLifecycleOwner) {
            binder.avatarRecycler.adapter = ProfileAvatarAdapter(
                data = it,
                listener = this@ProfileCreateFragment,
                selectedId = selectedAvatarId ?: it.firstOrNull()?.id
            )
            selectedAvatarId?.let { avatarId ->
                val index = it.indexOfFirst { avatar -> avatar.id == avatarId }
                // The restored avatar is scrolled into view only if the new list still contains
                // it.
                if (index >= 0) {
                    binder.avatarRecycler.scrollToPosition(index)
                }
            }
        }
        accountViewModel.createProfile().observe(viewLifecycleOwner) {
            when (it) {
                is Success<Profile> -> {
                    hideKeyboard()
                    (context as? ProfileCreateListener)?.onProfileCreated(
                        name = it.result.title,
                        restriction = it.result.restriction
                    )
                }
                is Pending -> showLoader(R.string.saving_profile)
                is Fail -> hideLoader()
            }
        }
        accountViewModel.events().observe(viewLifecycleOwner) {
            when (it) {
                is NoInternetConnectionEvent -> toast(
                    requireContext().getString(R.string.error_network_connection)
                )
                else -> null
            }
        }
        connectivityViewModel.connectivityState().observe(viewLifecycleOwner) {
            // Counts as empty when no adapter has been set yet or the last avatar list had no
            // items.
            val haveNoAvatars = binder.avatarRecycler.adapter == null ||
                binder.avatarRecycler.adapter?.itemCount == 0
            // When the connection becomes active and no avatars were loaded, avatars are requested
            // again for the currently selected restriction.
            if (it is ConnectivityStates.Active && haveNoAvatars) {
                accountViewModel.getRestrictions()
                    .getOrNull(binder.ageSpinner.selectedItemPosition)?.let { restriction ->
                        accountViewModel.updateAvatars(restriction.isChild)
                    }
            }
        }
        // Starts the chain: restrictions fill the spinner, its selection loads avatars, and the
        // avatars fill the recycler.
        accountViewModel.updateRestrictions()
    }

    override fun onAvatarSelect(selectedId: Int) {
        // The button state is refreshed because an avatar id is one of the two conditions for
        // enabling it.
        selectedAvatarId = selectedId
        updateButton()
    }

    private fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            // When nothing has focus the window token is null.
            hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        }
    }

    private fun updateButton() {
        val binder = requireBinder()
        // Enabled only when an avatar id is set and the name is not empty; the name already has
        // spaces removed, so blanks cannot count as a name.
        binder.createButton.isEnabled = selectedAvatarId != null &&
         binder.nameEdit.text.toString().isNotEmpty()
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled in both branches.
        if (fromProfile) requireActivity().finish()
        else requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun loader(): ImageLoader =
        imageLoaderProvider.loader()

    interface ProfileCreateListener {
        fun onProfileCreated(name: String, restriction: String?)
    }

    companion object {
        private const val SELECTED_AVATAR_ID_EXTRA = "SELECTED_AVATAR_ID_EXTRA"
        private const val SELECTED_RESTRICTION_ID_EXTRA = "SELECTED_RESTRICTION_ID_EXTRA"

        /**
         * With the default false, back pops this fragment; with true, back closes the whole
         * activity.
         */
        fun newInstance(
            fromProfile: Boolean = false
        ) = ProfileCreateFragment()
            .apply { this@apply.fromProfile = fromProfile }
    }
}
