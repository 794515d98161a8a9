package gpm.tnt_premier.uikit.presentationlayer.widgets.transformers

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

/**
 * Трансформер отображения страниц ViewPager2, который создаёт эффект перелистывания с центрированием и масштабированием.
 *
 * Алгоритм работы:
 * - При изменении позиции страницы рассчитывается смещение (translationX)
 *   с учётом ширины и высоты ViewPager2.
 * - Применяется линейное масштабирование (scale) страниц, чтобы основная страница выглядела крупнее.
 * - В зависимости от ориентации экрана (портретной или альбомной) применяется разный расчёт смещения:
 *     - В портретной ориентации на планшете (isTablet = true) смещение считается от масштабированной
 *       высоты ViewPager2 с перекрытием соседних страниц.
 *     - В альбомной ориентации страницы за пределами [-1;1] смещаются с учётом ширины ViewPager2 и отступа.
 *
 * @property isTablet true, если трансформер используется на планшете.
 */
class CenterPageTransformer(val isTablet: Boolean = false) : ViewPager2.PageTransformer {

    /**
     * Применяет анимацию перелистывания ViewPager2, масштабируя и смещая страницы.
     *
     * @param page Текущая страница, к которой применяется трансформер.
     * @param position Позиция страницы относительно центра (-1f, 0f, 1f и т.д.).
     * @throws IllegalStateException Если родительская структура страницы не соответствует ожидаемым типам.
     */
    override fun transformPage(page: View, position: Float) {
        val recyclerView = page.parent // Внутренний RecyclerView ViewPager2
        val parentViewPager = recyclerView.parent // Сам ViewPager2

        // Pages outside a ViewPager2 throw rather than being skipped.
        if (recyclerView !is RecyclerView || parentViewPager !is ViewPager2) {
            throw IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.")
        }

        // Example landscape with width 1000 and height 400: neighbours shift by -660 px per unit
        // of position.
        val pageTranslationX = if (parentViewPager.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (abs(position) <= 1) {
                // когда листаем соседнюю страницу вблизи
                -((parentViewPager.width - parentViewPager.height) * POSITION_MULTIPLIER) * position
            } else {
                // страницы дальше соседних
                val farOffset = parentViewPager.width * WIDTH_RATIO + parentViewPager.height / SCALE_FACTOR +
                    Resources.getSystem().displayMetrics.density * MARGIN_DP
                // Far pages continue from the near value at |position| 1 and add nearOffset -
                // farOffset per page. With width 1000, height 400 and density 2, farOffset is 1632
                // and nearOffset is 660, so position 1 gives -660 and position 2 gives -1632.
                val nearOffset = (parentViewPager.width - parentViewPager.height) * POSITION_MULTIPLIER
                (nearOffset - farOffset) * position + (2 * nearOffset - farOffset) * -Math.signum(position)
            }
        } else {
            // Example tablet with width 800 and height 600: 225 + 400 - 90 = 535, so each page
            // step moves -535 px.
            val centerOffset: Float = if (isTablet) {
                // половина масштабированной страницы и половина ViewPager2 за вычетом перекрытия
                -(parentViewPager.height * PORTRAIT_ITEM_SCALE / 2 + parentViewPager.width / 2 - parentViewPager.height * PORTRAIT_ITEM_SCALE * PORTRAIT_ITEM_OVERLAP)
            } else {
                -CENTER_OFFSET_MULTIPLIER * (parentViewPager.width - parentViewPager.height)
            }

            centerOffset * position
        }

        // Линейное уменьшение
        val scaleFactor = 1 - SCALE_REDUCTION_FACTOR * abs(position)

        val pageOffsetZ = -abs(position)

        // Neighbours at position ±1 are drawn at 0.75 scale, and the scale reaches 0 at |position|
        // 4.
        page.apply {
            // Смещение страницы влево или вправо
            translationX = pageTranslationX
            // Линейное изменение масштаба
            scaleX = scaleFactor
            scaleY = scaleFactor
            // Устанавливаем Z, чтобы центральная страница была выше остальных
            elevation = pageOffsetZ
        }
    }

    private companion object {

        // Коэффициент, регулирующий смещение страниц при альбомной ориентации.
        const val POSITION_MULTIPLIER = 1.1f

        // Коэффициент смещения страниц в портретной ориентации, если это не планшет.
        const val CENTER_OFFSET_MULTIPLIER = 1.1f

        // Масштаб страниц в портретной ориентации на планшете.
        const val PORTRAIT_ITEM_SCALE = 0.75f
        // Доля ширины ViewPager2 в смещении дальних страниц.
        const val WIDTH_RATIO = 1.5f
        // Делитель высоты ViewPager2 в смещении дальних страниц.
        const val SCALE_FACTOR = 4f
        // Отступ в dp в смещении дальних страниц.
        const val MARGIN_DP = 16f
        // Фактор для определения степени уменьшения масштаба.
        const val SCALE_REDUCTION_FACTOR = 0.25f
        // Коэффициент перекрытия предыдущих и следующих страниц в портретной ориентации.
        const val PORTRAIT_ITEM_OVERLAP = 0.2f
    }
}
