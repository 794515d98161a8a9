/*
 * Builds the collapsible list of consent scopes shown in an account-selection bottom sheet. Each
 * entry of GidConsentScopes.scopes becomes a ConsentItem that pairs its display name with an icon
 * picked by scope key. setConsentsList filters out blank names and feeds the rest to
 * ConsentsAdapter inside a RecyclerView. It also wires the header text so a tap shows or hides the
 * list and swaps its arrow. The item list is computed once per handler, so changes to the scopes
 * after the first setConsentsList call are not reflected.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.GidConsentScopes

class ConsentsListHandler(private val consentScopes: GidConsentScopes, private val view: View, private val resources: Resources) {

    /**
     * Built on first access, which is the first setConsentsList call, and then kept for the
     * handler's lifetime.
     */
    private val allAvailableConsents: List<ConsentItem> by lazy { getAllAvailableConsents(consentScopes) }

    /**
     * consentImage holds a drawable resource id, not a Drawable; it is resolved only when a row is
     * bound.
     */
    data class ConsentItem(val consentName: String, val consentImage: Int)

    /**
     * Scope keys that getScopeDrawable recognises; any other key gets the default icon.
     */
    private companion object {

        const val openid = "openid"
        const val profile = "profile"
        const val email = "email"
        const val birthdate = "birthdate"
        const val gender = "gender"
        const val phone = "phone"
        const val city = "city"
        const val address_delivery = "address_delivery"
    }

    /**
     * Walks the scope keys in the map's iteration order and keeps only entries with a non-null
     * value. The value becomes the visible name and the key picks the icon. Example:
     * {email→"Email", foo→"Foo", phone→""} yields (Email, ic_consent_email), (Foo,
     * ic_consent_checkmark) and ("", ic_consent_phone); the blank one is dropped later in
     * setConsentsList.
     */
    private fun getAllAvailableConsents(consents: GidConsentScopes): List<ConsentItem> {
        val availableConsents = mutableListOf<ConsentItem>()
        consents.scopes.keys.forEach {
            consents.scopes[it]?.let { itName ->
                availableConsents.add(ConsentItem(itName, getScopeDrawable(it)))
            }
        }
        return availableConsents
    }

    /**
     * Unknown keys share the profile checkmark icon, so an unrecognised scope still gets a row,
     * but with a generic image.
     */
    private fun getScopeDrawable(scopeType: String): Int {
        return when (scopeType) {
            openid -> R.drawable.ic_consent_id
            profile -> R.drawable.ic_consent_checkmark
            email -> R.drawable.ic_consent_email
            birthdate -> R.drawable.ic_consent_birthdate
            gender -> R.drawable.ic_consent_gender
            phone -> R.drawable.ic_consent_phone
            city -> R.drawable.ic_consent_city
            address_delivery -> R.drawable.ic_consent_address
            else -> R.drawable.ic_consent_checkmark
        }
    }

    /**
     * The arrow points up while the list is shown and down while it is hidden. Any other
     * visibility value, such as INVISIBLE, leaves the current drawable in place. Both vectors are
     * inflated on every call, although only one is used.
     */
    private fun setArrowImageToConsentsBlock(consentView: TextView, visibility: Int, resources: Resources) {
        val arrowDownVector = VectorDrawableCompat.create(resources, R.drawable.ic_consent_arrow_down, null)
        val arrowUpVector = VectorDrawableCompat.create(resources, R.drawable.ic_consent_arrow_up, null)
        when(visibility) {
            View.VISIBLE ->
                consentView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpVector, null)
            View.GONE ->
                consentView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownVector, null)
        }
    }

    /**
     * Must run after the bottom sheet layout that holds these ids is in view; otherwise
     * findViewById returns null and the first property access throws. Calling it again replaces
     * the adapter and the click listener.
     */
    fun setConsentsList() {
        // Entries with an empty name are not shown. This filtered list, not allAvailableConsents,
        // drives the adapter and every visibility decision below.
        val requiredConsents = allAvailableConsents.filter { it.consentName.isNotEmpty() }
        val consentRecyclerView =  view.findViewById<RecyclerView>(R.id.bottom_sheet_select_account_consents_list_recycler)
        consentRecyclerView.layoutManager = LinearLayoutManager(view.context)
        consentRecyclerView.adapter = ConsentsAdapter(requiredConsents)
        val consentView =  view.findViewById<TextView>(R.id.bottom_sheet_select_account_agreement_consent)
        // With nothing to show, the header and separator are GONE, so the toggle can't be tapped.
        consentView.visibility = if(requiredConsents.isNotEmpty()) View.VISIBLE else View.GONE
        val consentSeparator = view.findViewById<View>(R.id.consent_separator)
        consentSeparator.visibility = if(requiredConsents.isNotEmpty()) View.VISIBLE else View.GONE
        consentView.setOnClickListener {
            // Toggles the consents list and flips the arrow icon accordingly
            val newVisibility = when (consentRecyclerView.visibility) {
                // Anything other than VISIBLE, INVISIBLE included, counts as hidden, so a tap
                // always opens a list that is not currently visible.
                View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }

            consentRecyclerView.visibility = newVisibility
            // The separator is only touched when there are items, so it stays GONE for an empty
            // list.
            if(requiredConsents.isNotEmpty()) consentSeparator.visibility = newVisibility
            setArrowImageToConsentsBlock(consentView, newVisibility, resources)
        }
    }

    /**
     * Read-only adapter that creates one item_consent row per entry, with a single view type. The
     * list is fixed at construction and there are no update methods.
     */
    class ConsentsAdapter(private val consents: List<ConsentItem>): RecyclerView.Adapter<ConsentsAdapter.ConsentsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentsViewHolder {
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_consent, parent, false)

            return ConsentsViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ConsentsViewHolder, position: Int) {
            holder.bind(consents[position])
        }

        override fun getItemCount(): Int {
            return consents.size
        }

        class ConsentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val consentImage: ImageView = itemView.findViewById(R.id.consent_image)
            private val consentText: TextView = itemView.findViewById(R.id.consent_name)
            /**
             * The Context is resolved through GidServiceLocator's delegate rather than taken from
             * itemView.
             */
            private val context: Context by GidServiceLocator.inject()

            fun bind(consent: ConsentItem) {
                // AppCompatResources lets vector drawable ids in consentImage load on older API
                // levels.
                consentImage.setImageDrawable(AppCompatResources.getDrawable(context, consent.consentImage))
                consentText.setText(consent.consentName)
            }
        }
    }
}
