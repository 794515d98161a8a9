/*
 * Property delegate that binds an episode list to a RecyclerView. Each assignment builds a new
 * AnotherEpisodeAdapter for the orientation flag, keeps a mutable copy of the list and attaches
 * the adapter. Reads return that stored copy.
 */
package tech.galvatix.player.internal.feature.menu_episodes.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tech.galvatix.player.internal.feature.menu_episodes.domain.model.Episode

internal class MenuEpisodesListDelegate(private val listView: RecyclerView?, private val isLandscape: Boolean) :
    ReadWriteProperty<View, List<Episode>?> {
    private var episodes: MutableList<Episode>? = null
    private var episodesAdapter: AnotherEpisodeAdapter? = null

    override fun getValue(thisRef: View, property: KProperty<*>): MutableList<Episode>? {
        return episodes
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: List<Episode>?) {
        episodesAdapter = AnotherEpisodeAdapter(isLandscape)
        this.episodes = value?.toMutableList()
        // A null value still attaches a new adapter, just with no episodes set on it.
        value?.let { episodesAdapter?.setEpisodes(it)  }
        listView?.adapter = episodesAdapter
    }
}
