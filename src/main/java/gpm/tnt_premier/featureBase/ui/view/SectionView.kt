/*
 * A section frame holding a header, a small processing view, a list and a container for invisible
 * views, with horizontal margin, item spacing and title read from XML attributes.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ViewSectionBinding
import gpm.tnt_premier.featureBase.ui.decoration.SectionViewHorizontalDecoration
import gpm.tnt_premier.featureBase.ui.extensions.onAttrs
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.headers.SectionHeaderView
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingSmallView

class SectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewSectionBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            headerView.title = value
            // A null title hides the header, and any non-null title shows it again, even after
            // hideHeader.
            if (value == null) {
                headerView.show(false)
            } else {
                headerView.show(true)
            }
        }

    val headerView: SectionHeaderView
        get() = binding.sectionHeaderView

    val processingView: ProcessingSmallView
        get() = binding.sectionProcessingView

    val recyclerView: RecyclerView
        get() = binding.sectionRecyclerView

    init {
        onAttrs(attrs, R.styleable.SectionView) {
            // A nonzero value, say 16px, gives both header and list 16px left and right padding
            // and resets their top and bottom padding to 0; zero leaves padding untouched.
            val horMarginPixel = getDimensionPixelSize(R.styleable.SectionView_section_marginHoriz, 0)
            if (horMarginPixel != 0) {
                headerView.setPadding(horMarginPixel, 0, horMarginPixel, 0)
                recyclerView.setPadding(horMarginPixel, 0, horMarginPixel, 0)
            }
            val horSpacePixel = getDimensionPixelSize(R.styleable.SectionView_section_items_spaceHoriz, 0)
            if (horSpacePixel != 0) {
                recyclerView.addItemDecoration(SectionViewHorizontalDecoration(horSpacePixel))
            }
            // This runs after binding is created, since the setter needs headerView; a missing
            // attribute gives null and so a hidden header.
            title = getString(R.styleable.SectionView_section_title)
        }

        // The list does not take part in nested scrolling, which leaves scroll handling to an
        // enclosing scrolling parent.
        binding.sectionRecyclerView.isNestedScrollingEnabled = false
    }

    /** Скрыть header целиком, включая отступы вокруг него. */
    fun hideHeader() {
        headerView.visibility = View.GONE
    }

    fun addInvisibleView(view: View) {
        binding.sectionInvisibleItemContainer.addView(view)
        // The section is laid out again so that it is measured with the new child.
        requestLayout()
    }

}
