/*
 * Shows a screen saying that content is unavailable, with a description and two buttons. The
 * fragment binds itself as UnavailableContentRouter in its DI module, so the presenter drives it
 * through bindDescription, setupButtons and the navigation methods. Parameters come from the
 * fragment arguments. When they say no profile is selected, the primary button opens profile
 * selection, and the result goes back to the presenter. Otherwise the button asks the presenter to
 * retry, and the secondary button always dismisses.
 */
package one.premier.presentationlayer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import base.BasePresenter
import gpm.tnt_premier.featureUnavailableContent.presenters.UnavailableContentPresenter
import javax.inject.Inject
import one.premier.R
import one.premier.presentationlayer.activities.MainActivity
import one.premier.presentationlayer.activities.UnavailableContentActivity
import one.premier.presentationlayer.activities.UserSelectProfileActivity
import toothpick.config.Module
import unavailable.UnavailableContentRouter
import unavailablebindings.UnavailableContentBinding

class UnavailableContentFragment : BaseFragment(), UnavailableContentRouter {

    companion object

    @Inject
    lateinit var presenter: UnavailableContentPresenter

    /**
     * Null when there are no arguments, or when "EXTRAS.PARAMS" holds something other than Params.
     * It is read once and cached.
     */
    private val params: UnavailableContentActivity.Params? by lazy {
        arguments
            ?.getSerializable("EXTRAS.PARAMS") as? UnavailableContentActivity.Params
    }

    /**
     * Registered in a field initializer, which runs during construction, before the fragment is
     * created, as activity-result registration requires. The result data and code both go to the
     * presenter.
     */
    private val selectProfileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            presenter.processProfileSelection(result.data, result.resultCode)
        }

    override fun createPresenter(): BasePresenter = presenter

    override fun configureModules(
        parentScopes: List<String>?,
        shouldBeClosed: (String) -> Boolean,
        moduleProvider: (Module) -> Unit
    ) = super.configureModules(parentScopes, shouldBeClosed) {
        it.bind(UnavailableContentRouter::class.java).toInstance(this@UnavailableContentFragment)
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        UnavailableContentBinding.inflate(inflater)

    /**
     * The description parameter is not read; the text comes from params. When params or its
     * description is null, the view keeps whatever text it already has.
     */
    override fun bindDescription(description: Bundle?) {
        params?.getDescription()?.let {
            (requireBinding() as UnavailableContentBinding).tvDescription.text = it
        }
    }

    override fun setupButtons() = with(requireBinding() as UnavailableContentBinding) {
        // Only an explicit false selects the profile branch. Null params, or a selected profile,
        // lead to retry.
        if (params?.isProfileSelected() == false) {
            btnPrimary.setText(R.string.error_action_no_profile)
            btnPrimary.setOnClickListener { presenter.openProfileSelection() }
        } else {
            btnPrimary.setText(R.string.unavailable_content_retry)
            btnPrimary.setOnClickListener { presenter.retry() }
        }
        btnSecondary.setOnClickListener { presenter.dismiss() }
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the current task, so the main screen starts as the
     * root of a fresh task.
     */
    override fun openMainScreen() {
        val activity = requireContext()
        val params = MainActivity.Params(0)
        startActivity(
            MainActivity.createIntent(activity, params).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }

    override fun closeScreen() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    override fun openProfileSelection() {
        val activity = requireContext()
        selectProfileLauncher.launch(UserSelectProfileActivity.createIntent(1, activity))
    }
}
