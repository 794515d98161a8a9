/*
 * Fills the personal data page's scroll view and text sections with texts returned by reader for
 * fixed paths. Every view is looked up again on each setPage call, and nothing is kept between
 * calls.
 */
package ru.ralveto.sdk.anchor.presentationlayer.tvfooterdialog

import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import ru.ralveto.sdk.anchor.R
import ru.ralveto.sdk.anchor.utils.reader

class PersonalDataPageHandler(
    private val personalDataPageView: View
) {

    fun setPage() {
        // The vertical scrollbar stays permanently visible and the fading edge is turned off, so
        // the scroll position is always shown.
        personalDataPageView.findViewById<ScrollView>(R.id.personal_data_page_scrollview).apply {
            isScrollbarFadingEnabled = false
            isVerticalScrollBarEnabled = true
            isVerticalFadingEdgeEnabled = false
        }
        personalDataPageView.findViewById<TextView>(R.id.personal_data_main).text =
            reader("personal_data_content/main.txt")
        personalDataPageView.findViewById<TextView>(R.id.personal_data_terms_content).text =
            reader("personal_data_content/terms.txt")
        personalDataPageView.findViewById<TextView>(R.id.personal_data_general_content).text =
            reader("personal_data_content/common.txt")
        personalDataPageView.findViewById<TextView>(R.id.personal_data_page_data_processing_content).text =
            reader("personal_data_content/collect.txt")
        personalDataPageView.findViewById<TextView>(R.id.personal_data_page_data_processing_content2).text =
            reader("personal_data_content/collect2.txt")
        personalDataPageView.findViewById<TextView>(R.id.personal_data_page_law_content).text =
            reader("personal_data_content/legal.txt")
        personalDataPageView.findViewById<TextView>(R.id.personal_data_page_procedure_content).text =
            reader("personal_data_content/procedure.txt")
        personalDataPageView.findViewById<TextView>(R.id.personal_data_page_change_content).text =
            reader("personal_data_content/changes.txt")
        personalDataPageView.findViewById<TextView>(R.id.personal_data_page_other_content).text =
            reader("personal_data_content/other.txt")
        // Unlike the other sections, this one is read from the agreement folder instead of
        // personal_data_content.
        personalDataPageView.findViewById<TextView>(R.id.personal_data_page_requisite_content).text =
            reader("agreement/requisites.txt")
        personalDataPageView.findViewById<TextView>(R.id.personal_data_page_appendix_content).text =
            reader("personal_data_content/appendix.txt")
    }

}
