/*
 * TV version of the subscription cancellation result dialog, built on BaseCancelationResultDialog.
 * onCreateView inflates the layout binding and keeps it, and the title, close button and icon
 * properties read their views from that kept binding. It has no separate close view and uses a TV
 * dialog theme. newInstance stores the result type in the arguments.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButtonTV
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.databinding.DialogSubscriptionCancelationResultTvBinding

@StabilityInferred(parameters = 0)
class SubscriptionCancelationResultDialogTv : BaseCancelationResultDialog() {
    // region Internal properties
    private var binding: DialogSubscriptionCancelationResultTvBinding? = null
    // endregion

    // region Props
    override val close: Nothing? get() = null
    /**
     * Lazy keeps its first value, null included, so these views must be read only after
     * onCreateView has set binding.
     */
    override val title: TextView? by lazy { binding?.title }
    override val buttonClose: PremierButtonTV? by lazy { binding?.buttonClose }
    override val icon: AppCompatImageView? by lazy { binding?.icon }
    override fun getDialogTheme(): Int = R.style.AppKit_Theme_Common_Dialog_TV
    // endregion

    // region Lifecycle
    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This inflates its own binding instance, which is not stored in the binding field, so the
        // lazy view properties never point into it.
        val binding = DialogSubscriptionCancelationResultTvBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding so the lazy title, button and icon properties can find their views.
        return DialogSubscriptionCancelationResultTvBinding
            .inflate(inflater, container, false)
            .also { this.binding = it }
            .root
    }
    // endregion

    // region Nested Classes
    companion object {
        fun newInstance(type: BaseCancelationResultDialog.ResultType): SubscriptionCancelationResultDialogTv {
            val fragment = SubscriptionCancelationResultDialogTv()
            // The type is stored under the RESULT_TYPE key. bundleOf accepts only values a Bundle
            // can hold and throws IllegalArgumentException for anything else.
            fragment.arguments = bundleOf("RESULT_TYPE" to type)
            return fragment
        }
    }
    // endregion
}
