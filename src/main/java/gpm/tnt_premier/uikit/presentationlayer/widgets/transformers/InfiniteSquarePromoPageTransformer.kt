/*
 * Moves and shrinks ViewPager2 pages so the centre page is full size and on top, neighbours shrink
 * linearly with their position, and pages beyond them keep the smallest size. The scale step and
 * spacing are read from dimension resources on every call. A page outside a ViewPager2 is only
 * logged and left as it is.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets.transformers

import android.content.res.Configuration
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import gpm.tnt_premier.uikit.R

import one.premier.logger.DummyLog
import one.premier.logger.Logger

import kotlin.math.abs

class InfiniteSquarePromoPageTransformer : ViewPager2.PageTransformer {

        /**
         * Смещает и масштабирует страницы ViewPager2.
         *
         * В альбомной ориентации страницы за пределами [-1;1] смещаются линейно,
         * продолжая шаг между соседней страницей и следующей за ней.
         */
        override fun transformPage(page: View, position: Float) {
            val recyclerView = page.parent // Внутренний RecyclerView ViewPager
            val parentViewPager = recyclerView.parent // Сам ViewPager
            // The expected parents are the pager's inner RecyclerView and the ViewPager2 itself.
            if (recyclerView !is RecyclerView || parentViewPager !is ViewPager2) {
                val error = IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.")
                logger.error(error)
                return
            }

            val resources = parentViewPager.context.resources

            val typedValue = TypedValue()
            // Resolves the dimension as a raw float, not pixels, for use as the scale step.
            resources.getValue(R.dimen.promo_scale_factor, typedValue, true)
            val scaleFactor = typedValue.float

            val space = resources.getDimension(R.dimen.promo_space)

            val pageTranslationX = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (abs(position) <= 1) {
                    // когда листаем соседнюю страницу вблизи
                    calculateTranslation(parentViewPager, position, scaleFactor, space)
                } else {
                    // когда листаем страницу далеко
                    val centerTranslationX = calculateTranslation(parentViewPager, position = Math.signum(position), scaleFactor, space)
                    // For positions beyond one, the page follows the line through the neighbour
                    // translation c at ±1 and sideTranslationX at ±2; for position 1.5 the result
                    // is c + (side - c) * 0.5.
                    val sideTranslationX = (parentViewPager.height * (1 - scaleFactor) - parentViewPager.width + space) * Math.signum(position) + centerTranslationX
                    val translationX = 2 * centerTranslationX - sideTranslationX
                    val last = translationX + (sideTranslationX - centerTranslationX) * Math.signum(position) * position
                    last
                }
            } else {
                calculateTranslation(parentViewPager, position, scaleFactor, space)
            }

            // страницы за пределами [-1;1] не уменьшаются сильнее
            val scaleFactorCurrent = if (abs(position) < 1) 1 - abs(position) * scaleFactor else 1 - scaleFactor

            // Negative elevation grows with distance, so the centre page is drawn above the
            // others.
            val pageOffsetZ = -abs(position)

            page.apply {
                // Смещение страницы влево или вправо
                translationX = pageTranslationX
                // Линейное изменение масштаба
                scaleX = scaleFactorCurrent
                scaleY = scaleFactorCurrent
                // Устанавливаем Z, чтобы центральная страница была выше остальных
                elevation = pageOffsetZ
            }
        }

        /**
         * Linear in position. Example: width 1000, height 500, scale 0.2, space 20 gives (500 -
         * 1200) / 2 - 250 * 0.8 + 20 = -530 per position.
         */
        private fun calculateTranslation(parentViewPager: ViewPager2, position: Float, scaleFactor: Float, space: Float): Float =
            ((parentViewPager.height - (1 + scaleFactor) * parentViewPager.width) / 2 - (parentViewPager.width - parentViewPager.height) / 2 * (1 - scaleFactor) + space) * position

        private companion object {

            const val TAG = "CenterPageTransformer"

            /**
             * Logger named by TAG, used only when the parent check fails.
             */
            private val logger: DummyLog = Logger.createLogger(TAG)
        }
    }
