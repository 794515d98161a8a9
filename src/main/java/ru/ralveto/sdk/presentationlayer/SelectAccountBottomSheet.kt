/*
 * Shows a bottom sheet where the user picks an account, styled from the current branding settings.
 * onCreateView inflates the layout and applies branding: the header title, a logo downloaded in
 * the background, custom colours and the agreement text. onViewCreated then chooses an adapter by
 * the kind of data, wires the add-user button and fills the consents list from scopes. Callers
 * must set data, scopes and the listeners before the view is built, because those steps read them.
 * Tapping a row or the add-user button reports to the listeners and dismisses; null means no
 * existing account was chosen.
 */
package ru.ralveto.sdk.presentationlayer

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.widget.TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.R
import ru.ralveto.sdk.datalayer.AnchorAccountsAdapter
import ru.ralveto.sdk.datalayer.BrandingProvider
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.datalayer.OnAnchorAccountSelectListener
import ru.ralveto.sdk.datalayer.OnVendorAccountSelectListener
import ru.ralveto.sdk.datalayer.VendorAccountsAdapter
import ru.ralveto.sdk.datalayer.trackers.TrackEventManager
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.GidConsentScopes
import ru.ralveto.sdk.objects.GidUser

abstract class SelectAccountBottomSheet : BottomSheetDialogFragment() {

    /**
     * StringData rows go to VendorAccountsAdapter and the vendor listener, and GidUserData rows go
     * to AnchorAccountsAdapter and the anchor listener. When data is null, the list gets no
     * adapter.
     */
    sealed class Data {
        data class StringData(val list: List<String>) : Data()
        data class GidUserData(val list: List<GidUser>) : Data()
    }

    private var onAnchorAccountSelectListener: OnAnchorAccountSelectListener? = null
    private var onVendorAccountSelectListener: OnVendorAccountSelectListener? = null

    /**
     * Consent scopes to show
     */
    var scopes: GidConsentScopes? = null

    /**
     * Accounts for select
     */
    var data: Data? = null
    /**
     * Each access reads BrandingProvider again, so later reads reflect the provider's current
     * value.
     */
    private val branding get() = BrandingProvider.branding
    val config get() = GidConfigProvider.config

    private fun applyBranding(view: View) {

        // The header title changes only when branding is enabled and a partner name is present;
        // otherwise the layout's own title stays.
        if (branding.brandingEnabled && !branding.partnerName.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.bottom_sheet_select_account_header_title).text =
                getString(
                    R.string.bottom_sheet_select_account_custom_header_title,
                    branding.partnerName
                )
        }

        if (branding.brandingEnabled && branding.logo.isNotEmpty()) {
            // The callback runs after the download, and the logo and its margin become visible
            // only when a bitmap arrives.
            GidSdk.downloadImage(branding.logo) { bitmap, error ->
                if (bitmap != null) {
                    val logo = view.findViewById<ImageView>(R.id.bottom_sheet_select_account_logo)

                    RoundedBitmapDrawableFactory.create(
                        view.resources,
                        bitmap
                    ).apply {
                        // The corner radius is one eighth of the longer side; for example, a
                        // 200×160 bitmap gets a 25 px radius.
                        cornerRadius = maxOf(bitmap.width, bitmap.height) / 8f
                    }.also {
                        logo.setImageDrawable(it)
                    }
                    logo.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.margin).visibility = View.VISIBLE
                } else {
                    // A null error is replaced by a RuntimeException, so the logger always
                    // receives a throwable.
                    GidLogger.e(
                        "Failed to download logo image",
                        error ?: RuntimeException("Image download failed")
                    )
                }
            }
        }

        // Taking a local copy means customColors and theme come from one branding object, not from
        // two separate provider reads.
        val branding = branding
        val customColors = branding.customColors

        if (customColors != null) {
            // Both checks compare in upper case, so "dark" and "android-tv" match as well.
            val isDarkTheme = branding.theme.uppercase() == "DARK"
            val isAndroidTV = config.deviceType.uppercase() == "ANDROID-TV"
            val customTheme = CustomTheme(
                view.context,
                customColors,
                isAndroidTV,
                isDarkTheme
            )
            customTheme.applyTheme(view)

            // With custom colours, the text handler also gets the colours and the theme, so its
            // spans match the restyled view.
            SpannableTextHandler(
                view,
                requireContext(),
                branding,
                customColors,
                customTheme
            ).handleAgreementAndConsentsText()
        } else {
            SpannableTextHandler(
                view,
                requireContext(),
                branding
            ).handleAgreementAndConsentsText()
        }
    }

    /**
     * Add onAnchorAccountSelectListener
     */
    fun addOnAnchorAccountSelectListener(listener: OnAnchorAccountSelectListener) {
        this.onAnchorAccountSelectListener = listener
    }

    /**
     * Add onVendorAnchorAccountSelectListener
     */
    fun addOnVendorAnchorAccountSelectListener(listener: OnVendorAccountSelectListener) {
        this.onVendorAccountSelectListener = listener
    }

    /**
     * Back or an outside tap reports null to both listeners before the default cancel handling
     * runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        onAnchorAccountSelectListener?.onAccountSelect(null)
        onVendorAccountSelectListener?.onAccountSelect(null)
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enabled before inflating, so vector drawables referenced by the layout can load through
        // the compat path.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val view = inflater.inflate(
            R.layout.bottom_sheet_select_account,
            container,
            false
        )

        applyBranding(view)

        return view
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView =
            view.findViewById<RecyclerView>(R.id.bottom_sheet_select_account_recycler)

        recyclerView.layoutManager = LinearLayoutManager(view.context)

        val tvNoAccountTitle = view.findViewById<TextView>(R.id.bottom_sheet_no_account_title)

        // Copying data into a local lets the when smart-cast it, which is needed because the
        // property is a mutable var.
        when (val data = data) {
            is Data.StringData -> {
                recyclerView.adapter = VendorAccountsAdapter(data.list) { user ->
                    onVendorAccountSelectListener?.onAccountSelect(user)
                    dismiss()
                }
                // An empty list shows the no-account title in place of rows.
                tvNoAccountTitle.visibility = if (data.list.isEmpty()) View.VISIBLE else View.GONE
            }

            is Data.GidUserData -> {
                recyclerView.adapter = AnchorAccountsAdapter(data.list) { account ->
                    onAnchorAccountSelectListener?.onAccountSelect(account)
                    dismiss()
                }
                tvNoAccountTitle.visibility = if (data.list.isEmpty()) View.VISIBLE else View.GONE
            }

            else -> {}
        }

        val btnAddUser =
            view.findViewById<MaterialButton>(R.id.bottom_sheet_select_account_add_user_button)

        // textSize is in pixels; above 45 px the button switches to uniform auto-size so its label
        // fits.
        if (btnAddUser.textSize > MAX_TEXT_SIZE) {
            btnAddUser.setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }

        // Like cancel, this reports null to both listeners, but it also records a sign-in event
        // before dismissing.
        btnAddUser.setOnClickListener {
            onAnchorAccountSelectListener?.onAccountSelect(null)
            onVendorAccountSelectListener?.onAccountSelect(null)
            TrackEventManager.trackEvent(GidClientConfig.EventType.SIGN_IN)
            dismiss()
        }

        // The consents list is filled only when scopes were set.
        scopes?.let {
            ConsentsListHandler(
                it,
                view,
                resources
            ).setConsentsList()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Pixel threshold compared against the add-user button's text size.
         */
        private const val MAX_TEXT_SIZE = 45
    }
}
