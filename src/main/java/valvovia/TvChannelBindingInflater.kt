/*
 * Adapts the generated view binding's inflate method to a plain three-argument function.
 */
package valvovia

import android.view.LayoutInflater
import android.view.ViewGroup
import gpm.tnt_premier.databinding.ContentPlayerTvChannelBinding

object TvChannelBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ContentPlayerTvChannelBinding> {
    /**
     * Arguments are the inflater, the optional parent and whether to attach to it.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = ContentPlayerTvChannelBinding.inflate(p1, p2, p3)
}
