/*
 * Implements the profile-creation screen as a fragment that is also its own CreateProfileRouter
 * and avatar-list listener. setupViews asks the presenter for restrictions, and choosing a
 * restriction in the spinner loads avatars for that restriction's isAdult flag. The returned
 * avatars replace the contents of the list shared with the adapter. The submit button is enabled
 * only while an avatar id is known and the nickname is non-empty. A click sends the avatar id, the
 * nickname and the selected restriction key to the presenter. On success the activity finishes
 * with RESULT_OK, and a custom layout manager and scroller handle focus and centring in the
 * horizontal avatar row.
 */
package gpm.tnt_premier.featureUserCreateProfile.ui

import N1.ScrollRunnable

import Wb.RestrictionEvent

import Z4.Tracker

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.featureUserCreateProfile.R
import gpm.tnt_premier.featureUserCreateProfile.presenters.UserCreateProfilePresenter
import gpm.tnt_premier.uikit.presentationlayer.widgets.TvButton
import gpm.tnt_premier.uikit.presentationlayer.widgets.TvButton.State

import javax.inject.Inject

import kc.AvatarAdapter

import Kd.Avatar
import Kd.Restriction

import lc.UserCreateProfileBinding

import mc.CreateProfileRouter

import rc.BaseFragment

import toothpick.config.Module

import wl.Scope
import wl.ScopeDelegate
import wl.ScopeOwner

