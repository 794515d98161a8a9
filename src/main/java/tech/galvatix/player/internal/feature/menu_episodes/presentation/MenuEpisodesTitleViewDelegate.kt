/*
 * Property delegate that stores a nullable title string and mirrors each write into an optional
 * TextView, setting its text and visibility.
 */
package tech.galvatix.player.internal.feature.menu_episodes.presentation

import android.view.View
import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class MenuEpisodesTitleViewDelegate(
    private val titleView: TextView?,
    private val hideWhenEmpty: Boolean = true
) : ReadWriteProperty<View, String?> {

    private var currentValue: String? = null

    override fun getValue(thisRef: View, property: KProperty<*>): String? = currentValue

    override fun setValue(thisRef: View, property: KProperty<*>, value: String?) {
        currentValue = value
        titleView?.text = value
        titleView?.visibility = View.GONE
        // With the default hideWhenEmpty, null or "" gives GONE and "Ep 1" gives VISIBLE. With
        // false, the view is always shown. A null titleView only keeps the value.
        titleView?.visibility = if (hideWhenEmpty && (value == null || value.isEmpty())) View.GONE else View.VISIBLE
    }
}
