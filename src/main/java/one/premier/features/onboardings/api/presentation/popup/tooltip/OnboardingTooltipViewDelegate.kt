package one.premier.features.onboardings.api.presentation.popup.tooltip

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import one.premier.ui_core.tooltip.custom.TooltipViewDelegate

/**
 * This is a percent (90 out of 100), not a 0..1 fraction.
 */
const val ANCHOR_VIEW_VISIBILITY_PERCENT = 90

/**
 * Every page-level call takes the same pageControl string to address one screen's tooltips.
 * getViewOnScreen may return null, and updateTooltipDataOnViewLayout accepts a null view.
 */
interface OnboardingTooltipViewDelegate: TooltipViewDelegate {

    /**
     * Инициализация онбординга
     * на старте пользователя в приложении.
     */
    fun initOnboardingTooltip(
        activity: FragmentActivity
    )

    /**
     * Показ отложенных подсказок
     * для [pageControl] после
     * расположения элементов на экране
     */
    fun showPendingTooltipsWhenPositioned(
        pageControl: String,
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner
    )

    /**
     * Ищем View на экране
     * по пришедшему [resId]
     */
    fun getViewOnScreen(
        fragment: Fragment,
        pageControl: String,
        resId: Int,
    ): View?

    /**
     * Обновление данных о расположении
     * элемента [view] на экране
     */
    fun updateTooltipDataOnViewLayout(
        activity: FragmentActivity,
        pageControl: String,
        view: View?,
    )

    /**
     * Уничтожение подсказок
     * онбординга для [activity]
     */
    fun destroyOnboardingTooltip(
        activity: FragmentActivity
    )
}
