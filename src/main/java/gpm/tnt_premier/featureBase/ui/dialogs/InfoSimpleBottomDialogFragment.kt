/*
 * Bottom sheet dialog showing an optional title and message. newInstance writes both through
 * argumentDelegate, and initUi reads them back into the bound views. Each view's visibility
 * follows whether its text is non-empty.
 */
package gpm.tnt_premier.featureBase.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.featureBase.databinding.DialogFragmentBottomInfoSimpleBinding
import gpm.tnt_premier.featureBase.ui.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.show

class InfoSimpleBottomDialogFragment : BaseViewBindingBottomSheetDialogFragment<DialogFragmentBottomInfoSimpleBinding>() {

    private var title by argumentDelegate<String>()
    private var message by argumentDelegate<String>()

    override fun createViewBinder(inflater: LayoutInflater) = DialogFragmentBottomInfoSimpleBinding.inflate(inflater)

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        // A tap outside the sheet cancels it.
        dialog?.setCanceledOnTouchOutside(true)

        requireBinder().run {
            tvTitle.text = title
            // Passes whether the text is non-empty to show, so a default "" title does not leave a
            // blank header row.
            tvTitle.show(tvTitle.text.isNotEmpty())

            tvMessage.text = message
            tvMessage.show(tvMessage.text.isNotEmpty())
        }
    }

    companion object {
        /**
         * Either argument can be left out; it defaults to "" and its view is then not shown.
         */
        fun newInstance(title: String = "", message: String = ""): InfoSimpleBottomDialogFragment {
            val fragment = InfoSimpleBottomDialogFragment()
            fragment.title = title
            fragment.message = message
            return fragment
        }
    }
}
