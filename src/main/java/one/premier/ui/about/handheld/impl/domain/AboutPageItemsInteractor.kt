/*
 * Turns app and user info into an ordered list of label/value entries, and joins such a list into
 * one block of text for copying. buildItems reads AppInfo and AboutUserInfoState once and emits a
 * fixed sequence of rows, leaving out user rows that have no value. buildClipboardText takes that
 * list and writes each entry as a "name: value" line. Both work only with TextResource values, so
 * no string is resolved to display text here.
 */
package one.premier.ui.about.handheld.impl.domain

import one.premier.shared.common.resources.TextResource
import one.premier.shared.common.resources.toTextResource
import one.premier.ui.about.handheld.impl.R
import one.premier.ui.about.screen.entity.AppInfo
import one.premier.ui.about.user.info.entity.AboutUserInfoState

class AboutPageItemsInteractor {

    fun buildClipboardText(items: List<AboutPageItem>): TextResource {
        // Returning early on an empty list is what keeps items.first() below from failing.
        if (items.isEmpty()) return TextResource.EMPTY

        val lineSeparator: String = System.lineSeparator()

        // The first entry seeds the result, and each later entry wraps it in a new format. Two
        // items give "%s%s%s" of ("%s: %s" of item one, separator, "%s: %s" of item two), so there
        // is no leading or trailing separator.
        var results = TextResource("%s: %s", items.first().name, items.first().value)
        for ((name: TextResource, value: TextResource) in items.drop(1)) {
            results = TextResource("%s%s%s", results, lineSeparator, TextResource("%s: %s", name, value))
        }

        return results
    }

    fun buildItems(
        appInfo: AppInfo,
        userInfoState: AboutUserInfoState,
    ): List<AboutPageItem> {
        // With name "Pixel" and id "abc" this gives "Pixel, abc". With only one of them set, that
        // one is used alone.
        val deviceTRes: TextResource =
            when {
                appInfo.deviceName.isNotEmpty() && appInfo.deviceId.isNotEmpty() -> {
                    TextResource("%s, %s", appInfo.deviceName, appInfo.deviceId)
                }
                else -> {
                    // If both are empty the device value is an empty string, but the device row is
                    // still added below.
                    val idOrName: String = appInfo.deviceName.ifEmpty { appInfo.deviceId }
                    idOrName.toTextResource()
                }
            }

        // The version name and version code are both passed as format arguments of one string
        // resource.
        val version: TextResource = TextResource(R.string.caption_setting_app_version, appInfo.appVersionName, appInfo.appVersionCode)

        val items: List<AboutPageItem> =
            buildList {
                add(
                    AboutPageItem(
                        name = TextResource(R.string.about_app_version),
                        value = version,
                    )
                )
                add(
                    AboutPageItem(
                        name = TextResource(R.string.about_app_os_version),
                        value = appInfo.versionOs.toTextResource(),
                    )
                )
                // The user name and pass media id rows are skipped when their strings are empty.
                userInfoState.userName.takeIf { it.isNotEmpty() }?.let { userName: String ->
                    add(
                        AboutPageItem(
                            name = TextResource(R.string.about_app_user),
                            value = userName.toTextResource(),
                        )
                    )
                }
                userInfoState.passMediaId.takeIf { it.isNotEmpty() }?.let { passMediaId: String ->
                    add(
                        AboutPageItem(
                            name = TextResource(R.string.about_app_pass_media_id),
                            value = passMediaId.toTextResource(),
                        )
                    )
                }
                // profileInfo is skipped only when it is null, so an empty string still adds a row
                // with an empty value.
                userInfoState.profileInfo?.let { profileInfo: String ->
                    add(
                        AboutPageItem(
                            name = TextResource(R.string.about_app_profile),
                            value = profileInfo.toTextResource(),
                        )
                    )
                }
                // This row and the rows after it are always added, whatever their values.
                add(
                    AboutPageItem(
                        name = TextResource(R.string.about_app_device),
                        value = deviceTRes,
                    )
                )
                add(
                    AboutPageItem(
                        name = TextResource(R.string.caption_setting_build_label),
                        value = appInfo.buildLabel.toTextResource(),
                    )
                )
                // The Boolean is written as the literal text "true" or "false" and is not
                // localized.
                add(
                    AboutPageItem(
                        name = TextResource(R.string.about_app_root),
                        value = appInfo.isDeviceRooted.toString().toTextResource(),
                    )
                )
                add(
                    AboutPageItem(
                        name = TextResource(R.string.about_app_ip),
                        value = appInfo.ipAddress.toTextResource(),
                    )
                )
            }

        return items
    }
}
