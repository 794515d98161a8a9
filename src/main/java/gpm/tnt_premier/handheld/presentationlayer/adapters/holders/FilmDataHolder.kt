/*
 * Binds a FilmDataItem's title and content into two text views of a list row; a null item returns
 * early and leaves the row's earlier text as it was.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView

import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.businesslayer.objects.FilmDataItem

class FilmDataHolder(view: View) : AbstractViewHolder<FilmDataItem>(view) {

	/**
	 * Looked up once, on the first bind, and reused after that.
	 */
	private val titleView by lazy { view.findViewById<TextView>(R.id.title) }
	private val contentView by lazy { view.findViewById<TextView>(R.id.content) }

	override fun bindView(item: FilmDataItem?) {
		item ?: return

		titleView.text = item.title
		contentView.text = item.content
	}
}
