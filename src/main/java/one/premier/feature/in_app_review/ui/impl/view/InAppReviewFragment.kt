package one.premier.feature.in_app_review.ui.impl.view

import android.os.Bundle
import androidx.compose.runtime.Composable
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import kotlin.Lazy
import one.premier.base.composekit.presentationlayer.AbstractComposeFragment
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.ui.impl.logger
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

/**
 * Фрагмент для отображения компонента InAppReview.
 *
 * **Жизненный Цикл:**
 * - Сервис InAppReviewFeature получается из Koin лениво, при первом обращении.
 * - При закрытии через [dismiss] он сбрасывает состояние сервиса и закрывается с помощью
 *   navigator.closeModalFragment.
 * - При паузе фрагмента он очищает текущий фокус, чтобы убрать выделение со всех элементов.
 *
 * **Методы:**
 * - [Content]: Отображает композицию InAppReviewUi.
 * - [dismiss]: Закрывает фрагмент и сбрасывает состояние [InAppReviewFeature].
 * - [onPause]: Очищает фокус, когда фрагмент ставится на паузу.
 */
public class InAppReviewFragment public constructor() : AbstractComposeFragment() {

    /**
     * Resolved from Koin only on first access, in dismiss, so a missing definition fails there
     * rather than when the fragment is created.
     */
    private val featureLazy: Lazy<InAppReviewFeature> =
        KoinJavaComponent.getKoin().inject(mode = KoinPlatformTools.defaultLazyMode())

    @Composable
    override fun Content(bundle: Bundle?) {
        InAppReviewUi()
    }

    /**
     * Закрывает фрагмент и сбрасывает состояние [InAppReviewFeature].
     *
     * Этот метод сбрасывает состояние InAppReviewFeature и закрывает
     * модальный фрагмент с помощью Navigator, если он доступен.
     */
    public fun dismiss() {
        logger.debug("dismiss")
        // The feature is reset before closing, so its state is cleared even when navigator is null
        // and the fragment stays open.
        featureLazy.value.reset()
        navigator?.closeModalFragment(fragment = this)
    }

    /**
     * Вызывается, когда фрагмент ставится на паузу.
     * Этот метод очищает текущий фокус, чтобы убрать выделение со всех элементов.
     */
    override fun onPause() {
        super.onPause()
        // Clears whatever view holds focus in the host activity, not only views of this fragment;
        // a detached fragment skips this.
        activity?.let { hostActivity ->
            hostActivity.currentFocus?.let { view ->
                view.clearFocus()
            }
        }
    }

    public companion object {
        /**
         * runWithInAppReviewDialog looks the fragment up by this tag.
         */
        public const val TAG: String = "InAppReviewFragment"

        /**
         * Создает новый экземпляр [InAppReviewFragment].
         *
         * @return Новый экземпляр [InAppReviewFragment].
         */
        public fun newInstance(): InAppReviewFragment {
            // No arguments are set; Content ignores the bundle and takes all state from the view
            // model.
            return InAppReviewFragment()
        }
    }
}

/**
 * Расширение для [AbstractNavigator], позволяющее выполнить действие с инстансом [InAppReviewFragment].
 *
 * @param action Лямбда, вызываемая с найденным `InAppReviewFragment`.
 */
public fun AbstractNavigator.runWithInAppReviewDialog(action: InAppReviewFragment.() -> Unit) {
    runWithFragmentByTag<InAppReviewFragment>(tag = InAppReviewFragment.TAG) {
        action.invoke(this)
    }
}
