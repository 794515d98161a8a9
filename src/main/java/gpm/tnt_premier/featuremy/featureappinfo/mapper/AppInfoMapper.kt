/*
 * Turns an AppInfo into a mixed list of display rows: a title row, a labelled value row for each
 * non-empty field, and a closing developer-mode action row. Labels and the connection-type text
 * come from string resources. The list is typed as Any, so callers must tell rows apart by their
 * class.
 */
package gpm.tnt_premier.featuremy.featureappinfo.mapper

import appinfo.AppInfoActionItem
import appinfo.AppInfoTitleItem
import appinfo.AppInfoValueItem
import gpm.tnt_premier.domain.entity.appinfo.AppInfo
import gpm.tnt_premier.featuremy.R
import javax.inject.Inject
import network.NetworkTypeResources
import resources.AppResources

class AppInfoMapper @Inject constructor(
    private val resourceManager: AppResources
) {
    companion object {
        /**
         * Skips empty values so blank fields produce no row. The label is still resolved by the
         * caller before this check.
         */
        private fun addIfNotEmpty(value: String, label: String, list: ArrayList<Any>) {
            if (value.isNotEmpty()) {
                list.add(AppInfoValueItem(label, value))
            }
        }
    }

    fun buildInfoItems(appInfo: AppInfo): ArrayList<Any> = ArrayList<Any>().apply {
        // The network type is resolved to its resource title first, so it goes through the same
        // empty check as the other fields.
        val connectionType = resourceManager.getString(
            NetworkTypeResources.getTitleRes(appInfo.netWorkType)
        )

        add(AppInfoTitleItem(resourceManager.getString(R.string.premier_apps_info_title)))

        addIfNotEmpty(value = appInfo.userName, label = resourceManager.getString(R.string.premier_apps_account), list = this)
        addIfNotEmpty(value = appInfo.deviceName, label = resourceManager.getString(R.string.premier_apps_device), list = this)
        addIfNotEmpty(value = appInfo.codeVersion, label = resourceManager.getString(R.string.premier_password_cardapp_version), list = this)
        // A null build label adds nothing, and an empty one is skipped like any other field.
        appInfo.buildLabel?.let {
            addIfNotEmpty(value = it, label = resourceManager.getString(R.string.premier_password_cardapp_build), list = this)
        }
        addIfNotEmpty(value = appInfo.versionOs, label = resourceManager.getString(R.string.premier_input_code_android), list = this)
        addIfNotEmpty(value = connectionType, label = resourceManager.getString(R.string.premier_password_cardapp_type), list = this)
        addIfNotEmpty(value = appInfo.ipAddress, label = resourceManager.getString(R.string.premier_password_cardapp_ip), list = this)
        addIfNotEmpty(value = appInfo.county, label = resourceManager.getString(R.string.premier_password_cardapp_county), list = this)

        // Added unconditionally, so the list always ends with this action row, even when every
        // value is empty.
        add(AppInfoActionItem(resourceManager.getString(R.string.developer_mode)))
    }
}
