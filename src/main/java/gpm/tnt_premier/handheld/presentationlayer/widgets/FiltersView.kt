/*
 * Shows a film's year, genres, countries and age rating as a row of flexbox chips inflated from
 * one layout. Each setFilters call rebuilds every chip, and the caller's lambdas receive the film
 * that was passed in.
 */
package gpm.tnt_premier.handheld.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmGenre

class FiltersView : FlexboxLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Created on first use, so the inflater is looked up only once a chip is needed.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    private val layoutInflater: LayoutInflater by inflaterLazy

    /**
     * The chip is inflated with no parent, so its root layout attributes are not applied and
     * addView gives it default params.
     */
    private fun getFilterView(): TextView =
        layoutInflater.inflate(R.layout.layout_content_filter, null, false) as TextView


    fun setFilters(
        content: Film,
        onYearClick: (Film) -> Unit,
        onGenreClick: (Film, FilmGenre?) -> Unit,
        onCountryClick: (Film) -> Unit
    ) {
        // Clears the old chips so that a second call replaces them instead of adding to them.
        removeAllViews()
        getFilterView().also { yearView ->
            yearView.text = content.year
            yearView.setOnClickListener { onYearClick(content) }
            addView(yearView)
        }

        // A null genre list adds no chips. A null genre still gets a chip with empty text, and
        // tapping it passes null to onGenreClick.
        content.genres?.forEach { genre ->
            getFilterView().also {genreView ->
                genreView.text = genre?.name.orEmpty()
                genreView.setOnClickListener { onGenreClick(content, genre) }
                addView(genreView)
            }
        }

        content.countries?.forEach { country ->
            getFilterView().also { countryView ->
                countryView.text = country?.name.orEmpty()
                // Only the film is passed here, so the handler cannot tell which country chip was
                // tapped.
                countryView.setOnClickListener { onCountryClick(content) }
                addView(countryView)
            }
        }
        // The age chip loses its background and gets no click listener, so it shows only as text.
        getFilterView().also {
            it.text = content.ageRestrictionText
            it.background = null
            addView(it)
        }
    }
}
