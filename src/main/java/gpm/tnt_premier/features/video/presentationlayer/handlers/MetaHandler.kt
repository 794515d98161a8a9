/*
 * Fills the duration, year, genre and country text views of a video screen from a ContentMeta. The
 * views are found once at construction. Each bind overwrites their text and shows a view only when
 * its text is non-empty, so one handler can be rebound to new items.
 */
package gpm.tnt_premier.features.video.presentationlayer.handlers

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.businesslayer.objects.ContentMeta
import gpm.premier.component.presnetationlayer.misc.StringUtils
import java.util.concurrent.TimeUnit

class MetaHandler(
    private val rootView: View,
) {

    private val durationView = rootView.findViewById<TextView>(gpm.tnt_premier.features.video.R.id.tvDuration)
    private val yearView = rootView.findViewById<TextView>(gpm.tnt_premier.features.video.R.id.tvYearMeta)
    private val genreView = rootView.findViewById<TextView>(gpm.tnt_premier.features.video.R.id.tvGenreMeta)
    private val countryView = rootView.findViewById<TextView>(R.id.contry)

    fun bind(item: ContentMeta) {
        val isSerialfilm = item.type?.name == "serialfilm"

        // for "serialfilm" the duration text is left as it was
        if (isSerialfilm.not()) {
            val itemDuration = item.duration
            val seasonsCount = item.seasonsCount
            // A positive season count takes priority over duration. If the context is null, the
            // text becomes null and the view is hidden.
            val duration = when {
                // серал
                seasonsCount != null && seasonsCount > 0 -> {
                    rootView.context?.let { StringUtils.getPluralForm(it, R.array.season_plurals, seasonsCount) }
                }
                // не-серлал
                itemDuration != null -> {
                    val seconds = itemDuration.toInt()
                    // Example: 5400 seconds gives 30 minutes and 1 hour, so the hours-and-minutes
                    // string is used. 2700 seconds gives 0 hours and 45 minutes, so the
                    // minutes-only string is used.
                    val minutes = seconds % 3600 / 60
                    val hours = TimeUnit.SECONDS.toHours(seconds.toLong())
                    if (hours > 0) {
                        rootView.resources.getString(gpm.tnt_premier.features.video.R.string.duration, hours, minutes)
                    } else {
                        rootView.resources.getString(gpm.tnt_premier.features.video.R.string.duration_min, minutes)
                    }
                }
                else -> null
            }
            durationView.text = duration
        }
        // This runs for every type, so for serialfilm the visibility follows whatever text an
        // earlier bind left.
        durationView.isVisible = durationView.text.isNullOrEmpty().not()

        val start = item.yearStart
        val year = item.yearEnd?.takeIf { it.isNotEmpty() }
            ?.let { end ->
                rootView.resources.getString(
                    gpm.tnt_premier.features.video.R.string.film_details_years_pattern,
                    start, end
                )
            } ?: start
        yearView.text = year
        yearView.isVisible = year.isNullOrEmpty().not()

        // Two entries are taken before null names are dropped, so a null among them yields fewer
        // genres. Names are joined with ", ".
        val genres = item.genres?.take(2)?.mapNotNull { it?.name }?.joinToString()
        genreView.text = genres
        genreView.isVisible = genres.isNullOrEmpty().not()

        val country = item.countries?.firstNotNullOfOrNull { it?.name }
        countryView.text = country
        countryView.isVisible = country.isNullOrEmpty().not()
    }

}
