/*
 * Drives an FAQ page where moving focus onto a question title swaps the visible answer with an
 * animated vertical slide. setPage first loads every answer's text, then puts focus on the first
 * title, then wires focus listeners for each title and answer pair. navigate keeps track of the
 * shown answer and its position number, and compares positions to pick the slide direction.
 */
package ru.ralveto.sdk.lite.presentationlayer.tvfooterdialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.google.android.material.transition.MaterialSharedAxis
import ru.ralveto.sdk.lite.R
import ru.ralveto.sdk.lite.utils.reader

internal class FaqPageHandler(
    private val faqPageLayout: View,
) {
    /**
     * This typed lookup is shared by all title and content fields. It runs during construction, so
     * the layout must already contain every ID.
     */
    private fun getView(viewId: Int) = faqPageLayout.findViewById<TextView>(viewId)

    private val container: LinearLayout = faqPageLayout.findViewById(R.id.faq_page)

    private val titleAboutCompany = getView(R.id.faq_title_about)
    private val titleWhatIsGidAcc = getView(R.id.faq_title_what_is_gid)
    private val titleCreateGidAcc = getView(R.id.faq_title_how_to_create_gid_acc)
    private val titleEnableCookie = getView(R.id.faq_title_how_to_enable_cookie)
    private val titleCreatePassword = getView(R.id.faq_title_how_to_create_password)
    private val titleChangePassword = getView(R.id.faq_title_how_to_change_password)
    private val titleRestorePassword = getView(R.id.faq_title_how_to_restore_password)
    private val titleContactSupport = getView(R.id.faq_title_how_to_contact_support)

    private val contentAboutCompany = getView(R.id.faq_content_about)
    private val contentWhatIsGidAcc = getView(R.id.faq_content_what_is_gid)
    private val contentCreateGidAcc = getView(R.id.faq_content_how_to_create_gid_acc)
    private val contentEnableCookie = getView(R.id.faq_content_how_to_enable_cookie)
    private val contentCreatePassword = getView(R.id.faq_content_how_to_create_password)
    private val contentChangePassword = getView(R.id.faq_content_how_to_change_password)
    private val contentRestorePassword = getView(R.id.faq_content_how_to_restore_password)
    private val contentContactSupport = getView(R.id.faq_content_how_to_contact_support)

    /**
     * Starts on the first answer at position 1, which matches the About entry in setPage.
     */
    private var currentContentView: TextView = contentAboutCompany
    private var currentContentViewCount = 1

    @Suppress("SameParameterValue")
    private fun navigate (nextView: TextView, withBack: Int) {
        // Moving to a higher position, for example from 1 to 3, uses forward set to false. Moving
        // from 3 back to 2, or to an equal position, uses forward set to true, so the direction
        // follows list order. The duration is in milliseconds.
        val transition = if (withBack > currentContentViewCount) {
            MaterialSharedAxis(MaterialSharedAxis.Y, false)
                .apply {
                    this.duration = 1000
                }
        } else {
            MaterialSharedAxis(MaterialSharedAxis.Y, true)
                .apply {
                    this.duration = 1000
                }
        }

        // This must run before the visibility changes below so the transition can capture and
        // animate them.
        TransitionManager.beginDelayedTransition(container, transition)
        nextView.visibility = View.VISIBLE
        currentContentView.visibility = View.GONE
        currentContentView = nextView
        // Stored so the next navigate call can compare positions.
        currentContentViewCount = withBack
    }

    private fun setContentText() {
        contentAboutCompany.apply {
            text = "faq_page_content/about.txt".reader()
        }
        contentWhatIsGidAcc.apply {
            text = "faq_page_content/what_is_gid_account.txt".reader()
        }
        contentCreateGidAcc.apply {
            text = "faq_page_content/how_to_create_gid_account.txt".reader()
        }
        contentEnableCookie.apply {
            text = "faq_page_content/how_to_enable_cookie.txt".reader()
        }
        contentCreatePassword.apply {
            text = "faq_page_content/how_to_create_password.txt".reader()
        }
        contentChangePassword.apply {
            text = "faq_page_content/how_to_change_password.txt".reader()
        }
        contentRestorePassword.apply {
            text = "faq_page_content/how_to_restore_password.txt".reader()
        }
        contentContactSupport.apply {
            text = "faq_page_content/how_to_contact_support.txt".reader()
        }
    }

    @Suppress("SameParameterValue")
    private fun setListenersForPageTitles(title: TextView, content: TextView, next: Int) {
        title.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && currentContentView.text != content.text) {
                navigate(content, next)
            }
        }
        content.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) content.nextFocusLeftId = title.id
        }
    }

    fun setPage() {
        // Texts load first because the focus listeners compare them to decide whether to navigate.
        setContentText()
        // Focus is requested before any listener is attached, so this first focus does not call
        // navigate.
        titleAboutCompany.requestFocus()
        listOf(
                FaqBox (titleAboutCompany, contentAboutCompany, 1),
                FaqBox (titleWhatIsGidAcc, contentWhatIsGidAcc, 2),
                FaqBox (titleCreateGidAcc, contentCreateGidAcc, 3),
                FaqBox (titleEnableCookie, contentEnableCookie, 4),
                FaqBox (titleCreateGidAcc, contentCreateGidAcc, 3),
                FaqBox (titleCreatePassword, contentCreatePassword, 5),
                FaqBox (titleChangePassword, contentChangePassword, 6),
                FaqBox (titleRestorePassword, contentRestorePassword, 7),
                FaqBox (titleContactSupport, contentContactSupport, 8),
        )
                .forEach {
                    setListenersForPageTitles(it.title, it.content, it.count)
                }
    }

    /**
     * Bundles a title, its answer and the position number passed on to navigate.
     */
    data class FaqBox (
            val title: TextView,
            val content: TextView,
            val count: Int)
}
