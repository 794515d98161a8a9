/*
 * Holder that accepts any item and leaves its view unchanged when bound.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder

class DummyViewHolder(view: View) : AbstractViewHolder<Any>(view) {

    override fun bindView(item: Any?) {
    }
}
