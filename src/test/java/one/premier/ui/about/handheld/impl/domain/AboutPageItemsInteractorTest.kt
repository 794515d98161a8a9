package one.premier.ui.about.handheld.impl.domain

import android.content.Context
import one.premier.shared.common.resources.TextResource
import one.premier.shared.common.resources.toTextResource
import one.premier.ui.about.handheld.impl.R
import one.premier.ui.about.screen.entity.AppInfo
import one.premier.ui.about.user.info.entity.AboutUserInfoState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rows of the settings' About page and the text it copies to the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
class AboutPageItemsInteractorTest {

    private val interactor = AboutPageItemsInteractor()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun appInfo(deviceName: String = "Pixel", deviceId: String = "dev-1") = AppInfo(
        appVersionName = "3.4.2", appVersionCode = 342, versionOs = "15", ipAddress = "ip", localTime = "12:00",
        deviceId = deviceId, deviceName = deviceName, deviceModel = "model", isDeviceRooted = false, buildLabel = "b1",
    )

    private fun rows(user: AboutUserInfoState, app: AppInfo = appInfo()) = interactor.buildItems(app, user)

    @Test
    fun userRowsAppearOnlyForWhatIsKnown() {
        val full = rows(AboutUserInfoState(userName = "Ann", passMediaId = "pm-1", profileInfo = "Kids"))
        assertEquals(
            listOf(R.string.about_app_version, R.string.about_app_os_version, R.string.about_app_user, R.string.about_app_pass_media_id,
                R.string.about_app_profile, R.string.about_app_device, R.string.caption_setting_build_label, R.string.about_app_root, R.string.about_app_ip,
            ).map { TextResource(it) },
            full.map { it.name },
        )

        val signedOut = rows(AboutUserInfoState())
        assertEquals(listOf(R.string.about_app_version, R.string.about_app_os_version, R.string.about_app_device).map { TextResource(it) }, signedOut.take(3).map { it.name })
        // An empty profile title still gets its row; only an unknown one is left out.
        assertEquals(TextResource(R.string.about_app_profile), rows(AboutUserInfoState(profileInfo = "")).map { it.name }[2])
    }

    @Test
    fun theDeviceRowShowsNameAndIdOrWhicheverIsKnown() {
        fun device(app: AppInfo) = rows(AboutUserInfoState(), app).first { it.name == TextResource(R.string.about_app_device) }.value.toString(context)
        assertEquals("Pixel, dev-1", device(appInfo()))
        assertEquals("dev-1", device(appInfo(deviceName = "")))
        assertEquals("Pixel", device(appInfo(deviceId = "")))
    }

    @Test
    fun theClipboardTextHasOneLinePerRow() {
        val items = listOf(AboutPageItem("A".toTextResource(), "1".toTextResource()), AboutPageItem("B".toTextResource(), "2".toTextResource()))
        assertEquals("A: 1" + System.lineSeparator() + "B: 2", interactor.buildClipboardText(items).toString(context))
        assertSame(TextResource.EMPTY, interactor.buildClipboardText(emptyList()))
    }
}
