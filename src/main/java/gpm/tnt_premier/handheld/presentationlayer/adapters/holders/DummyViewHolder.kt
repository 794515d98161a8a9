/*
 * Binds nothing, so the view stays as inflated whatever item the adapter passes in.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder

class DummyViewHolder(view: View) : AbstractViewHolder<Any?>(view) {

    override fun bindView(item: Any?) {

    }
}
