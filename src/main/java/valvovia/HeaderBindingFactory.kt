package valvovia

import android.view.LayoutInflater
import android.view.ViewGroup
import gpm.tnt_premier.databinding.FragmentHeaderBinding

/**
 * FragmentHeaderBinding::inflate as a function value: the factory the tab header composable
 * (ContentTabHeader) hands to AndroidViewBinding.
 */
class HeaderBindingFactory private constructor() : (LayoutInflater, ViewGroup, Boolean) -> FragmentHeaderBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): FragmentHeaderBinding =
        FragmentHeaderBinding.inflate(inflater, parent, attachToParent)

    companion object {
        @JvmField
        val instance = HeaderBindingFactory()
    }
}
