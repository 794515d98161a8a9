/*
 * Builds a focus-driven FAQ screen of eight title and content pairs, where moving focus to a title
 * reveals its content and hides the one shown before, with an animated vertical slide.
 * Construction looks up every view. setPage then fills the content texts and attaches focus
 * listeners. currentContent and currentCount hold the visible entry and are read and changed only
 * by switchContent, so each focus change compares against the entry left by the one before.
 */
package ru.ralveto.sdk.anchor.presentationlayer.tvfooterdialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.google.android.material.transition.MaterialSharedAxis

import ru.ralveto.sdk.anchor.R
import ru.ralveto.sdk.anchor.utils.reader

class FaqPageHandler(
    private val faqPageLayout: View
) {

    /**
     * This container is the transition root, so only changes inside it are animated.
     */
    private val faqPageContainer: LinearLayout = faqPageLayout.findViewById(R.id.faq_page)

    private fun findTextView(id: Int) = faqPageLayout.findViewById<TextView>(id)

    private val titleAboutCompany = findTextView(R.id.faq_title_about)
    private val titleWhatIsGidAcc = findTextView(R.id.faq_title_what_is_gid)
    private val titleCreateGidAcc = findTextView(R.id.faq_title_how_to_create_gid_acc)
    private val titleEnableCookie = findTextView(R.id.faq_title_how_to_enable_cookie)
    private val titleCreatePassword = findTextView(R.id.faq_title_how_to_create_password)
    private val titleChangePassword = findTextView(R.id.faq_title_how_to_change_password)
    private val titleRestorePassword = findTextView(R.id.faq_title_how_to_restore_password)
    private val titleContactSupport = findTextView(R.id.faq_title_how_to_contact_support)

    private val contentAboutCompany = findTextView(R.id.faq_content_about)
    private val contentWhatIsGidAcc = findTextView(R.id.faq_content_what_is_gid)
    private val contentCreateGidAcc = findTextView(R.id.faq_content_how_to_create_gid_acc)
    private val contentEnableCookie = findTextView(R.id.faq_content_how_to_enable_cookie)
    private val contentCreatePassword = findTextView(R.id.faq_content_how_to_create_password)
    private val contentChangePassword = findTextView(R.id.faq_content_how_to_change_password)
    private val contentRestorePassword = findTextView(R.id.faq_content_how_to_restore_password)
    private val contentContactSupport = findTextView(R.id.faq_content_how_to_contact_support)

    private companion object {
        // A companion has no instance of its own, so the handler is passed in explicitly, and its
        // private state is reached through that reference.
        fun switchContent(
            faqPageHandler: FaqPageHandler,
            contentToShow: TextView,
            count: Int,
            hasFocus: Boolean
        ) {
            // Focus-loss events are ignored. Entries are compared by their text, not by identity,
            // so two entries with equal text never switch between each other.
            if (hasFocus && faqPageHandler.currentContent.text != contentToShow.text) {
                // Direction follows list order. With entry 3 shown, focusing title 5 gives 5 > 3,
                // so forward is false; focusing title 2 gives forward true.
                val transition: Transition = if (count > faqPageHandler.currentCount) {
                    MaterialSharedAxis(MaterialSharedAxis.Y, false)
                        .setDuration(1000)
                } else {
                    MaterialSharedAxis(MaterialSharedAxis.Y, true)
                        .setDuration(1000)
                }
                // This must run before the visibility changes so the transition captures both
                // states.
                TransitionManager.beginDelayedTransition(faqPageHandler.faqPageContainer, transition)
                contentToShow.visibility = View.VISIBLE
                // GONE rather than INVISIBLE collapses the old entry's space, letting the
                // container reflow.
                faqPageHandler.currentContent.visibility = View.GONE
                faqPageHandler.currentContent = contentToShow
                faqPageHandler.currentCount = count
            }
        }
    }

    /**
     * Pairs a title with its content; count is the entry's position, from 1 to 8, and is used only
     * to choose the slide direction.
     */
    data class FaqBox(
        val title: TextView,
        val content: TextView,
        val count: Int
    )

    /**
     * This is declared after the content properties because initializers run in order, so
     * contentAboutCompany is already set here. It matches the count-1 entry whose title setPage
     * focuses first.
     */
    private var currentContent: TextView = contentAboutCompany
    private var currentCount = 1

    fun setPage() {
        // Texts are filled before any listener exists, because switchContent compares them.
        contentAboutCompany.text = reader("faq_page_content/about.txt")
        contentWhatIsGidAcc.text = reader("faq_page_content/what_is_gid_account.txt")
        contentCreateGidAcc.text = reader("faq_page_content/how_to_create_gid_account.txt")
        contentEnableCookie.text = reader("faq_page_content/how_to_enable_cookie.txt")
        contentCreatePassword.text = reader("faq_page_content/how_to_create_password.txt")
        contentChangePassword.text = reader("faq_page_content/how_to_change_password.txt")
        contentRestorePassword.text = reader("faq_page_content/how_to_restore_password.txt")
        contentContactSupport.text = reader("faq_page_content/how_to_contact_support.txt")

        val titlesListener = ArrayList<FaqBox>()

        titleAboutCompany.apply {
            // Focus is requested before the listeners are attached at the forEach below, so this
            // initial focus triggers no switch.
            requestFocus()
            titlesListener += FaqBox(this, contentAboutCompany, 1)
        }

        titlesListener += FaqBox(titleWhatIsGidAcc, contentWhatIsGidAcc, 2)
        titlesListener += FaqBox(titleCreateGidAcc, contentCreateGidAcc, 3)
        titlesListener += FaqBox(titleEnableCookie, contentEnableCookie, 4)
        titlesListener += FaqBox(titleCreatePassword, contentCreatePassword, 5)
        titlesListener += FaqBox(titleChangePassword, contentChangePassword, 6)
        titlesListener += FaqBox(titleRestorePassword, contentRestorePassword, 7)
        titlesListener += FaqBox(titleContactSupport, contentContactSupport, 8)

        titlesListener.forEach { faqBox ->
            val title = faqBox.title
            val content = faqBox.content
            val count = faqBox.count
            // Each listener captures its own content and count, so the shared currentContent
            // decides what gets hidden.
            title.setOnFocusChangeListener { _, hasFocus ->
                switchContent(this, content, count, hasFocus)
            }
            // Keeps the title highlighted while its content has focus
            content.setOnFocusChangeListener { _, hasFocus ->
                title.isSelected = hasFocus
            }
        }

    }

}
