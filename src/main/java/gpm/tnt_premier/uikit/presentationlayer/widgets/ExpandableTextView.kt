/*
 * Shows text cut to the maxLines it was inflated with, with a tappable suffix that expands and
 * collapses it through an animated transition. The text view itself does not truncate:
 * initialize() builds a TextViewSuffixWrapper, which does the cutting and toggling. Construction
 * reads the attributes once and captures maxLines. After that, initialize(text) must be called
 * before onLayout will react. Whenever the width changes, onLayout calls initialize again and
 * keeps the expanded state. That state also survives recreation through SavedState, and the suffix
 * span's colors follow the view's drawable state.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.TextViewSuffixWrapper

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_ANIMATION_DURATION_MILLIS = 200
        private const val DEFAULT_BORDER_RADIUS = 8f
    }

    /**
     * The span is built on first use with the text color over a clear background;
     * drawableStateChanged recolors it for each state.
     */
    private val roundedSpanLazy = lazy<RoundedBackgroundSpan?> {
        RoundedBackgroundSpan(
            textColor = ContextCompat.getColor(context, R.color.color_text),
            backgroundColor = ContextCompat.getColor(context, R.color.clear_color),
        )
    }
    private val roundedSPan by roundedSpanLazy

    /**
     * The value comes from the animation_duration attribute, defaulting to 200 ms, and is applied
     * to the wrapper's transition on every initialize.
     */
    private val animationDuration: Long
    private val spanTextColor: ColorStateList?
    private val spanColor: ColorStateList?

    private var expanded: Boolean = false

    /**
     * This is read at each initialize; when it is null, the transition uses this view's parent.
     */
    var sceneRoot: ViewGroup? = null
    private var suffixWrapper: TextViewSuffixWrapper? = null
    /**
     * Holds the width at the last initialize. A null value means initialize has not run, so
     * onLayout does nothing; 0 means it ran before the view was measured.
     */
    var cachedHeight: Int? = null

    /**
     * Captured once in init and passed on every initialize as the collapsed line count, so a
     * rebuild keeps the original limit.
     */
    val cachedMaxLines: Int

    /**
     * The suffix is preffix followed by expandText; changing either only takes effect on the next
     * initialize.
     */
    var expandText: String
    var preffix: String
    var colorResId: Int

    init {

        // The TypedArray is released by recycle() once every attribute has been read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0)
        animationDuration = array.getInt(
            R.styleable.ExpandableTextView_animation_duration,
            DEFAULT_ANIMATION_DURATION_MILLIS
        ).toLong()
        spanTextColor = array.getColorStateList(R.styleable.ExpandableTextView_span_text_color)
        spanColor = array.getColorStateList(R.styleable.ExpandableTextView_span_color)
        array.getFloat(
            R.styleable.ExpandableTextView_span_border_radius,
            DEFAULT_BORDER_RADIUS
        )
        // When this is false, no click listener is set, and expanding happens only through
        // toggle().
        val isExpandEnable = array.getBoolean(R.styleable.ExpandableTextView_isExpandEnable, true)
        array.recycle()

        expandText = resources.getString(R.string.expandable_more)
        preffix = resources.getString(R.string.expandable_dots)
        colorResId = R.color.color_text

        isSaveEnabled = true
        // Here maxLines already holds the value the super constructor applied from XML.
        cachedMaxLines = maxLines
        if(isExpandEnable){
        setOnClickListener {
            toggle(true)
        }
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Each color resolves for the current state. When the attribute is missing or has no
        // match, the defaults are used.
        roundedSPan?.setColor(
            spanTextColor?.getColorForState(drawableState, ContextCompat.getColor(context, R.color.color_text)) ?: ContextCompat.getColor(context, R.color.color_text),
            spanColor?.getColorForState(drawableState, ContextCompat.getColor(context, R.color.clear_color)) ?: ContextCompat.getColor(context, R.color.clear_color)
        )

        invalidate()
    }

    fun initialize(text: String) {
        cachedHeight = width
        // When a previous wrapper exists, its state carries over (expanded = not collapsed).
        // Otherwise the value from onRestoreInstanceState is kept.
        suffixWrapper?.isCollapsed()?.not()?.let {
            this.expanded = it
        }
        // A new wrapper is built on every call and replaces the old one.
        suffixWrapper = TextViewSuffixWrapper(this).apply {

            mainContent = text
            suffix = "$preffix$expandText"
            suffix?.length?.let {
                // Colors only the part after the prefix. For example, a 3-char prefix with 4-char
                // text colors the range 3 to 7.
                suffixColor(preffix.length, it, R.color.color_text)
            }
            span = roundedSPan
            transition?.duration = animationDuration
            targetLineCount = cachedMaxLines
            spanBackgroundColorStateList = spanColor
            spanTextColorStateList = spanTextColor
            sceneRoot = this@ExpandableTextView.sceneRoot ?: textView.parent as ViewGroup

            // The toggle is queued rather than run right away. The carried-over expanded flag is
            // passed as toggle's animation argument.
            post {
                toggle((expanded))
            }


        }
    }

    /**
     * Reads false before initialize has built a wrapper.
     */
    val isCollapsed: Boolean
        get() = suffixWrapper?.isCollapsed() ?: false

    val textIsLarge: Boolean
        get() = suffixWrapper?.textIsLarge() ?: false


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (layout == null) {
            return
        }
        if (cachedHeight == null) {
            return // Still waiting on initialize() to be called.
        }
        // If initialize ran before measuring, the first real width is adopted without rebuilding.
        if (cachedHeight == 0) {
            cachedHeight = width
        }
        // For example, after initialize at width 1080 and a layout at 720, the wrapper is rebuilt
        // from its own mainContent.
        if (cachedHeight != width && text.isNotEmpty()) {
            suffixWrapper?.let { initialize(it.mainContent.toString()) }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only the super state is passed up. The expanded flag is applied later, when initialize
        // next runs.
        super.onRestoreInstanceState(if (state is SavedState) state.superState else state)
        if (state is SavedState) {
            expanded = state.expanded
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The expanded flag saved here is the inverse of isCollapsed.
        return SavedState(textIsLarge, !isCollapsed, super.onSaveInstanceState() as AbsSavedState?)
    }

    fun toggle(animation: Boolean) {
        suffixWrapper?.toggle(animation)
    }

    /**
     * Adds two flags after the parent state. They are written and read as ints (1 or 0) in the
     * same order.
     */
    class SavedState : AbsSavedState {
        var textIsLarge: Boolean = false
        var expanded: Boolean = false

        constructor(
            textIsLarge: Boolean = false,
            expanded: Boolean = false,
            superState: Parcelable? = null,
        ) : super(superState) {
            this.textIsLarge = textIsLarge
            this.expanded = expanded
        }

        private constructor(parcel: Parcel) : super(parcel) {
            textIsLarge = parcel.readInt() == 1
            expanded = parcel.readInt() == 1
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(if (textIsLarge) 1 else 0)
            parcel.writeInt(if (expanded) 1 else 0)
        }

        /**
         * Naming the companion CREATOR exposes it as the static field that Parcelable lookup
         * needs.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
