/*
 * Titled list widget that switches between a loading stub, its data and an error message. Each
 * child view is looked up by id on first access, and the result is cached. onFinishInflate sets
 * the layout manager and tiles a skeleton image into the shimmer view. It then puts the widget in
 * the pending state. After that, callers attach an adapter and call showData or showError; both
 * drive the data container and the ProcessingView stub.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.graphics.Shader
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.drawable.TileDrawable
import gpm.tnt_premier.uikit.setHorizontalPadding

open class LayoutGallery(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs) {

    /**
     * The first lookup is cached, so none of these views may be accessed before the children are
     * inflated.
     */
    private val titleLazy = lazy {
        findViewById<TextView>(R.id.title)
    }
    val title by titleLazy

    private val dataLazy = lazy {
        findViewById<View>(R.id.galleryData)
    }
    val data by dataLazy

    private val recyclerLazy = lazy {
        findViewById<RecyclerView>(R.id.recycler)
    }
    val recycler
            by recyclerLazy

    private val stubLazy = lazy {
        // The stub must be a ProcessingView in the layout, or this cast throws.
        findViewById<View>(R.id.stub) as ProcessingView
    }
    val stub: ProcessingView by stubLazy

    private val shimmerRecyclerLazy = lazy {
        findViewById<ImageView>(R.id.shimmer_recycler)
    }
    val shimmerRecycler by shimmerRecyclerLazy


    fun setTitle(title: CharSequence) {
        this.title.text = title
    }

    fun setTitle(@StringRes titleResId: Int) {
        this.title.setText(titleResId)
    }

    /**
     * Open so subclasses can supply another manager; the default is horizontal and not reversed.
     */
    open fun createLayoutManager(): LinearLayoutManager
        = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    override fun onFinishInflate() {
        super.onFinishInflate()

        recycler.layoutManager = createLayoutManager()

        val imageView = shimmerRecycler
        // The shimmer view is optional in the layout, so the skeleton is set only when it is
        // found.
        if (imageView != null) {
            val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.skeleton_gallery_cell)!!
            // REPEAT tiles the single skeleton cell to fill the image.
            imageView.setImageDrawable(TileDrawable(drawable, Shader.TileMode.REPEAT))
        }

        pending()
    }

    fun pending() {
        // INVISIBLE keeps the data's space in the layout while the stub shows loading.
        data.visibility = View.INVISIBLE
        stub.pending()
    }

    /**
     * Returns null when no layout manager is set. restoreRecyclerState then has nothing to act on.
     */
    fun recyclerState(): Parcelable? = recycler.layoutManager?.onSaveInstanceState()

    fun restoreRecyclerState(state: Parcelable?) {
        recycler.layoutManager?.onRestoreInstanceState(state)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recycler.adapter = adapter
    }

    fun setErrorHandler(handler: IErrorHandler, callback: (ErrorAction) -> Unit) {
        stub.setErrorHandlerWithCallback(handler, callback)
    }

    fun showData() {
        // This also reveals the gallery itself, in case a caller hid it.
        visibility = View.VISIBLE
        data.visibility = View.VISIBLE
        stub.hide()
    }

    fun showError(error: Throwable?) {
        // The stub is not hidden here; it switches to showing the message that the error handler
        // built from the error.
        data.visibility = View.VISIBLE
        stub.message(error)
    }

    /**
     * Only the setter has an effect: it pads the list and the stub alike, and reading always gives
     * 0.
     */
    open var cardPaddingHoriz: Int
        get() = 0
        set(value) {
            recycler.setHorizontalPadding(value)
            (stub as View).setHorizontalPadding(value)
        }

    /**
     * Reading always gives 0; setting pads only the title.
     */
    var tittlePaddingHoriz: Int
        get() = 0
        set(value) {
            title.setHorizontalPadding(value)
        }
}
