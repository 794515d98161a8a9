package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.databinding.ChangeProfileWarningFragmentBinding

/**
 * Warns that the current profile can't go on here; its button asks the host to open the choice
 * of the main profile.
 */
class ChangeProfileWarningFragment : BaseViewBindingFragment<ChangeProfileWarningFragmentBinding>() {

    /**
     * The press reaches the host only if its context implements the listener.
     */
    val listener: IListener?
        get() = context as? IListener

    override fun createViewBinder(inflater: LayoutInflater): ChangeProfileWarningFragmentBinding =
        ChangeProfileWarningFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinder().changeProfileBtn.setOnClickListener { listener?.openProfileSelectMainFragment() }
    }

    interface IListener {
        fun openProfileSelectMainFragment()
    }
}
