/*
 * Provides the shared behaviour of a dialog that reports whether a subscription cancellation
 * succeeded or failed. The outcome arrives as a serializable ResultType in the fragment arguments
 * and is read lazily once the view exists. Subclasses inflate the layout and expose its views. In
 * onViewCreated the base class fills the icon and title for the outcome and wires both close
 * controls to dismiss.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import one.premier.features.billing.yoocassa.R
import java.io.Serializable

abstract class BaseCancelationResultDialog : AbstractTransformerDialog() {

    sealed class ResultType : Serializable {
        object Success : ResultType()

        object Fail : ResultType()
    }

    override fun getDialogStyle(): Int {
        return 1
    }

    /**
     * Arguments must carry a ResultType under RESULT_TYPE, because the non-null cast throws if the
     * arguments or the entry are missing.
     */
    private val resultType: ResultType by lazy {
        @Suppress("DEPRECATION")
        arguments?.getSerializable(RESULT_TYPE) as ResultType
    }

    /**
     * Subclasses supply these views. A null view is skipped by the safe calls below.
     */
    abstract val title: TextView?
    abstract val icon: ImageView?
    abstract val close: ImageView?
    abstract val buttonClose: Button?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both subclasses of the sealed type are covered, so adding a new outcome makes this when
        // fail to compile.
        when (resultType) {
            is ResultType.Success -> {
                icon?.setImageResource(gpm.tnt_premier.uikit.R.drawable.ic_success)
                title?.setText(R.string.cancel_subscription_success_title)
            }

            is ResultType.Fail -> {
                icon?.setImageResource(gpm.tnt_premier.uikit.R.drawable.ic_warning)
                title?.setText(R.string.cancel_subscription_fail_2_title_mobile)
            }
        }

        // The corner close icon is visible only on tablets. The button closes the dialog on every
        // device.
        close?.isGone = !isTablet
        close?.setOnClickListener {
            dismiss()
        }

        buttonClose?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Argument key shared with newInstance in subclasses.
         */
        const val RESULT_TYPE = "RESULT_TYPE"
    }
}
