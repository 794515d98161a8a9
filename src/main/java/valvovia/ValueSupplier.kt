/*
 * Supplies one value per instance, picked by the caseIndex given at construction: preferences
 * storage, log message strings, new collections and objects, constant flags and sizes, keyboard
 * key maps, or the Koin instance. Each invoke recomputes its case, so the cases that construct
 * objects return a new instance on every call.
 */
package valvovia

import android.view.inputmethod.InputMethodManager

import androidx.activity.ImmLeaksCleaner
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.features.video.businesslayer.sources.ProfileHistoryPagingSource

import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage
import io.ktor.util.Attributes
import io.ktor.util.date.GMTDate
import io.ktor.util.debug.IntellijIdeaDebugDetector

import one.premier.base.storage.datalayer.PreferencesStorageType
import one.premier.base.storage.datalayer.StorageFactory
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewFragment
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardLayout

import org.koin.mp.KoinPlatform

/**
 * Возвращает значение, выбранное по индексу [caseIndex].
 */
class ValueSupplier(
    val caseIndex: Int
) : Function0<Any> {

    /**
     * Indexes above 28 and negative indexes fall through to else, which returns the Koin instance
     * just as case 28 does.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            // Opens the secure preferences storage with the user-data accessor.
            0 -> StorageFactory.get(
                PreferencesStorageType.SecurePreferencesStorage,
                PreferencesStorageType.SecurePreferencesStorage.Accessors.USER_DATA_PREFS
            )
            1 -> "HandlePlayerErrorDelegate::handleError Skip Promo"
            2 -> "HandleErrorActionDelegate::handleRequirementsError"
            3 -> "HandlePlayerErrorDelegate::handleError"
            4 -> Unit
            5 -> "Trying to prepare playback for the header player while the main player is running"
            6 -> "Trying to launch a video in the header player while the main player is running"
            7 -> ProfileHistoryPagingSource()
            8 -> GMTDate()
            9 -> UnlimitedCacheStorage()
            10 -> Attributes(true)
            // Cases 11 and 12 each give a new, empty ArrayList on every call.
            11 -> ArrayList<Any>()
            12 -> ArrayList<Any>()
            13 -> LinkedHashMap<Any, Any>()
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> {
                // Looks up three private InputMethodManager fields through reflection and makes
                // them accessible; if any lookup throws NoSuchFieldException, the
                // failed-initialization cleaner is returned instead.
                try {
                    val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
                    servedViewField.isAccessible = true

                    val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
                    nextServedViewField.isAccessible = true

                    val viewField = InputMethodManager::class.java.getDeclaredField("mH")
                    viewField.isAccessible = true

                    // Argument order matters: the mH field comes first, then the served-view and
                    // next-served-view fields.
                    ImmLeaksCleaner.ValidCleaner(viewField, servedViewField, nextServedViewField)
                } catch (_: NoSuchFieldException) {
                    ImmLeaksCleaner.FailedInitialization
                }
            }
            18 -> InAppReviewFragment.Companion.newInstance()
            // Case 19 yields a boxed Long zero, not an Int.
            19 -> 0L
            20 -> "Trying to initialize the header player while the main player is running"
            21 -> "Trying to play a trailer while the main player is running"
            22 -> IntellijIdeaDebugDetector.a()
            23 -> true
            24 -> true
            // Returned as a Dp value, boxed because the result type is Any.
            25 -> 48.dp
            26 -> KeyboardLayout.Companion.mapToKeys(KeyboardLayout.primaryLayout)
            27 -> KeyboardLayout.Companion.mapToKeys(KeyboardLayout.secondaryLayout)
            28 -> KoinPlatform.getKoin()
            else -> KoinPlatform.getKoin()
        }
    }
}
