package gpm.tnt_premier.features.video.presentationlayer.adapters

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.features.video.presentationlayer.adapters.holders.PersonHolder
import gpm.tnt_premier.objects.person.Person
import gpm.tnt_premier.uikit.R
import one.premier.feature.image.loader.ImageLoaderFeature

/**
 * The paged cast and crew of a content card, one item_person card each. It also keeps the
 * gallery's scroll state (setState) so a recreated view can restore it.
 */
class PersonAdapter(
    private val imageLoader: ImageLoaderFeature,
) : PagingDataAdapter<Person, RecyclerView.ViewHolder>(Calculator()) {

    /**
     * The gallery's saved scroll state; null until the view saves one.
     */
    var state: Parcelable? = null
        private set

    fun setState(state: Parcelable?) {
        this.state = state
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PersonHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false),
        imageLoader,
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PersonHolder).bind(getItem(position))
    }

    /**
     * Persons are the same item when their ids match.
     */
    class Calculator : DiffUtil.ItemCallback<Person>() {
        override fun areItemsTheSame(oldItem: Person, newItem: Person): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Person, newItem: Person): Boolean = oldItem == newItem
    }
}
