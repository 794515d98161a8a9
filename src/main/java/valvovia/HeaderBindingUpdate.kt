package valvovia

import gpm.tnt_premier.databinding.FragmentHeaderBinding
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment

/**
 * The update block of the tab header composable (ContentTabHeader): hands [searchSource] to the
 * header fragment held by the binding's container, which uses it when its arguments carry none.
 * [kind] selects the body; ContentTabHeader passes 0, the only one there is.
 */
class HeaderBindingUpdate(private val searchSource: String?, private val kind: Int) : (FragmentHeaderBinding) -> Unit {

    override fun invoke(binding: FragmentHeaderBinding) {
        when (kind) {
            0 -> binding.fragmentHeader.getFragment<ContentTabHeaderFragment?>()?.searchSource = searchSource.orEmpty()
        }
    }
}
