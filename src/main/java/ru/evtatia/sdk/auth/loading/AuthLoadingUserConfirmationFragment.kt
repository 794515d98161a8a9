/*
 * Shows a confirmation screen with a title, an HTML description whose links are tappable and
 * tinted with the accent color, and a button that navigates onward with the enrollment process
 * taken from the fragment arguments. The view binding lives from onCreateView to onDestroyView,
 * and onViewCreated sets up the toolbar and then fills the views. The toolbar's home button, shown
 * as a close icon, finishes the whole activity.
 */
package ru.evtatia.sdk.auth.loading

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.base.BaseFragment
import ru.evtatia.sdk.auth.databinding.AuthLoadingUserConfirmationBinding
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.Router
import ru.evtatia.sdk.auth.ui.ColorScheme
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.parseHtml
import ru.evtatia.sdk.auth.utils.removeLinkUnderline
import ru.evtatia.sdk.gui.widget.TopBarDefault

class AuthLoadingUserConfirmationFragment(
    override val router: Router,
    override val processMapper: ProcessMapper,
    override val resourceMapper: ResourceMapper
) : BaseFragment() {

    /**
     * Read on the first button click, not at creation; throws if the fragment has no arguments.
     */
    private val process: EnrollmentProcess by lazy {
        AuthLoadingUserConfirmationFragmentArgs.fromBundle(requireNotNull(arguments)).process
    }
    private var _binding: AuthLoadingUserConfirmationBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; outside that window it
     * throws.
     */
    private val binding: AuthLoadingUserConfirmationBinding
        get() = _binding!!

    private fun initToolbar() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_close_m)
        }
    }

    private fun initView() = with(binding) {
        title.text = getString(R.string.auth_loading_user_confirmation_title)

        description.apply {
            text = getString(R.string.auth_loading_user_confirmation_description).parseHtml()
            // Without this movement method the links parsed from HTML would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(ColorScheme.getAccentColor(requireContext()))
            highlightColor = ColorScheme.getAccentGhostColor(requireContext())
            removeLinkUnderline()
        }

        action.text = getString(R.string.auth_loading_user_confirmation_action_text)
        action.setOnClickListener {
            navigate(process)
        }
    }

    override val topBar: TopBarDefault
        get() = binding.appBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // False because the fragment manager attaches the returned root itself.
        _binding = AuthLoadingUserConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initView()
    }
}
