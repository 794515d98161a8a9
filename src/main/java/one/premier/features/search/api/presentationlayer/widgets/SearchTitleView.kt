/*
 * A Leanback title view that inflates a search bar layout, exposes its edit text and speech orb,
 * and manages a speech recognizer for that bar. Callers first record whether recognition is
 * available; bound() then creates a recognizer only if none exists, the flag is true and the
 * system also reports recognition as available. release(), or marking recognition unavailable,
 * destroys the recognizer and detaches it from the bar. The title view adapter provides no search
 * affordance view.
 */
package one.premier.features.search.api.presentationlayer.widgets

import android.content.Context
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.leanback.widget.SearchBar
import androidx.leanback.widget.SearchEditText
import androidx.leanback.widget.SpeechOrbView
import androidx.leanback.widget.TitleViewAdapter

import one.premier.features.search.api.R

class SearchTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), TitleViewAdapter.Provider {

    var searchView: PremierSearchBar
    val searchEdit: SearchEditText
    val speechOrbView: SpeechOrbView

    var speechRecognizer: SpeechRecognizer? = null
    /**
     * Null until it is set; bound() treats null the same as false.
     */
    private var recognitionAvailable: Boolean? = null

    interface IListener : SearchBar.SearchBarPermissionListener

    //region               Public Functions

    override fun getTitleViewAdapter(): TitleViewAdapter {
        return object : TitleViewAdapter() {
            override fun getSearchAffordanceView(): View? {
                return null
            }
        }
    }

    //endregion


    init {
        // The views must be inflated into this view before the findViewById calls below, or those
        // lookups fail.
        LayoutInflater.from(context).inflate(R.layout.layout_title_search, this)
        searchView = findViewById(R.id.search)
        searchEdit = findViewById(R.id.lb_search_text_editor)
        speechOrbView = findViewById(R.id.lb_search_bar_speech_orb)

        // The edit text gets the custom editor action listener only when this resource flag is
        // true.
        if (context.resources.getBoolean(R.bool.app_use_custom_search_listener)) {
            searchEdit.setOnEditorActionListener(PagingDataCollector())
        }
    }

    //region               Public Functions
    fun setListener(listener: IListener) {
        searchView.setPermissionListener(listener)
    }

    fun bound() {
        if (speechRecognizer == null && recognitionAvailable == true && SpeechRecognizer.isRecognitionAvailable(context)) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
            searchView.setSpeechRecognizer(speechRecognizer)
        }
    }

    fun release() {
        speechRecognizer?.destroy()
        speechRecognizer = null
        searchView.setSpeechRecognizer(null)
    }

    /**
     * Kotlin sends a non-null Boolean argument to the overload below, so this one runs only for a
     * nullable value, and it only stores the flag without touching the orb or the recognizer.
     */
    fun setRecognitionAvailable(available: Boolean?) {
        this.recognitionAvailable = available
    }

    fun startRecognizing() {
        searchView.startRecognition()
    }

    /**
     * Example: a bar 60 px tall with a 12 px bottom margin gives 72f; if the layout params are not
     * MarginLayoutParams, the margin counts as 0.
     */
    fun calculateTitleTranslationY(): Float {
        return (searchView.height + ((searchView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
            ?: 0)).toFloat()
    }

    fun setRecognitionAvailable(isAvailable: Boolean) {
        recognitionAvailable = isAvailable
        speechOrbView.isEnabled = isAvailable

        // When recognition is turned off, any existing recognizer is destroyed and unset from the
        // bar, the same way release() does it.
        if (!isAvailable) {
            speechRecognizer?.destroy()
            speechRecognizer = null
            searchView.setSpeechRecognizer(null)
        }
    }

    fun isRecognitionAvailable() = recognitionAvailable

    //endregion

    companion object {
        const val defaultValue: Int = 0
    }

}
