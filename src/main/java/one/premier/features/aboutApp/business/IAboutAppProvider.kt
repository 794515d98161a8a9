/*
 * Contract for producing an AppInfo snapshot; getAppInfo may suspend.
 */
package one.premier.features.aboutApp.business

import one.premier.features.aboutApp.data.AppInfo

interface IAboutAppProvider {
    suspend fun getAppInfo(): AppInfo
}
