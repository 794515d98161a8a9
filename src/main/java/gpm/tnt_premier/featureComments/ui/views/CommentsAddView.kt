/*
 * Shows an avatar image and a text label side by side in an inflated horizontal row. Both are
 * exposed as properties that read and write the child views directly, and taps on the label go to
 * a callback that can be replaced.
 */
package gpm.tnt_premier.featureComments.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import gpm.tnt_premier.featureBase.injector.DependenciesInjector
import gpm.tnt_premier.featureComments.R

internal class CommentsAddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DependenciesInjector {

    /**
     * Each get and set looks up the image view again with findViewById, and no copy of the
     * drawable is kept here.
     */
    var avatar: Drawable?
        get() = findViewById<AppCompatImageView>(R.id.vCommentAddAvatar).drawable
        set(value) {
            findViewById<AppCompatImageView>(R.id.vCommentAddAvatar).setImageDrawable(value)
        }

    var label: String
        get() = findViewById<AppCompatTextView>(R.id.vCommentAddLabel).text.toString()
        set(value) {
            findViewById<AppCompatTextView>(R.id.vCommentAddLabel).text = value
        }

    /**
     * The click listener reads this property when the tap happens, so replacing it after init
     * takes effect without registering a new listener.
     */
    var onLabelClick: (() -> Unit) = {}

    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.view_comment_add, this)
        findViewById<AppCompatTextView>(R.id.vCommentAddLabel).setOnClickListener {
            onLabelClick.invoke()
        }
    }
}
