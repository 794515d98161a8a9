/*
 * Runs the create-profile screen, where the user types a name, picks an age restriction and an
 * avatar, then presses create. Restrictions come from the presenter first; selecting one in the
 * spinner asks the presenter for avatars matching whether that restriction is a child one, and
 * those avatars fill the horizontal list. The create button is enabled only with a name and a
 * selected avatar, and the restricter flag ignores further taps until the presenter reports the
 * profile as created. Touches outside the name field hide the keyboard through
 * ProfileCreateTouchListener.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create

import android.annotation.SuppressLint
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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.databinding.FragmentProfileCreateBinding
import gpm.tnt_premier.featureProfile.profile.presenters.parcelize
import gpm.tnt_premier.featureProfile.settings.presentation.ProfileActivity
import gpm.tnt_premier.featureProfile.settings.presentation.ProfileFragmentListener
import gpm.tnt_premier.featureProfile.settings.presentation.base.BaseProfileFragment
import gpm.tnt_premier.featureProfile.settings.utils.EmojiFilter
import gpm.tnt_premier.featureProfile.settings.utils.SpaceFilter
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.Restriction
import gpm.tnt_premier.objects.account.profile.Avatar

import javax.inject.Inject

internal class ProfileCreateFragment : BaseProfileFragment<FragmentProfileCreateBinding>(),
    ProfileCreateView, AvatarAdapter.OnAvatarSelectListener {
    interface ProfileCreateListener : ProfileFragmentListener {
        fun onProfileCreated(profileName: String)
    }

    /**
     * The host context must implement ProfileCreateListener, or the cast throws on first use.
     */
    private val listener by lazy { context as ProfileCreateListener }

    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: ProfileCreatePresenter

    // Blocks repeated create requests until the profile has been created
    private var restricter: Boolean = false

    /**
     * Set in onRestrictionsFetched; the spinner listener and the create click both index into it,
     * so they depend on restrictions having arrived.
     */
    private lateinit var restrictions: List<Restriction>

    /**
     * Stays null until the adapter reports a preselected or clicked avatar, and keeps the create
     * button disabled while null.
     */
    private var selectedAvatarId: Int? = null

    override fun createViewBinder(inflater: LayoutInflater): FragmentProfileCreateBinding =
        FragmentProfileCreateBinding.inflate(inflater)

    fun hideKeyboard() {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // If there is no context or no focused view, the null-checked calls skip the hide or pass
        // a null token.
        manager?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    override fun onAvatarSelect(selectedId: Int) {
        selectedAvatarId = selectedId
        updateButton()
    }

    override fun onAvatarsFetched(avatars: List<Avatar>) {
        // Each fetch builds a new adapter with the first avatar preselected, which calls
        // onAvatarSelect through the adapter's init and may enable the button; an empty list
        // preselects nothing.
        requireBinder().avatarRecycler.adapter = AvatarAdapter(
            avatars = avatars,
            listener = this,
            focusedId = avatars.firstOrNull()?.id
        )
    }

    override fun onProfileCreated(list: List<Profile>?, title: String) {
        listener.onProfileCreated(title)
        // Only when a list comes back and the host is a ProfileActivity is its profile list
        // replaced with the parcelized profiles.
        list?.let {
            (activity as? ProfileActivity)?.listOfProfiles?.apply {
                clear()
                addAll(it.parcelize())
            }
        }
        // Re-enables create requests after the result is handled.
        restricter = false
    }

    override fun onRestrictionsFetched(restrictions: List<Restriction>) {
        val localBinder = requireBinder()
        this.restrictions = restrictions
        localBinder.ageSpinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            restrictions.map { it.title }
        ).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // Set after the adapter, so selections arrive for the rows just loaded.
        localBinder.ageSpinner.onItemSelectedListener = spinnerSelectListener
        // Preselect the first restriction that is not a child one
        val notChildRestrictionIndex = restrictions.indexOfFirst { !it.isChild() }
        if (notChildRestrictionIndex != -1) {
            // Posting delays the selection until the spinner has processed its new adapter, e.g.
            // restrictions [child, adult] select index 1.
            localBinder.ageSpinner.post {
                localBinder.ageSpinner.setSelection(notChildRestrictionIndex)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val localBinder = requireBinder()
        super.onViewCreated(view, savedInstanceState)

        // The root view and these controls share one touch listener type, so tapping any of them
        // hides the keyboard and clears focus from the name field.
        listOf(
            view,
            localBinder.createButton,
            localBinder.ageSpinner,
            localBinder.avatarRecycler
        ).forEach {
            it.setOnTouchListener(
                ProfileCreateTouchListener(
                    binding = localBinder,
                    fragment = this
                )
            )
        }
        // Starts the chain: restrictions, then avatars on spinner selection.
        presenter.getRestrictions()
        localBinder.avatarRecycler.layoutManager = LinearLayoutManager(context).also {
            it.orientation = RecyclerView.HORIZONTAL
        }
        localBinder.nameEdit.setOnKeyListener(keyListener)
        localBinder.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateButton()
            }
        })
        // Names pass the space and emoji filters and are cut to 10 characters.
        localBinder.nameEdit.filters = arrayOf(
            SpaceFilter(),
            EmojiFilter(),
            InputFilter.LengthFilter(10)
        )
        localBinder.nameEdit.requestFocus()

        localBinder.createButton.setOnClickListener {
            // Blocks double submits; only onProfileCreated clears the flag.
            if (!restricter) {
                restricter = true
                // A missing avatar is sent as 0, and the age is sent as the server value of the
                // spinner's current row.
                presenter.createProfile(
                    localBinder.nameEdit.text.toString(),
                    selectedAvatarId ?: 0,
                    restrictions[localBinder.ageSpinner.selectedItemPosition].serverValue
                )
            }
        }
    }

    private fun updateButton() {
        val localBinder = requireBinder()
        // E.g. the name "Ann" with no avatar selected yet keeps the button disabled.
        localBinder.createButton.isEnabled =
            selectedAvatarId != null && localBinder.nameEdit.text.toString().isNotEmpty()
    }

    private val spinnerSelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Each selection fetches avatars again for the child or non-child case, and
            // onAvatarsFetched replaces the list.
            presenter.getAvatars(restrictions[position].isChild())
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}
