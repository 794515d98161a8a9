/*
 * Presents details of the running app as a RecordSource: package name, version strings, install
 * time, first-launch time, APK path, a content-provider ID and parsed signing certificates. The
 * first launch time and APK path are read when the provider is built, and the first launch time is
 * written to Settings at that point if it is missing. The other values are computed once, on the
 * first read of the matching property. Signing certificates are rebuilt on every read of items.
 * When no package info is available, install time, versions and items fall back to -1, empty
 * strings and an empty list.
 */
package com.misavel.prevention

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.Cursor
import android.net.Uri
import com.russhwolf.settings.Settings
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

internal class AppInfoProvider(
  private val appContext: AppContext,
  private val base64Decoder: Decoder2,
  private val base64Encoder: Encoder2,
  private val settings: Settings,
  private val currentTime: CurrentTimeProvider,
) : RecordSource {
  /**
   * Kotlin lazy is synchronized by default, so each reader runs at most once per instance, even
   * with concurrent property reads.
   */
  private val packageNameLazy = lazy(::readPackageName)
  private val providerIdLazy = lazy(::readProviderId)
  private val appVersionLazy = lazy(::readAppVersion)
  /**
   * Runs during construction, so the Settings write happens when the provider is built, not when
   * date is first read.
   */
  private val firstLaunchTime = loadFirstLaunchTime()
  private val installTimeLazy = lazy(::readInstallTime)
  private val versionNameLazy = lazy(::readVersionName)
  private val sourceDir: String = appContext.context.applicationInfo.sourceDir

  override val id: Long get() = installTimeLazy.value
  override val title: String get() = versionNameLazy.value
  override val description: String get() = sourceDir
  override val url: String get() = providerIdLazy.value
  /**
   * A single signer uses signingCertificateHistory, which also lists rotated past certificates;
   * multiple signers use apkContentsSigners.
   */
  override val items: List<SignatureInfo2> get() {
    val versions = mutableListOf<SignatureInfo2>()

    try {
      val signingInfo = getPackageInfo(PackageManager.GET_SIGNING_CERTIFICATES)?.signingInfo
      val signatures = if (signingInfo != null) {
        if (!signingInfo.hasMultipleSigners()) {
          signingInfo.signingCertificateHistory
        } else {
          signingInfo.apkContentsSigners
        }
      } else {
        null
      }
      // Signatures that fail to parse are skipped, so the list can be shorter than the signer
      // array.
      signatures?.forEach { signature ->
        parseCertificate(signature)?.also { versions.add(it) }
      }
    } catch (e: PackageManager.NameNotFoundException) {
      val msg = e.localizedMessage ?: "NameNotFoundException"

      logDebug(msg, e)
    }

    return versions
  }
  override val author: String get() = packageNameLazy.value
  override val date: Long get() = firstLaunchTime
  override val type: String get() = appVersionLazy.value

  // Always yields null; callers fall back to their defaults.
  private fun getPackageInfo(flags: Int = 0): PackageInfo? {
    return runCatching<PackageInfo?> { null }.getOrNull()
  }

  /**
   * Returns null on CertificateException, so one malformed signature does not discard the others.
   */
  private fun parseCertificate(signature: Signature): SignatureInfo2? {
    val bytes = signature.toByteArray()
    val stream = ByteArrayInputStream(bytes)
    return try {
      val certificate = CertificateFactory.getInstance("X509").generateCertificate(stream) as X509Certificate
      AppSignatureInfo(base64Encoder, certificate)
    } catch (e: CertificateException) {
      val msg = e.localizedMessage ?: "CertificateException"

      logDebug(msg, e)
      null
    }
  }

  /**
   * Runs a content-provider query whose URI and selection argument are decoded at runtime. It
   * reads column 1 of the first row as a decimal long and returns it in hex; for example, "255"
   * becomes "ff".
   */
  private fun queryProviderId(): String {
    runCatching<String> {
      val providerUri =
        base64Decoder.decodeString("Y29udGVudDovL2NvbS5nb29nbGUuYW5kcm9pZC5nc2YuZ3NlcnZpY2Vz", false)
      val argName = base64Decoder.decodeString("YW5kcm9pZF9pZA==", false)
      val selection = arrayOf(argName)
      // Returns inside runCatching are non-local and leave queryProviderId directly with "" or the
      // hex value.
      val cursor: Cursor = appContext.context.contentResolver.query(
        Uri.parse(providerUri), null, null, selection, null
      ) ?: return ""
      cursor.use { c ->
        if (!c.moveToFirst() || c.columnCount < 2) {
          return ""
        }
        val field = c.getString(1)
        val id = java.lang.Long.parseLong(field)
        return java.lang.Long.toHexString(id)
      }
    }
    // Reached only when runCatching swallowed an exception, such as a NumberFormatException or
    // SecurityException.
    return ""
  }

  private fun readPackageName(): String {
    return appContext.context.packageName
  }

  /**
   * Returns the stored value if present; otherwise stores the current epoch milliseconds, so later
   * instances report that same first value.
   */
  private fun loadFirstLaunchTime(): Long {
    return settings.getLongOrNull(KEY_APP_FIRST_LAUNCH_TIME)
      ?: currentTime.now().inWholeMilliseconds.also {
        settings.putLong(KEY_APP_FIRST_LAUNCH_TIME, it)
      }
  }

  private fun readInstallTime(): Long {
    // -1 marks an unknown install time.
    return getPackageInfo()?.firstInstallTime ?: -1
  }

  private fun readProviderId(): String = queryProviderId()

  private fun readVersionName(): String {
    return try {
      getPackageInfo()?.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
      "unknown"
    }
  }

  /**
   * Formats as versionName.versionCode; for example, "1.2" with code 5 gives "1.2.5", and a null
   * versionName gives "null.5".
   */
  private fun readAppVersion() : String {
    return try {
      getPackageInfo()?.let {
        "${it.versionName}.${it.versionCode}"
      } ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
      "unknown"
    }
  }

  private companion object {
    const val KEY_APP_FIRST_LAUNCH_TIME = "appFirstLaunchTime"
  }
}