class UserCreateProfileFragment :
    BaseFragment(),
    CreateProfileRouter,
    AvatarAdapter.Listener,
    ScopeOwner {
    @Inject
    lateinit var presenter: UserCreateProfilePresenter

    override fun providePresenter() = presenter

    /**
     * Only showRestrictions sets this. The spinner listener and the submit button index into it by
     * spinner position, so using either one earlier throws an uninitialized-property error.
     */
    private lateinit var restrictions: List<Restriction>

    private val restrictionSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            // The finally block makes sure stopItemSelection runs even if indexing restrictions or
            // loading avatars throws.
            Tracker.startItemSelection(view)
            try {
                // Spinner positions match restrictions one to one, because showRestrictions builds
                // the adapter from the same list in the same order.
                val isAdult = restrictions[position].isAdult()
                presenter.loadAvatars(isAdult)
            } finally {
                Tracker.stopItemSelection()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Binding CreateProfileRouter to this instance is what lets the injected presenter receive
     * this fragment as its view.
     */
    override fun installModules(
        modules: MutableList<out Module>?,
        shouldBeClosed: (Scope) -> Unit,
        moduleProvider: (Module) -> Unit,
    ) {
        // The given module provider is replaced by the router binding
        super.installModules(
            modules,
            shouldBeClosed
        ) { module ->
            module.bind(CreateProfileRouter::class.java)
                .toInstance(this)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val binding = binding as UserCreateProfileBinding
        // Restrictions are requested first. When they arrive, the spinner listener is attached,
        // and the spinner's selection callback starts the avatar load.
        presenter.loadRestrictions()
        // No avatar is known yet at this point, so the button starts disabled whatever the
        // nickname is.
        updateButton(State.Resource(R.string.user_input__btn_continue))

        val avatarsLayoutManager = AvatarLinearLayoutManager()
        binding.avatarsList.layoutManager = avatarsLayoutManager

        // Nickname input
        val textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {}

            override fun afterTextChanged(s: Editable?) {
                // Enablement is checked again after every edit. For example, deleting the last
                // character disables the button even when an avatar is chosen.
                updateButton(State.Resource(R.string.user_input__btn_continue))
            }
        }
        binding.nameInput.addTextChangedListener(textChangeListener)

        // Confirm button
        binding.submitButton.setOnClickListener { v ->
            Tracker.start(v)
            try {
                val nickname = binding.nameInput.text.toString()

                // The button keeps the Loading state until showError or onProfileCreated resets it
                // to the continue label.
                updateButton(State.Loading)
                val presenter = presenter
                // Copying the mutable avatarId into a local lets the null check smart-cast it to
                // Int.
                val avatarId = avatarId
                if (avatarId != null) {
                    presenter.createProfile(
                        avatarId,
                        nickname,
                        restrictions[binding.restrictionsSpinner.selectedItemPosition].key()
                    )
                }
            } finally {
                Tracker.stop()
            }
        }

        // Handle input focus
        binding.nameInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                // hide keyboard for unfocused input
                if (!hasFocus && !needsFocus) {
                    hideKeyboard()
                }
            }

        // If finish input hide keyboard
        binding.nameInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyboard()
                binding.restrictionsSpinner.requestFocus()
                true
            } else {
                false
            }
        }
        // The adapter is handed the fragment's own avatars list, which showAvatars changes in
        // place instead of replacing the adapter.
        binding.avatarsList.adapter = AvatarAdapter(avatars, this)
        hideKeyboard()
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        UserCreateProfileBinding.inflate(inflater)

    override fun getScope(): Scope = scopeDelegate.getScope()

    private val scopeDelegate: ScopeDelegate = ScopeDelegate.DEFAULT

    /**
     * Besides showing the toast, this returns the button from Loading to the continue label and
     * checks enablement again.
     */
    override fun showError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        updateButton(State.Resource(R.string.user_input__btn_continue))
    }

    override fun showRestrictions(profileRestrictions: List<Restriction>) {
        val binding = binding as UserCreateProfileBinding
        this.restrictions = profileRestrictions

        val items = profileRestrictions.map { it.name() }
        // Without a context the restrictions are still stored, but the spinner keeps its old
        // adapter and listener.
        val context: Context = context ?: return

        // Creating adapter for spinner
        val dataAdapter = ArrayAdapter(context, R.layout.restrictions_spinner_item, items)
        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Attaching data adapter to spinner
        binding.restrictionsSpinner.adapter = dataAdapter
        // The listener is attached only after the adapter, so avatar loading starts only once
        // restrictions exist to index.
        binding.restrictionsSpinner.onItemSelectedListener = restrictionSelectedListener
    }

    override fun showLoading() {
        (binding as UserCreateProfileBinding).progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        (binding as UserCreateProfileBinding).progress.visibility = View.GONE
    }

    override fun onProfileCreated(
        title: String,
        restriction: String,
    ) {
        // The restriction key is sent in a RestrictionEvent before the toast is shown and the
        // activity finishes.
        RestrictionEvent(restriction).send()
        Toast.makeText(
            activity,
            getResources().getText(R.string.user_input__title_profile_created).toString() +
                    "  " +
                    title,
            Toast.LENGTH_LONG
        )
            .show()
        updateButton(State.Resource(R.string.user_input__btn_continue))
        // The result is set before finish() so that the calling activity receives RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun showAvatars(avatars: List<Avatar>) {
        val binding = binding as UserCreateProfileBinding
        // oldSize tells the first load (0) apart from a reload, and only a reload scrolls back to
        // position 0.
        val oldSize = this.avatars.size
        this.avatars.clear()
        this.avatars.addAll(0, avatars)

        // Update selected avatar
        val adapter = binding.avatarsList.adapter as AvatarAdapter
        // The id of the avatar at a non-null selectedPosition becomes avatarId; null keeps the
        // previous value.
        val selectedAvatarIndex = adapter.selectedPosition()
        if (selectedAvatarIndex != null) {
            avatarId = this.avatars[selectedAvatarIndex].id()
        }

        binding.avatarsList.adapter?.notifyDataSetChanged()

        if (oldSize != 0) {
            binding.avatarsList.scrollToPosition(0)
        }

        // needsFocus flips only once, so the delayed ScrollRunnable is posted only after the first
        // avatar list. From then on, the nickname field hides the keyboard when it loses focus.
        if (needsFocus) {
            needsFocus = false
            // Handler() posts to the current thread's looper, and the 100 ms delay runs
            // ScrollRunnable after the adapter change has been posted.
            Handler().postDelayed(ScrollRunnable(2, binding, this), 100L)
        }
    }

    private fun updateButton(state: State) {
        val binding = binding as UserCreateProfileBinding

        val nickname = binding.nameInput.text
        // For example, avatarId 7 with an empty nickname gives false, and avatarId 7 with "abc"
        // gives true.
        val enabled = avatarId != null && nickname.toString().isNotEmpty()

        binding.submitButton.isEnabled = enabled
        binding.submitButton.setState(state)
    }

    private fun hideKeyboard() {
        val context = context
        // The safe call and nullable cast mean that a fragment without a context simply skips
        // hiding the keyboard.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        if (imm != null) {
            val windowToken = view?.windowToken
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    private var avatarId: Int? = null

    private var needsFocus = true

    // Recycler
    private val avatars = ArrayList<Avatar>()

    override fun onAvatarSelected(avatarId: Int) {
        val binding = binding as UserCreateProfileBinding

        // The new id is stored before the loop, and the button check at the end relies on it.
        this.avatarId = avatarId

        // Move selection
        for ((index, avatar) in this.avatars.withIndex()) {
            // Only other avatars still flagged as selected are cleared, so the newly chosen one
            // keeps its flag.
            if (avatar.id() != avatarId && avatar.isSelected) {
                avatar.isSelected = false
                // Notifying while RecyclerView computes layout throws, so the notify is skipped
                // then and also while scrolling. The cleared flag still shows the next time that
                // item is bound.
                if (!binding.avatarsList.isComputingLayout &&
                    binding.avatarsList.scrollState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    binding.avatarsList.adapter?.notifyItemChanged(index)
                }
            }
        }

        updateButton(State.Resource(R.string.user_input__btn_continue))
    }

    override fun scrollToAvatar(position: Int) {
        val binding = binding as UserCreateProfileBinding
        // findViewHolderForAdapterPosition returns null for positions not laid out, so focus moves
        // only to visible items. The smooth scroll happens either way.
        val avatarVh =
            binding.avatarsList.findViewHolderForAdapterPosition(position)

        if (avatarVh != null) {
            val itemView = avatarVh.itemView
            itemView?.requestFocus()
        }
        binding.avatarsList.smoothScrollToPosition(position)
    }

    // Prevent losing focus from avatars
    inner class AvatarLinearLayoutManager :
        LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
        /**
         * Searching upward makes the spinner and nickname input focusable again. Any other
         * direction makes them unfocusable, so left, right and down searches stay within the
         * avatar row.
         */
        override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
            val focusable = direction == View.FOCUS_UP
            val binding = binding as UserCreateProfileBinding
            binding.restrictionsSpinner.setFocusable(focusable)
            binding.nameInput.setFocusable(focusable)
            return super.onInterceptFocusSearch(focused, direction)
        }

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            // The centring scroller replaces the default scroller, so the target item ends up in
            // the middle of the row.
            val smoothScroller = CenteringSmoothScroller(recyclerView?.context)
            smoothScroller.setTargetPosition(position)
            startSmoothScroll(smoothScroller)
        }
    }

    class CenteringSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // This returns the shift that puts the view's centre on the box's centre, and
            // snapPreference is ignored. For example, a box of 0..1000 and a view at 1200..1400
            // give 500 - 1300 = -800, so the view moves 800 px toward the start.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The value is milliseconds per pixel. At 400 dpi each pixel takes 0.125 ms, so an 800
            // px scroll lasts about 100 ms.
            return 50f / displayMetrics.densityDpi
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
