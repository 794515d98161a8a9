/*
 * Bottom sheet dialog whose only setting is whether a touch outside cancels it. newInstance stores
 * that flag, and initUi applies it.
 */
package gpm.tnt_premier.featureBase.ui.dialogs

import android.os.Bundle
import gpm.tnt_premier.featureBase.ui.BaseBottomSheetDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate

class ProgressBottomDialogFragment : BaseBottomSheetDialogFragment() {

    private var isOutsideTouchable by argumentDelegate<Boolean>()

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        // With false, touching outside leaves the sheet open.
        dialog?.setCanceledOnTouchOutside(isOutsideTouchable)
    }

    companion object {
        fun newInstance(isOutsideTouchable: Boolean): ProgressBottomDialogFragment {
            return ProgressBottomDialogFragment().apply {
                this.isOutsideTouchable = isOutsideTouchable
            }
        }
    }
}
