/*
 * View pager that ignores swipes unless isSwipeable is set, either through the isSwipeable
 * attribute or at runtime.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import gpm.tnt_premier.featureBase.R

class NotSwipeableWrapHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WrapHeightViewPager(context, attrs) {

    var isSwipeable = false

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.NotSwipeableWrapHeightViewPager, 0, 0)
        isSwipeable = ta.getBoolean(R.styleable.NotSwipeableWrapHeightViewPager_isSwipeable, false)
        ta.recycle()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false from both handlers means the pager neither intercepts nor consumes
        // touches while swiping is off.
        return if (isSwipeable) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isSwipeable) super.onTouchEvent(ev) else false
    }
}
