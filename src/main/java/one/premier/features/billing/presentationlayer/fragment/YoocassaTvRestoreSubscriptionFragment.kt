/*
 * Runs a subscription restore on a TV screen and shows its progress and outcome. newInstance
 * stores the subscription id in the fragment arguments, and onViewCreated reads it back.
 * onViewCreated sets up the back and close handlers, starts collecting the view model's restore
 * state, and only then calls restore with that id. Each emitted state redraws the same views:
 * Pending shows a spinner, Fail shows error text with a help view, and Success marks the activity
 * result as OK. All view updates go through binding?.let, so they are skipped while the binding is
 * null.
 */
package one.premier.features.billing.presentationlayer.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.misc.collectState
import gpm.tnt_premier.features.account.presentationlayer.models.SubscriptionViewModel
import one.premier.features.billing.R
import one.premier.features.billing.databinding.FragmentRestoreSubscriptionTvBinding

class YoocassaTvRestoreSubscriptionFragment : Fragment() {

    companion object {
        protected const val TAG = "CancelYoocassaSubscriptionFragment"


        /**
         * Argument key that newInstance writes and onViewCreated reads when it calls restore.
         */
        protected const val SUB_ID = "EXTRAS.SUB_ID"

        fun newInstance(id: String): YoocassaTvRestoreSubscriptionFragment {
            val args = Bundle()
            args.putString(SUB_ID, id)

            val fragment = YoocassaTvRestoreSubscriptionFragment()
            fragment.arguments = args

            return fragment
        }
    }

    private var binding: FragmentRestoreSubscriptionTvBinding? = null

    /**
     * Lazy holder: each .value call returns the same fragment-scoped SubscriptionViewModel,
     * created on first access.
     */
    private val viewModelLazy = viewModels<SubscriptionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentRestoreSubscriptionTvBinding.inflate(inflater, container, false)

        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed along with the view. A back
        // press is consumed without effect while the view model's state() is Pending; otherwise it
        // finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewModelLazy.value.state().value !is Pending) {
                activity?.finish()
            }
        }

        binding?.cancel?.setOnClickListener {
            activity?.finish()
        }

        // Collection is registered here, before restore() is invoked at the end of this method.
        collectState(viewModelLazy.value.stateRestore()) { state ->

            val inPending = state is Pending

            binding?.let {
                it.progress.isVisible = inPending
                it.icon.isGone = inPending
                it.cancel.isGone = inPending

                // Pending texts are written only for Pending; the Fail and Success branches
                // overwrite the title with their own.
                if (inPending) {
                    it.title.setText(R.string.restore_subscription_pending_title)
                    it.description.setText(R.string.restore_subscription_pending_description)
                }
            }

            if (state is Fail) {
                binding?.let {
                    it.icon.setImageResource(R.drawable.ic_error_new)
                    it.title.setText(R.string.restore_subscription_fail_title)

                    it.description.text =
                        getString(R.string.restore_subscription_fail_description)

                    it.help.isVisible = true

                    // Requesting focus moves the D-pad selection onto the close button.
                    // isFocusableInTouchMode lets requestFocus succeed even when the device is in
                    // touch mode.
                    it.cancel.apply {
                        setText(R.string.restore_subscription_success_btn_close)
                        setOnClickListener {
                            activity?.finish()
                        }
                        isFocusableInTouchMode = true
                        requestFocus()
                    }
                }

            } else if (state is Success) {
                binding?.let {
                    // The result is set as soon as Success arrives, so the caller receives
                    // RESULT_OK whether the activity later ends via this button or via back.
                    requireActivity().setResult(Activity.RESULT_OK)

                    it.icon.setImageResource(R.drawable.ic_success)

                    it.title.setText(R.string.restore_subscription_success_title_tv)

                    // isInvisible keeps the description's layout space, and the bottom margin is
                    // then set to zero to shrink the gap it leaves.
                    it.description.isInvisible = true
                    val params = it.description.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = 0
                    it.description.layoutParams = params

                    it.cancel.apply {
                        isVisible = true
                        setText(R.string.restore_subscription_success_btn_close_tv)
                        setOnClickListener {

                            // Inside this block, it is the activity, not the binding.
                            requireActivity().let {
                                if (it is YoocassaMainTvActivity) {
                                    it.finishWithBackToBrowse()
                                } else {
                                    it.finish()
                                }
                            }
                        }
                        isFocusableInTouchMode = true
                        requestFocus()
                    }
                }
            }
        }

        // If the arguments or the key are missing, getString yields null, and that null is passed
        // to restore unchanged.
        viewModelLazy.value.restore(arguments?.getString(SUB_ID))

    }

}
