/*
 * Fills the personal-data dialog page. It first sets up the page's ScrollView so the vertical
 * scrollbar stays visible, then sets each section's TextView from a text file path through the
 * reader extension. Every lookup uses IDs from the inflated layout, so setPage must run on that
 * inflated view, as CustomDialogFragment does.
 */
package ru.ralveto.sdk.lite.presentationlayer.tvfooterdialog

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import ru.ralveto.sdk.lite.R
import ru.ralveto.sdk.lite.utils.reader

internal class PersonalDataPageHandler(
        private val personalDataPage: View,
) {
    fun setPage() {
        personalDataPage.findViewById<ScrollView>(R.id.personal_data_page_scrollview)
                .apply {
                    // Keeps the scrollbar shown at all times instead of letting it fade out once
                    // scrolling stops.
                    isScrollbarFadingEnabled =
                        false
                    isVerticalScrollBarEnabled = true
                    // Turns off the edge fade so text at the top and bottom of the scroll area is
                    // not dimmed.
                    isVerticalFadingEdgeEnabled = false
                }

        personalDataPage.findViewById<TextView>(R.id.personal_data_main).apply {
            text = "personal_data_content/main.txt".reader()
        }

        personalDataPage.findViewById<TextView>(R.id.personal_data_terms_content).apply {
            text = "personal_data_content/terms.txt".reader()
        }

        personalDataPage.findViewById<TextView>(R.id.personal_data_general_content).apply {
            text = "personal_data_content/common.txt".reader()
        }

        personalDataPage.findViewById<TextView>(R.id.personal_data_page_data_processing_content).apply {
            text = "personal_data_content/collect.txt".reader()
        }
        personalDataPage.findViewById<TextView>(R.id.personal_data_page_data_processing_content2)
            .apply {
                text = "personal_data_content/collect2.txt".reader()
            }

        personalDataPage.findViewById<TextView>(R.id.personal_data_page_law_content).apply {
            text = "personal_data_content/legal.txt".reader()
        }

        personalDataPage.findViewById<TextView>(R.id.personal_data_page_procedure_content).apply {
            text = "personal_data_content/procedure.txt".reader()
        }

        personalDataPage.findViewById<TextView>(R.id.personal_data_page_change_content).apply {
            text = "personal_data_content/changes.txt".reader()
        }

        personalDataPage.findViewById<TextView>(R.id.personal_data_page_other_content).apply {
            text = "personal_data_content/other.txt".reader()
        }

        personalDataPage.findViewById<TextView>(R.id.personal_data_page_requisite_content).apply {
            // The requisites text is read from the agreement folder, not from
            // personal_data_content.
            text = "agreement/requisites.txt".reader()
        }

        personalDataPage.findViewById<TextView>(R.id.personal_data_page_appendix_content).apply {
            text = "personal_data_content/appendix.txt".reader()
        }

    }

}
