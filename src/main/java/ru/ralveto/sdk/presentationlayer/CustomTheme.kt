/*
 * Recolours an inflated view tree with the SDK's custom colours by matching each view's tag
 * against known tag strings. Each match is given drawables and colour lists from a factory. The
 * factory is chosen once, lazily, from the tv flag: the TV variant or the standard one. applyTheme
 * walks the tree depth-first and hands each tagged view to applyCustomStyle. The remaining public
 * members expose single colours for views that are styled elsewhere.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.GidCustomColors

internal class CustomTheme internal constructor(
    private val context: Context,
    colors: GidCustomColors,
    val tv: Boolean,
    val darkTheme: Boolean,
) {
    /**
     * Created on first use; since tv is a val, the choice is fixed for this instance.
     */
    private val themeItemFactory: AbstractCustomThemeItemFactory by lazy {
        if (tv) {
            CustomThemeTVItemFactory(context, colors)
        } else {
            CustomThemeItemFactory(context, colors)
        }
    }

    /**
     * Tags are compared for equality with string resources, so only a String tag that exactly
     * matches one is styled. The first matching branch wins and unmatched tags are ignored. A view
     * whose type doesn't fit its tag, such as a TextView tagged as an accent button, is skipped by
     * the safe casts.
     */
    private fun applyCustomStyle(view: View) {
        val tag = view.tag

        when {
            tag == (context.getString(R.string.gid_accent_color_button_tag)) -> {
                (view as? MaterialButton)?.apply {
                    setTextColor(themeItemFactory.getAccentButtonTextColorStateList())
                    background = themeItemFactory.getAccentButtonBackgroundTintList()
                }
            }

            tag == context.getString(R.string.gid_common_color_button_tag) -> {
                (view as? MaterialButton)?.apply {
                    setTextColor(themeItemFactory.getCommonButtonTextColorStateList())
                    background = themeItemFactory.getCommonButtonBackgroundTintList()
                }
            }

            tag == context.getString(R.string.gid_common_color_image_button_tag) -> {
                // This branch uses an early return instead of a safe-call block. The effect is the
                // same because nothing follows the when.
                val imageButton = view as? AppCompatImageButton ?: return
                imageButton.imageTintList = themeItemFactory.getCommonButtonImageColorStateList()
                imageButton.background = themeItemFactory.getCommonButtonBackgroundTintList()
            }

            // These three tags only set a background, so they work on any View type.
            tag == context.getString(R.string.gid_background_tag) -> view.setBackgroundColor(themeItemFactory.backgroundColor)
            tag == context.getString(R.string.gid_background_tag_tv) -> view.background = themeItemFactory.getCaptchaTvBackground()
            tag == context.getString(R.string.gid_bottom_sheet_background_tag) -> view.background = themeItemFactory.getBottomSheetBackground()
            tag == context.getString(R.string.gid_additional_button_tag) -> {
                (view as? MaterialButton)?.apply {
                    iconTint = themeItemFactory.getAdditionalButtonImageColorStateList()
                    setTextColor(themeItemFactory.getAdditionalButtonTextColorStateList())
                    background = themeItemFactory.getAdditionalButtonBackgroundTintList()
                }
            }

            tag == context.getString(R.string.gid_footer_link_color_tag) -> {
                (view as? TextView)?.setTextColor(themeItemFactory.getAgreementLinkCustomColor())
            }
        }
    }

    /**
     * Styles root if it has a tag, then recurses into every nested ViewGroup; leaf children are
     * styled directly. Views with a null tag are never passed to applyCustomStyle.
     */
    fun applyTheme(root: View) {
        root.tag?.let {
            applyCustomStyle(root)
        }

        // Leaf views end the recursion here.
        if (root !is ViewGroup) return

        for (child in root.children) {
            if (child is ViewGroup) {
                child.tag?.let {
                    applyCustomStyle(child)
                }
                applyTheme(child)
            } else {
                child.tag?.let {
                    applyCustomStyle(child)
                }
            }
        }
    }

    /**
     * Pass-throughs for callers that style views themselves. Each getter forwards to the factory
     * again on every access.
     */
    fun getAgreementLinkCustomColor() = themeItemFactory.getAgreementLinkCustomColor()
    fun getAgreementLinkCustomColorPressed() = themeItemFactory.getAgreementLinkCustomColorPressed()
    val boxBackgroundEditCustomColor get() = themeItemFactory.getBoxBackgroundEditCustomColor()
    val boxStrokeCustomColor get() = themeItemFactory.getBoxStrokeCustomColor()
}
