/*
 * Custom frame layout that inflates a title bar into itself and exposes the bar's back area, so a
 * screen can attach its own back handling.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import gpm.tnt_premier.featureProfile.databinding.CustomTitleBinding

class CustomBarView : FrameLayout {

    private lateinit var binder: CustomTitleBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors lead here, so the binding is always inflated and attached before
     * getBackLayout can be called.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binder = CustomTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getBackLayout(): LinearLayout = binder.backLayout
}
