/*
 * Copies android.os.Build and Build.VERSION fields into non-null strings once, on first access of
 * the object, with an empty string in place of null. The SoC manufacturer, SoC model, SKU and ODM
 * SKU fields are read only on API level S or later, without a null fallback; older releases get an
 * empty string.
 */
package com.misavel.prevention

import android.os.Build

internal object DeviceBuildInfo {
    /**
     * Read once and shared by the four API-level checks below.
     */
    private val sdkInt = Build.VERSION.SDK_INT

    val bootloader: String = Build.BOOTLOADER ?: ""
    val brand: String = Build.BRAND ?: ""
    val tags: String = Build.TAGS ?: ""
    val type: String = Build.TYPE ?: ""
    val fingerprint: String = Build.FINGERPRINT ?: ""
    val id: String = Build.ID ?: ""
    val product: String = Build.PRODUCT ?: ""
    val display: String = Build.DISPLAY ?: ""
    val manufacturer: String = Build.MANUFACTURER ?: ""
    val socManufacturer: String = if (sdkInt >= Build.VERSION_CODES.S) Build.SOC_MANUFACTURER else ""
    val device: String = Build.DEVICE ?: ""
    val board: String = Build.BOARD ?: ""
    val model: String = Build.MODEL ?: ""
    val socModel: String = if (sdkInt >= Build.VERSION_CODES.S) Build.SOC_MODEL else ""
    val sku: String = if (sdkInt >= Build.VERSION_CODES.S) Build.SKU else ""
    val odmSku: String = if (sdkInt >= Build.VERSION_CODES.S) Build.ODM_SKU else ""
    val hardware: String = Build.HARDWARE ?: ""

    val codename: String = Build.VERSION.CODENAME ?: ""
    val release: String = Build.VERSION.RELEASE ?: ""
    val incremental: String = Build.VERSION.INCREMENTAL ?: ""
}
