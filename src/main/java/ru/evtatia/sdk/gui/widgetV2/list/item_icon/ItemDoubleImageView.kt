/*
 * Builds a list row with a title, an optional subtitle and an icon on each side, where each icon
 * can carry a badge and a notify badge. Construction runs in a fixed order: it inflates the
 * layout, creates the two icon views and adds them to their containers, then reads the styled
 * attributes. The image, badge and tint properties pass each value through to the matching icon
 * view. The text properties work on child views that are looked up lazily by id, so they need the
 * layout to be inflated first.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_icon

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getStyleableDrawable
import ru.evtatia.sdk.gui.utils.extensions.isVisible
import ru.evtatia.sdk.gui.utils.extensions.setTextAndVisibility
import ru.evtatia.sdk.gui.utils.properties.TextAppearanceProperty
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView
import ru.evtatia.sdk.gui.widgetV2.image.SmallIconImageView
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.HasLeftImageWithBadge
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.HasRightImageWithBadge
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.HasSubTitle
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.HasTitle

open class ItemDoubleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ym_ListItemIcon_Style
) : ConstraintLayout(
    context, attrs, defStyleAttr
),
    HasTitle,
    HasSubTitle,
    HasLeftImageWithBadge,
    HasRightImageWithBadge
{
    /**
     * The left icon container
     */
    val leftIconContainer: FrameLayout by lazy { findViewById(R.id.left_icon_container) }

    /**
     * The right icon container
     */
    val rightIconContainer: FrameLayout by lazy { findViewById(R.id.right_icon_container) }


    /**
     * The title of a view
     */
    private val titleView: TextBodyView by lazy { findViewById(R.id.title) }

    /**
     * Max lines in the title view
     */
    var titleMaxLines: Int = 2
        set(value) {
            // A value of zero or less removes the limit: 0 becomes Int.MAX_VALUE lines, while 3
            // stays 3. The backing field keeps the raw value, so the getter can return 0 even
            // though the view has no limit.
            titleView.maxLines = if (value > 0) value else Int.MAX_VALUE
            field = value
        }

    /**
     * The subtitle appearance.
     */
    override var subtitleAppearance: Int by TextAppearanceProperty { subTitleView }

    /**
     * The subtitle text value
     */
    override var subTitle: CharSequence?
        get() = subTitleView.text
        set(value) {
            subTitleView.setTextAndVisibility(value)
        }

    /**
     * The subtitle view
     */
    private val subTitleView: TextCaption1View by lazy { findViewById(R.id.subtitle) }

    /**
     * The title appearance.
     */
    override var titleAppearance: Int by TextAppearanceProperty { titleView }

    /**
     * The title text value
     */
    override var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    override var leftImage: Drawable?
        get() = leftImageView.image
        set(value) {
            // The container's visibility depends on whether a drawable is given, so a null image
            // takes the whole left slot with it, not just the picture.
            leftIconContainer.isVisible = value != null
            leftImageView.image = value
        }

    // The value is kept in the backing field, so the getter returns what was last assigned and
    // never reads it back from the icon view. The right-hand badge properties below follow the
    // same pattern.
    override var badge: Drawable? = null
        set(value) {
            field = value
            leftImageView.badge = value
        }

    override var leftNotifyBadge: Drawable? = null
        set(value) {
            field = value
            leftImageView.notifyBadge = value
        }

    override var rightImage: Drawable?
        get() = rightImageView.image
        set(value) {
            rightIconContainer.isVisible = value != null
            rightImageView.image = value
        }

    override var rightBadge: Drawable? = null
        set(value) {
            field = value
            rightImageView.badge = value
        }

    override var rightNotifyBadge: Drawable? = null
        set(value) {
            field = value
            rightImageView.notifyBadge = value
        }

    override var rightIconTint: ColorStateList? = null
        set(value) {
            field = value
            // When onViewInflated runs, this field still holds its null initializer. The tint from
            // attributes reaches the icon view only through this setter, which obtainAttrs calls.
            rightImageView.imageTintColor = rightIconTint
        }

    /**
     * The left icon view
     */
    private lateinit var leftImageView: AbstractIconImageView

    /**
     * The right icon view
     */
    private lateinit var rightImageView: AbstractIconImageView

    // The order matters. Inflating first lets the lazy findViewById lookups find the children. The
    // icon views must exist before obtainAttrs runs, because its setters write to the lateinit
    // icon fields, which would throw if they were not yet assigned. These open methods run during
    // construction, so overrides in a subclass run before that subclass's own fields are
    // initialized.
    init {
        inflate()
        onViewInflated()
        init(attrs, defStyleAttr)
    }

    /**
     * Creates an icon view that displays on the left
     * @return the left icon view
     */
    open fun createLeftImageView(): AbstractIconImageView {
        return IconImageRoundView(context)
    }

    /**
     * Creates an icon view that displays on the right
     * @return the right icon view
     */
    open fun createRightImageView(): AbstractIconImageView {
        return SmallIconImageView(context)
    }

    open fun inflate() {
        // Passing this as the root attaches the layout's children directly to this view.
        View.inflate(context, R.layout.ym_gui_item_double_image, this)
    }

    open fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // These layout params replace any that were set before; a parent can still assign its own
        // params when the view is added.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        minHeight = resources.getDimensionPixelSize(R.dimen.item_min_height_normal)
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.ym_ListItem, defStyleAttr, 0)
            .run {
                // The TypedArray is recycled right after it is read, so obtainAttrs must not keep
                // a reference to it.
                obtainAttrs(this)
                recycle()
            }
    }

    open fun obtainAttrs(a: TypedArray) {

        // If the attribute is missing, the resource id is -1.
        titleAppearance = a.getResourceId(
                R.styleable.ym_ListItem_ym_TitleTextAppearance,
            -1
        )

        subtitleAppearance = a.getResourceId(
            R.styleable.ym_ListItem_ym_SubtitleTextAppearance,
            -1
        )

        // This goes through the titleMaxLines setter, so a styled value of 0 also means unlimited
        // lines.
        titleMaxLines = a.getInt(
            R.styleable.ym_ListItem_ym_title_maxLines,
            2
        )

        title = a.getText(
            R.styleable.ym_ListItem_ym_title
        )

        subTitle = a.getText(
            R.styleable.ym_ListItem_ym_subtitle
        )

        leftImage = a.getStyleableDrawable(
            context,
            R.styleable.ym_ListItem_ym_leftIcon
        )

        badge = a.getStyleableDrawable(
            context,
            R.styleable.ym_ListItem_ym_badge
        )

        leftNotifyBadge = a.getStyleableDrawable(
            context,
            R.styleable.ym_ListItem_ym_notifyBadge
        )

        rightImage = a.getStyleableDrawable(
            context,
            R.styleable.ym_ListItem_ym_rightIcon
        )

        rightIconTint = a.getColorStateList(
            R.styleable.ym_ListItem_ym_rightIconTintColor
        )

        rightBadge = a.getStyleableDrawable(
            context,
            R.styleable.ym_ListItem_ym_right_badge
        )

        rightNotifyBadge = a.getStyleableDrawable(
            context,
            R.styleable.ym_ListItem_ym_notifyRightBadge
        )

        // This assignment goes through the setEnabled override below, so a disabled item starts
        // out with dimmed text.
        isEnabled = a.getBoolean(
            R.styleable.ym_ListItem_ym_item_enabled,
            true
        )
    }

    // The icon views come from the overridable factory methods, so a subclass can swap in other
    // icon types while the containers stay the same.
    open fun onViewInflated() {

        leftImageView = createLeftImageView()
        leftIconContainer.addView(leftImageView)

        rightImageView = createRightImageView()
        rightImageView.imageTintColor = rightIconTint

        rightIconContainer.addView(rightImageView)

    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the two text views are dimmed: a disabled item shows its title and subtitle at 0.3
        // opacity, while both icons keep their full opacity.
        val alpha = if (enabled) 1.0f else 0.3f
        titleView.alpha = alpha
        subTitleView.alpha = alpha
    }

    fun setLeftIconClickListener(listener: () -> Unit) {
        // Each call replaces the listener set before, because the view keeps a single click
        // listener. The same holds for the right icon.
        leftImageView.setOnClickListener { listener() }
    }

    fun setRightIconClickListener(listener: () -> Unit) {
        rightImageView.setOnClickListener { listener() }
    }
}
