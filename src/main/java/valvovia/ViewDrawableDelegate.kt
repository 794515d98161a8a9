/*
 * Acts as a property delegate that keeps a drawable and mirrors it into a child ImageView of an
 * icon view. Other constructors reuse the same three untyped fields as a sorted key table, an
 * exception list, a format holder or a block table. getValue and setValue go through getDrawable
 * and setDrawable. Each helper casts the fields to the shapes one constructor sets up, so calling
 * it on an instance built another way throws ClassCastException.
 */
package valvovia

import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.IdRes
import androidx.media3.common.Format

import java.nio.file.FileSystemException
import java.nio.file.Path

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView

class ViewDrawableDelegate : ReadWriteProperty<AbstractIconImageView, Drawable?> {

    override fun getValue(thisRef: AbstractIconImageView, property: KProperty<*>): Drawable? =
        getDrawable(thisRef, property)

    override fun setValue(thisRef: AbstractIconImageView, property: KProperty<*>, value: Drawable?) =
        setDrawable(thisRef, property, value)

    /**
     * Depending on the constructor, viewId serves as the view id, the used-slot count, the
     * exception count or the lookup cursor.
     */
    var viewId: Int = 0
    var onUpdateView: Any? = null
    var drawable: Any? = null

    constructor(viewId: Int, onUpdateView: Any?, drawable: Any?) {
        this.viewId = viewId
        this.onUpdateView = onUpdateView
        this.drawable = drawable
    }

    constructor(@IdRes viewId: Int, onUpdateView: (ImageView, Drawable?) -> Unit) {
        this.viewId = viewId
        this.onUpdateView = onUpdateView
        this.drawable = null
    }

    constructor(mode: Int, flag: Boolean) {
        when (mode) {
            // Mode 3 starts with no used slots. Other modes leave drawable null, so addException
            // keeps exceptions unwrapped.
            3 -> {
                // 999 marks a free key slot
                val keys = IntArray(101)
                onUpdateView = keys
                val entries = arrayOfNulls<FloatArray>(101)
                drawable = entries
                keys.fill(999)
                entries.fill(null)
                viewId = 0
            }
            else -> onUpdateView = ArrayList<Any?>()
        }
    }

    constructor(format: Format?, index: Int, label: String?) {
        onUpdateView = format
        viewId = index
        drawable = label
    }

    constructor()

    @Suppress("UNCHECKED_CAST")
    fun put(key: Int, values: FloatArray?) {
        // Requires key in 0..100. A key whose stored entry is non-null is first compacted out of
        // the used slots. For example, keys [2,5,7] with put(5) become [2,7], then [2,5,7] after
        // the append and sort.
        val keys = onUpdateView as IntArray
        val entries = drawable as Array<FloatArray?>
        if (entries[key] != null) {
            entries[key] = null
            var index = 0
            var source = 0
            while (index < viewId) {
                if (key == keys[index]) {
                    keys[index] = 999
                    source++
                }
                if (index != source) {
                    keys[index] = keys[source]
                }
                source++
                index++
            }
            viewId--
        }
        entries[key] = values
        keys[viewId++] = key
        // Sorting the whole array works because the free marker 999 exceeds every valid key, so
        // free slots stay at the end.
        keys.sort()
    }

    @Suppress("UNCHECKED_CAST")
    fun addException(exception: Exception) {
        // viewId counts every exception, but only the first 64 are kept. When a path is set, each
        // kept exception is wrapped in a FileSystemException naming that path, with the original
        // as its cause.
        viewId++
        val exceptions = onUpdateView as ArrayList<Exception>
        if (exceptions.size < 64) {
            var error = exception
            val path = drawable as Path?
            if (path != null) {
                error = FileSystemException(path.toString()).initCause(exception) as FileSystemException
            }
            exceptions.add(error)
        }
    }

    fun findValue(key: Int): Any? {
        // Walks the viewId cursor from where the last call left it to the entry with the largest
        // key not above key. For example, keys [10,20,30] with key 25 give the 20 entry. Keys
        // below the first one give the first entry.
        val values = onUpdateView as SparseArray<*>
        if (viewId == -1) {
            viewId = 0
        }
        while (viewId > 0 && key < values.keyAt(viewId)) {
            viewId--
        }
        while (viewId < values.size() - 1 && key >= values.keyAt(viewId + 1)) {
            viewId++
        }
        return values.valueAt(viewId)
    }

    fun getDrawable(thisRef: AbstractIconImageView, property: KProperty<*>): Drawable? =
        drawable as Drawable?

    @Suppress("UNCHECKED_CAST")
    fun setDrawable(view: AbstractIconImageView, property: KProperty<*>, value: Drawable?) {
        // A non-null value reuses the child with id viewId, or adds a wrap-content CENTER_INSIDE
        // ImageView with that id, then calls the callback. A null value removes that child and
        // still reports it to the callback with null.
        val onUpdateView = onUpdateView as (ImageView, Drawable?) -> Unit
        val id = viewId
        drawable = value
        if (value != null) {
            val imageView = view.findViewById<ImageView>(id) ?: ImageView(view.context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                this.id = id
                view.addView(
                    this,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            onUpdateView.invoke(imageView, drawable as Drawable?)
        } else {
            // Without a drawable the image view is removed from the container
            view.findViewById<View?>(id)?.let {
                view.removeView(it)
                onUpdateView.invoke(it as ImageView, drawable as Drawable?)
            }
        }
    }

    companion object {
        @JvmStatic
        fun fillBlocks(delegate: ViewDrawableDelegate, source: BlockSource) {
            // Offsets step by 1080 from 0, one block per entry. Each block is filled through
            // BlockFiller with viewId and the onUpdateView array.
            val offsets = delegate.drawable as IntArray
            var offset = 0
            for (index in offsets.indices) {
                offsets[index] = offset
                BlockFiller.fillBlock(delegate.viewId, delegate.onUpdateView as IntArray, offset, source)
                offset += 1080
            }
        }
    }
}
