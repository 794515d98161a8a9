package ru.renritec.adsdk.api.ui

import android.content.Context
import androidx.annotation.MainThread
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.adsdk.api.ui.model.MrcEvent
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo

public interface AdSdkUiApi {

    /**
     * A StateFlow always holds a current value; it is null while no ad is playing.
     */
    public val playingAdInfoFlow: StateFlow<PlayingAdInfo?>

    /**
     * Время до запуска рекламного ролика в миллисекундах.
     * Если рекламная пауза не запланирована, в этом потоке хранится значение null
     */
    public val adWillStartAfterMsFlow: StateFlow<Long?>

    /**
     * The parameter is typed Context despite its name and must be passed on the main thread.
     */
    @MainThread
    public fun onAdClicked(activity: Context)

    @MainThread
    public fun onAdSkipClicked()

    /**
     * Callback для информирования о том что показ плеера свернут
     */
    @MainThread
    public fun onAdViewCollapsed()

    /**
     * Callback для информирования о том что показ плеера развернут
     */
    @MainThread
    public fun onAdViewExpanded()

    @MainThread
    public fun onMrcEventReceived(mrcEvent: MrcEvent)

}
