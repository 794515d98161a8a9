package gpm.tnt_premier.featureDebugMenu.ui

import android.view.View
import gpm.tnt_premier.featureDebugMenu.databinding.FragmentDebugMenuBinding

/**
 * The debug menu's save button: hands the entered OC host and subnet id to the presenter, which
 * stores them and closes the screen.
 */
class SaveClickListener(
    private val fragment: DebugMenuFragment,
    private val binder: FragmentDebugMenuBinding,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.onClickSave(
            binder.vOcHostEditor.text?.toString().orEmpty(),
            binder.vSubnetIdEditor.text?.toString().orEmpty(),
        )
    }
}
