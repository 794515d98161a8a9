/*
 * Rescales the child views of an advert view binding for three layouts: ordinary, fullscreen and
 * fullscreen in landscape. Each public method reads pixel values through getDimen from the
 * dimension resources for its mode. It writes them straight into guideline offsets, paddings,
 * margins, view sizes, text sizes and the fullscreen icon. All three methods write the same set of
 * properties, so the last call alone defines the look and modes can be switched in any order. The
 * two fullscreen methods share the play button sizing through applyPlayButtonFullscreenSize, while
 * the ordinary mode sets those sizes inline.
 */
package tech.galvatix.player.internal.feature.ads.core.ui

import android.util.TypedValue
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaAdvertViewBinding
import tech.galvatix.player.internal.core.utils.getDimen

/**
 * Вспомогательный класс, который меняет размеры элементов рекламного представления
 * для нескольких режимов: обычной видимости, полного экрана и
 * полного экрана в горизонтальной ориентации.
 */
class AdvertViewResizeHelper(
    private val binding: UmaAdvertViewBinding,
) {

    /**
     * Меняет параметры рекламного представления для полного экрана
     */
    fun updateForFullscreen() {

        /**
         * Для полноэкранного режима
         */
        with(binding) {
            (umaEndGuideline.layoutParams as? ConstraintLayout.LayoutParams)?.guideEnd =
                getDimen(umaEndGuideline, R.dimen.uma_guide_end_fs)

            (umaBottomGuideline.layoutParams as? ConstraintLayout.LayoutParams)?.guideEnd =
                getDimen(umaBottomGuideline, R.dimen.uma_guide_bottom_fs).toInt()

            // Through block: the same padding goes on both sides, while top and bottom padding are
            // forced to 0, so any vertical padding from the layout file is dropped.
            with(umaThroughLayout) {
                val padding = getDimen(this, R.dimen.uma_through_padding_fs).toInt()
                setPadding(padding, 0, padding, 0)
                // With COMPLEX_UNIT_PX the value is used as raw pixels with no further scaling.
                // getDimen returns an Int here, since it is assigned to the Int guideEnd above, so
                // text sizes are always whole pixels.
                umaThroughText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimen(this, R.dimen.uma_through_text_size_fs).toFloat()
                )
                // Only the height and width of the image's existing layout params object change;
                // its other params keep their values.
                umaThroughImage.layoutParams.height = getDimen(this, R.dimen.uma_through_image_height_fs).toInt()
                umaThroughImage.layoutParams.width = getDimen(this, R.dimen.uma_through_image_width_fs).toInt()
                layoutParams.height = getDimen(this, R.dimen.uma_through_layout_height_fs).toInt()
                // setMargins replaces all four margins, so start, end and bottom become 0; this
                // clears the end margin that the landscape mode puts on this layout. If the params
                // are not MarginLayoutParams, the margin step is skipped silently, but the size
                // changes above still apply.
                val margin = getDimen(this, R.dimen.uma_through_margin_top_fs).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, margin, 0, 0)
            }

            /**
             * Иконка полноэкранного режима в плеере
             */
            with(umaFullscreenImage) {
                // The fullscreen icon is square: one dimension drives both its width and height.
                val widthAndHeight = getDimen(this, R.dimen.uma_advert_fullscreen_image_size_fs).toInt()
                // Fullscreen shows the exit icon; the ordinary mode puts the enter icon back.
                setImageResource(R.drawable.uma_ic_fullscreen_exit)
                layoutParams.width = widthAndHeight
                layoutParams.height = widthAndHeight
                // The bottom margin reuses the mute icon's bottom dimension, so both icons get the
                // same bottom margin. The end margin is reset to 0, which undoes the landscape end
                // margin.
                val bottom = getDimen(this, R.dimen.uma_advert_mute_margin_bottom_fs).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, 0, bottom)
            }

            /**
             * Иконка звука в плеере
             */
            with(umaMuteImage) {
                // Mute icon: square size, then end and bottom margins; its start and top margins
                // are reset to 0.
                val widthAndHeight = getDimen(this, R.dimen.uma_advert_mute_image_size_fs).toInt()
                layoutParams.width = widthAndHeight
                layoutParams.height = widthAndHeight
                val end = getDimen(this, R.dimen.uma_advert_mute_margin_end_fs).toInt()
                val bottom = getDimen(this, R.dimen.uma_advert_mute_margin_bottom_fs).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, end, bottom)
            }

            // Ad label: the shared ad text size, and its bottom value is applied as a margin
            // rather than as padding.
            with(umaAdText) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(this, R.dimen.uma_advert_ad_text_size_fs).toFloat())
                val padding = getDimen(this, R.dimen.uma_advert_ad_text_padding_bottom_fs).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, 0, padding)
            }

            // The pass-through text uses the same size dimension as the ad label and the domain
            // text, so all three match.
            with(umaPassThroughText) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(this, R.dimen.uma_advert_ad_text_size_fs).toFloat())
            }

            /**
             * Текст с доменом
             */
            with(umaAdDomain) {
                // setWidth fixes the TextView at exactly this many pixels, so its width no longer
                // follows the length of the domain text.
                setWidth(getDimen(this, R.dimen.uma_advert_domain_text_width_fs).toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(this, R.dimen.uma_advert_ad_text_size_fs).toFloat())
                val padding = getDimen(this, R.dimen.uma_advert_domain_text_padding_bottom_fs).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, 0, padding)
            }

            // Play button sizing is the same in both fullscreen modes, so it lives in one helper.
            applyPlayButtonFullscreenSize()
        }

    }

    /**
     * Меняет параметры рекламного представления для полного экрана
     * горизонтальной ориентации
     */
    fun updateForFullscreenLandscape() {

        /**
         * Для полноэкранного режима в горизонтальной ориентации
         */
        with(binding) {
            (umaEndGuideline.layoutParams as? ConstraintLayout.LayoutParams)?.guideEnd =
                getDimen(umaEndGuideline, R.dimen.uma_guide_end_fs_land)

            (umaBottomGuideline.layoutParams as? ConstraintLayout.LayoutParams)?.guideEnd =
                getDimen(umaBottomGuideline, R.dimen.uma_guide_bottom_fs_land).toInt()

            // These are the same steps as the fullscreen mode with landscape dimensions, except
            // that the through layout and the fullscreen icon also get an end margin.
            with(umaThroughLayout) {
                val padding = getDimen(this, R.dimen.uma_through_padding_fs_land).toInt()
                setPadding(padding, 0, padding, 0)
                umaThroughText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimen(this, R.dimen.uma_through_text_size_fs_land).toFloat()
                )
                umaThroughImage.layoutParams.height = getDimen(this, R.dimen.uma_through_image_height_fs_land).toInt()
                umaThroughImage.layoutParams.width = getDimen(this, R.dimen.uma_through_image_width_fs_land).toInt()
                layoutParams.height = getDimen(this, R.dimen.uma_through_layout_height_fs_land).toInt()
                val margin = getDimen(this, R.dimen.uma_through_margin_top_fs_land).toInt()
                // Only this mode sets an end margin here; the other modes pass 0 and so remove it.
                val marginEnd = getDimen(this, R.dimen.uma_through_margin_end_fs_land).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, margin, marginEnd, 0)
            }

            /**
             * Иконка полноэкранного режима в плеере
             */
            with(umaFullscreenImage) {
                val widthAndHeightSize = getDimen(this, R.dimen.uma_advert_fullscreen_image_size_fs_land).toInt()
                // Landscape uses its own exit icon, a different drawable from the portrait
                // fullscreen one.
                setImageResource(R.drawable.uma_ic_exit_full_screen_fs_land)
                layoutParams.width = widthAndHeightSize
                layoutParams.height = widthAndHeightSize
                // The end margin is set only in landscape; the bottom margin again reuses the mute
                // icon's landscape dimension, so both icons share it.
                val marginEnd = getDimen(this, R.dimen.uma_advert_fullscreen_margin_end_fs_land).toInt()
                val bottom = getDimen(this, R.dimen.uma_advert_mute_margin_bottom_fs_land).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, marginEnd, bottom)
            }

            /**
             * Иконка звука в плеере
             */
            with(umaMuteImage) {
                // Mute icon with the landscape size and margins; start and top margins are reset
                // to 0.
                val widthAndHeight = getDimen(this, R.dimen.uma_advert_mute_image_size_fs_land).toInt()
                layoutParams.width = widthAndHeight
                layoutParams.height = widthAndHeight
                val end = getDimen(this, R.dimen.uma_advert_mute_margin_end_fs_land).toInt()
                val bottom = getDimen(this, R.dimen.uma_advert_mute_margin_bottom_fs_land).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, end, bottom)
            }

            // Ad label with the landscape text size and bottom margin.
            with(umaAdText) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(this, R.dimen.uma_advert_ad_text_size_fs_land).toFloat())
                val padding = getDimen(this, R.dimen.uma_advert_ad_text_padding_bottom_fs_land).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, 0, padding)
            }

            // The pass-through text follows the landscape ad text size.
            with(umaPassThroughText) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(this, R.dimen.uma_advert_ad_text_size_fs_land).toFloat())
            }

            /**
             * Текст с доменом
             */
            with(umaAdDomain) {
                // The width comes from the fullscreen dimension shared with portrait fullscreen,
                // while the text size and margin use landscape values.
                setWidth(getDimen(this, R.dimen.uma_advert_domain_text_width_fs).toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(this, R.dimen.uma_advert_ad_text_size_fs_land).toFloat())
                val margin = getDimen(this, R.dimen.uma_advert_domain_text_padding_bottom_fs_land).toInt()

                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, 0, margin)
            }

            // Same play button sizes as portrait fullscreen.
            applyPlayButtonFullscreenSize()
        }

    }

    /**
     * Меняет параметры рекламного представления для обычного режима
     */
    fun updateForUsualScreen() {

        /**
         * Для обычной видимости
         */
        with(binding) {
            (umaEndGuideline.layoutParams as? ConstraintLayout.LayoutParams)?.guideEnd =
                getDimen(umaEndGuideline, R.dimen.uma_guide_end)

            (umaBottomGuideline.layoutParams as? ConstraintLayout.LayoutParams)?.guideEnd =
                getDimen(umaBottomGuideline, R.dimen.uma_guide_bottom).toInt()

            // Ordinary mode writes back every property the fullscreen methods change, so calling
            // it after either of them restores the ordinary look.
            with(umaThroughLayout) {
                val padding = getDimen(this, R.dimen.uma_through_padding).toInt()
                setPadding(padding, 0, padding, 0)
                umaThroughText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimen(this, R.dimen.uma_through_text_size).toFloat()
                )
                umaThroughImage.layoutParams.height = getDimen(this, R.dimen.uma_through_image_height).toInt()
                umaThroughImage.layoutParams.width = getDimen(this, R.dimen.uma_through_image_width).toInt()
                layoutParams.height = getDimen(this, R.dimen.uma_through_layout_height).toInt()
                // Passing 0 for the end margin removes any end margin left by the landscape mode.
                val margin = getDimen(this, R.dimen.uma_through_margin_top).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, margin, 0, 0)
            }

            /**
             * Иконка полноэкранного режима в плеере
             */
            with(umaFullscreenImage) {
                val widthAndHeightOfImage = getDimen(this, R.dimen.uma_advert_fullscreen_image_size).toInt()
                // Restores the enter icon that either fullscreen mode replaced.
                setImageResource(R.drawable.uma_ic_fullscreen_enter_usual)
                layoutParams.width = widthAndHeightOfImage
                layoutParams.height = widthAndHeightOfImage
                // The bottom margin is shared with the mute icon, as in the fullscreen modes, and
                // the end margin is reset to 0.
                val bottom = getDimen(this, R.dimen.uma_advert_mute_margin_bottom).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, 0, bottom)
            }

            /**
             * Иконка звука в плеере
             */
            with(umaMuteImage) {
                // Mute icon back to its ordinary square size and margins.
                val widthAndHeight = getDimen(this, R.dimen.uma_advert_mute_image_size).toInt()
                layoutParams.width = widthAndHeight
                layoutParams.height = widthAndHeight
                val end = getDimen(this, R.dimen.uma_advert_mute_margin_end).toInt()
                val bottom = getDimen(this, R.dimen.uma_advert_mute_margin_bottom).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, end, bottom)
            }

            // In this mode the ad label's bottom value comes from a margin dimension.
            with(umaAdText) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(this, R.dimen.uma_advert_ad_text_size).toFloat())
                val margin = getDimen(this, R.dimen.uma_advert_ad_text_margin_bottom).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, 0, margin)
            }

            // Ordinary text size, kept equal to the ad label's.
            with(umaPassThroughText) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(this, R.dimen.uma_advert_ad_text_size).toFloat())
            }

            /**
             * Текст с доменом
             */
            with(umaAdDomain) {
                // Ordinary fixed width for the domain text; its bottom margin comes from a general
                // advert margin dimension.
                setWidth(getDimen(this, R.dimen.uma_advert_domain_text_width).toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(this, R.dimen.uma_advert_ad_text_size).toFloat())
                val margin = getDimen(this, R.dimen.uma_advert_margin_bottom).toInt()
                (layoutParams as? MarginLayoutParams)?.setMargins(0, 0, 0, margin)
            }

            // Play button sizes are set inline with the ordinary dimensions, as the counterpart of
            // applyPlayButtonFullscreenSize; without this, the fullscreen sizes would remain after
            // leaving fullscreen.
            with(umaPlayBackView) {
                val widthAndHeightPlayButtonSize = getDimen(this, R.dimen.uma_advert_play_button_back_size).toInt()
                layoutParams.width = widthAndHeightPlayButtonSize
                layoutParams.height = widthAndHeightPlayButtonSize
            }
            // The play image has separate width and height dimensions, so unlike its background it
            // need not be square.
            with(umaPlayImage) {
                layoutParams.width = getDimen(this, R.dimen.uma_advert_play_image_width).toInt()
                layoutParams.height = getDimen(this, R.dimen.uma_advert_play_image_height).toInt()
            }
        }
    }

    /**
     * Задаёт размеры кнопки воспроизведения для полноэкранных режимов
     */
    private fun applyPlayButtonFullscreenSize() = with(binding) {
        // The play button background is square: one fullscreen dimension sets both sides.
        with(umaPlayBackView) {
            val widthAndHeight = getDimen(this, R.dimen.uma_advert_play_button_back_size_fs).toInt()
            layoutParams.width = widthAndHeight
            layoutParams.height = widthAndHeight
        }

        // The play image takes its width and height from two separate fullscreen dimensions.
        with(umaPlayImage) {
            layoutParams.width = getDimen(this, R.dimen.uma_advert_play_image_width_fs).toInt()
            layoutParams.height = getDimen(this, R.dimen.uma_advert_play_image_height_fs).toInt()
        }
    }
}
