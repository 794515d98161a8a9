/*
 * Shows the concrete cancellation-result dialog built from a view-binding layout. newInstance
 * stores the outcome in the arguments bundle, where the base class reads it. onCreateContent
 * inflates the binding, and the lazy view properties hand its widgets to the base class for setup
 * in onViewCreated.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton
import one.premier.features.billing.yoocassa.databinding.DialogSubscriptionCancelationResultBinding
import one.premier.features.billing.yoocassa.presentationlayer.fragments.BaseCancelationResultDialog.ResultType

class SubscriptionCancelationResultDialog : BaseCancelationResultDialog() {

    internal lateinit var binding: DialogSubscriptionCancelationResultBinding

    companion object {
        /**
         * The ResultType is Serializable, so bundleOf can store it under the key the base dialog
         * reads.
         */
        fun newInstance(type: ResultType): SubscriptionCancelationResultDialog = SubscriptionCancelationResultDialog().apply {
            arguments = bundleOf(BaseCancelationResultDialog.RESULT_TYPE to type)
        }
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here. Reading a view property before this point throws, because
        // binding is lateinit.
        binding = DialogSubscriptionCancelationResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each view is resolved on first access and then cached for this fragment instance.
     */
    override val title: TextView? by lazy { binding.title }
    override val icon: ImageView? by lazy { binding.icon }
    override val close: ImageView? by lazy { binding.close }
    /**
     * PremierButton narrows the base Button type, so it must be a Button subclass for this
     * override to compile.
     */
    override val buttonClose: PremierButton? by lazy { binding.buttonClose }
}
