/*
 * Switches the advert overlay between a fullscreen and a normal layout. It reads one of two
 * matching sets of dimension resources, the _fs set or the plain set, and writes them into
 * guideline offsets, paddings, margins, text sizes and view sizes. Both methods walk the same
 * views in the same order and set the same properties, so whichever ran last decides the result,
 * and they can be called repeatedly in any order. Layout param fields are changed in place rather
 * than reassigned through setLayoutParams, so they take effect on the next layout pass. The
 * binding is the only state kept.
 */
package tech.galvatix.player.components.advert.presentation.ui

import android.util.TypedValue
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import tech.galvatix.player.R
import tech.galvatix.player.common.utils.getDimen
import tech.galvatix.player.databinding.UmaAdvertViewBinding

/**
 * Class for updating views size and paddings for fullscreen and normal modes.
 * Use [updateForFullscreen] for fullscreen and [updateForUsualScreen] for normal mode.
 */
internal class AdvertViewResizeHelper(@JvmField val binding: UmaAdvertViewBinding) {

    /**
     * Applies the fullscreen (_fs) values. Every layout param cast uses as?, so a view whose
     * params are of another type is left unchanged instead of throwing. guideEnd places each
     * guideline that distance in from the parent's end or bottom edge.
     */
    fun updateForFullscreen() {
        (binding.umaEndGuideline.layoutParams
            as? ConstraintLayout.LayoutParams)
            ?.guideEnd = binding.umaEndGuideline.getDimen(R.dimen.uma_guide_end_fs)
        (binding.umaBottomGuideline.layoutParams
            as? ConstraintLayout.LayoutParams)
            ?.guideEnd = binding.umaBottomGuideline.getDimen(R.dimen.uma_guide_bottom_fs)

        // through
        val throughPadding = binding.umaThroughLayout.getDimen(R.dimen.uma_through_padding_fs)
        // Only horizontal padding is kept; top and bottom are forced to 0, overwriting any
        // vertical padding from XML.
        binding.umaThroughLayout.setPadding(throughPadding, 0, throughPadding, 0)
        // COMPLEX_UNIT_PX makes the dimension value count as raw pixels; with the default SP unit
        // the same number would be scaled by density and font scale.
        binding.umaThroughText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.umaThroughLayout.getDimen(R.dimen.uma_through_text_size_fs).toFloat())
        binding.umaThroughImage.layoutParams.height = binding.umaThroughLayout.getDimen(R.dimen.uma_through_image_height_fs)
        binding.umaThroughImage.layoutParams.width = binding.umaThroughLayout.getDimen(R.dimen.uma_through_image_width_fs)
        // Replaces whatever height mode the XML gave the through block with a fixed size.
        binding.umaThroughLayout.layoutParams.height = binding.umaThroughLayout.getDimen(R.dimen.uma_through_layout_height_fs)
        (binding.umaThroughLayout.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { throughLayoutParams ->
                throughLayoutParams.topMargin = binding.umaThroughLayout.getDimen(R.dimen.uma_through_margin_top_fs)
            }

        // skip timer
        val skipTimePadding = binding.umaSkipTimeText.getDimen(R.dimen.uma_skip_timer_padding_start_fs)
        // The timer gets separate start and end padding but one shared value for top and bottom,
        // whereas normal mode uses one value for start, top and bottom.
        val skipTimePaddingTopBottom = binding.umaSkipTimeText.getDimen(R.dimen.uma_skip_timer_padding_vertical_fs)
        val skipTimePaddingEnd = binding.umaSkipTimeText.getDimen(R.dimen.uma_skip_timer_padding_end_fs)
        binding.umaSkipTimeText.setPadding(skipTimePadding, skipTimePaddingTopBottom, skipTimePaddingEnd, skipTimePaddingTopBottom)
        (binding.umaSkipTimeText.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.apply {
                // Only the gap under the timer is changed; its other margins keep their current
                // values.
                bottomMargin = binding.umaSkipTimeText.getDimen(R.dimen.uma_skip_timer_margin_bottom_fs)
            }

        // fullscreen, mute/unmute
        val skipImageSize = binding.umaFullscreenImage.getDimen(R.dimen.uma_advert_fullscreen_image_size_fs)
        // Shows the exit icon while fullscreen; updateForUsualScreen puts the enter icon back, so
        // the icon tracks the last mode applied.
        binding.umaFullscreenImage.setImageResource(R.drawable.uma_ic_fullscreen_exit)
        // Width and height get the same value, keeping the icon square.
        binding.umaFullscreenImage.layoutParams.apply {
            width = skipImageSize
            height = skipImageSize
        }

        val umaMuteSize = binding.umaMuteImage.getDimen(R.dimen.uma_advert_mute_image_size_fs)
        binding.umaMuteImage.layoutParams.apply {
            width = umaMuteSize
            height = umaMuteSize
        }
        // The mute icon's end margin reuses the skip layout's end-margin dimension, which is also
        // given to the skip text below. setMargins writes all four sides, so left, top and bottom
        // become 0.
        val muteImageMargin = binding.umaMuteImage.getDimen(R.dimen.uma_skip_layout_margin_end_fs)
        (binding.umaMuteImage.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.setMargins(0, 0, muteImageMargin, 0)

        // ad code
        binding.umaAdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.umaAdText.getDimen(R.dimen.uma_advert_ad_text_size_fs).toFloat())
        // Although the resource is named as padding, the value is applied as the ad text's left
        // margin, with the other three margins zeroed.
        val umaAdPadding = binding.umaAdText.getDimen(R.dimen.uma_advert_ad_text_padding_start_fs)
        (binding.umaAdText.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.setMargins(umaAdPadding, 0, 0, 0)

        // pass through
        binding.umaPassThroughText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.umaPassThroughText.getDimen(R.dimen.uma_advert_ad_text_size_fs).toFloat())

        // skip layout
        (binding.umaSkipAdLayout.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.let { skipAdLayoutParams ->
                skipAdLayoutParams.bottomMargin = binding.umaSkipAdLayout.getDimen(R.dimen.uma_skip_layout_margin_bottom_fs)
            }
        // The skip layout gets start padding and one shared top and bottom value; its end padding
        // is set to 0.
        val skipAdLayoutPadding = binding.umaSkipAdLayout.getDimen(R.dimen.uma_skip_layout_padding_start_fs)
        val skipAdLayoutPaddingYounder = binding.umaSkipAdLayout.getDimen(R.dimen.uma_skip_layout_padding_vertical_fs)
        binding.umaSkipAdLayout.setPadding(skipAdLayoutPadding, skipAdLayoutPaddingYounder, 0, skipAdLayoutPaddingYounder)
        // Pixel unit for the same reason as the through text.
        binding.umaSkipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.umaSkipText.getDimen(R.dimen.uma_skip_text_size_fs).toFloat())
        (binding.umaSkipText.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.apply {
                // marginEnd, unlike setMargins above, follows layout direction, so in
                // right-to-left layouts it lands on the left side.
                marginEnd = binding.umaSkipText.getDimen(R.dimen.uma_skip_layout_margin_end_fs)
            }
        // Width and height come from separate dimensions, so the skip image need not be square.
        binding.umaSkipImage.layoutParams.width = binding.umaSkipImage.getDimen(R.dimen.uma_skip_image_width_fs)
        binding.umaSkipImage.layoutParams.height = binding.umaSkipImage.getDimen(R.dimen.uma_skip_image_height_fs)
        (binding.umaSkipImage.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.apply {
                marginEnd = binding.umaSkipImage.getDimen(R.dimen.uma_skip_image_margin_end_fs)
            }

        // play/pause
        val playButtonBackSize = binding.umaPlayBackView.getDimen(R.dimen.uma_advert_play_button_back_size_fs)
        // The play background is square and sized from one dimension, while the play image inside
        // it takes separate width and height.
        binding.umaPlayBackView.layoutParams.width = playButtonBackSize
        binding.umaPlayBackView.layoutParams.height = playButtonBackSize
        binding.umaPlayImage.layoutParams.width = binding.umaPlayImage.getDimen(R.dimen.uma_advert_play_image_width_fs)
        binding.umaPlayImage.layoutParams.height = binding.umaPlayImage.getDimen(R.dimen.uma_advert_play_image_height_fs)
    }

    /**
     * Applies the normal-mode values. It mirrors updateForFullscreen step by step with the non-_fs
     * resources, so a property added to one method needs its counterpart here, or switching back
     * leaves the fullscreen value in place.
     */
    fun updateForUsualScreen() {
        (binding.umaEndGuideline.layoutParams
            as? ConstraintLayout.LayoutParams)
            ?.guideEnd = binding.umaEndGuideline.getDimen(R.dimen.uma_guide_end)
        (binding.umaBottomGuideline.layoutParams
            as? ConstraintLayout.LayoutParams)
            ?.guideEnd = binding.umaBottomGuideline.getDimen(R.dimen.uma_guide_bottom)

        // through
        val throughPadding = binding.umaThroughLayout.getDimen(R.dimen.uma_through_padding)
        // Vertical padding is forced to 0, as in fullscreen.
        binding.umaThroughLayout.setPadding(throughPadding, 0, throughPadding, 0)
        binding.umaThroughText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.umaThroughLayout.getDimen(R.dimen.uma_through_text_size).toFloat())
        binding.umaThroughImage.layoutParams.height = binding.umaThroughLayout.getDimen(R.dimen.uma_through_image_height)
        binding.umaThroughImage.layoutParams.width = binding.umaThroughLayout.getDimen(R.dimen.uma_through_image_width)
        binding.umaThroughLayout.layoutParams.height = binding.umaThroughLayout.getDimen(R.dimen.uma_through_layout_height)
        (binding.umaThroughLayout.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { throughLayoutParams ->
                throughLayoutParams.topMargin = binding.umaThroughLayout.getDimen(R.dimen.uma_through_margin_top)
            }

        // skip timer
        val skipTimePadding = binding.umaSkipTimeText.getDimen(R.dimen.uma_skip_timer_padding_other)
        val skipTimePaddingEnd = binding.umaSkipTimeText.getDimen(R.dimen.uma_skip_timer_padding_end)
        // Start, top and bottom share one value. With uma_skip_timer_padding_other at 4 px and
        // uma_skip_timer_padding_end at 8 px, the padding becomes left 4, top 4, right 8, bottom
        // 4.
        binding.umaSkipTimeText.setPadding(skipTimePadding, skipTimePadding, skipTimePaddingEnd, skipTimePadding)
        (binding.umaSkipTimeText.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.apply {
                bottomMargin = binding.umaSkipTimeText.getDimen(R.dimen.uma_skip_timer_margin_bottom)
            }

        // fullscreen, mute/unmute
        val skipImageSize = binding.umaFullscreenImage.getDimen(R.dimen.uma_advert_fullscreen_image_size)
        // Restores the enter icon that fullscreen mode swapped out.
        binding.umaFullscreenImage.setImageResource(R.drawable.uma_ic_fullscreen_enter)
        binding.umaFullscreenImage.layoutParams.apply {
            width = skipImageSize
            height = skipImageSize
        }

        val umaMuteSize = binding.umaMuteImage.getDimen(R.dimen.uma_advert_mute_image_size)
        binding.umaMuteImage.layoutParams.apply {
            width = umaMuteSize
            height = umaMuteSize
        }
        // This is the same shared end-margin dimension that the skip text receives further down.
        val muteImageMargin = binding.umaMuteImage.getDimen(R.dimen.uma_skip_layout_margin_end)
        (binding.umaMuteImage.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.setMargins(0, 0, muteImageMargin, 0)

        // ad code
        binding.umaAdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.umaAdText.getDimen(R.dimen.uma_advert_ad_text_size).toFloat())
        // Applied as a left margin, as in fullscreen.
        val umaAdPadding = binding.umaAdText.getDimen(R.dimen.uma_advert_ad_text_padding_start)
        (binding.umaAdText.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.setMargins(umaAdPadding, 0, 0, 0)

        // pass through
        binding.umaPassThroughText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.umaPassThroughText.getDimen(R.dimen.uma_advert_ad_text_size).toFloat())

        // skip layout
        (binding.umaSkipAdLayout.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.let { skipAdLayoutParams ->
                skipAdLayoutParams.bottomMargin = binding.umaSkipAdLayout.getDimen(R.dimen.uma_skip_layout_margin_bottom)
            }
        val skipAdLayoutPadding = binding.umaSkipAdLayout.getDimen(R.dimen.uma_skip_layout_padding_start)
        val skipAdLayoutPaddingYounder = binding.umaSkipAdLayout.getDimen(R.dimen.uma_skip_layout_padding_vertical)
        // End padding stays 0 in both modes.
        binding.umaSkipAdLayout.setPadding(skipAdLayoutPadding, skipAdLayoutPaddingYounder, 0, skipAdLayoutPaddingYounder)
        binding.umaSkipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.umaSkipText.getDimen(R.dimen.uma_skip_text_size).toFloat())
        (binding.umaSkipText.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.apply {
                marginEnd = binding.umaSkipText.getDimen(R.dimen.uma_skip_layout_margin_end)
            }
        binding.umaSkipImage.layoutParams.width = binding.umaSkipImage.getDimen(R.dimen.uma_skip_image_width)
        binding.umaSkipImage.layoutParams.height = binding.umaSkipImage.getDimen(R.dimen.uma_skip_image_height)
        (binding.umaSkipImage.layoutParams
            as? ViewGroup.MarginLayoutParams)
            ?.apply {
                marginEnd = binding.umaSkipImage.getDimen(R.dimen.uma_skip_image_margin_end)
            }

        // play/pause
        val playButtonBackSize = binding.umaPlayBackView.getDimen(R.dimen.uma_advert_play_button_back_size)
        // Final step: the play background and image return to their normal sizes.
        binding.umaPlayBackView.layoutParams.width = playButtonBackSize
        binding.umaPlayBackView.layoutParams.height = playButtonBackSize
        binding.umaPlayImage.layoutParams.width = binding.umaPlayImage.getDimen(R.dimen.uma_advert_play_image_width)
        binding.umaPlayImage.layoutParams.height = binding.umaPlayImage.getDimen(R.dimen.uma_advert_play_image_height)
    }
}
