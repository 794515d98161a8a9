/*
 * Dialog that shows a film title and two rows, info and notifications, each reporting a click to
 * the caller through the fragment result RESULT_KEY and then dismissing itself. The payload is
 * stored under the class name of the Result subtype, so a listener tells the two clicks apart by
 * which key the Bundle holds. The film data comes from the arguments set by newInstance and is
 * read once, lazily.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ContentNotificationDialogBinding
import gpm.tnt_premier.objects.FilmInitData

import java.io.Serializable

class ContentNotificationDialog : AbstractTransformerDialog() {

    /**
     * Null when arguments are missing or hold another type; the title then shows empty and both
     * results carry null data.
     */
    private val filmInitData: FilmInitData? by lazy { arguments?.getSerializable(FILM_INIT_DATA_ARG) as? FilmInitData }

    private var binding: ContentNotificationDialogBinding? = null

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ContentNotificationDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayTitle = filmInitData?.filmTitle

        binding?.apply {
            title.text = displayTitle
            infoContainer.setOnClickListener {
                setFragmentResult(
                    RESULT_KEY, bundleOf(
                        Result.InfoClicked::class.java.name to Result.InfoClicked(filmInitData),
                    )
                )
                // Allowing state loss keeps a click that arrives after state is saved from
                // throwing.
                dismissAllowingStateLoss()
            }
            // Starts unsubscribed; a host can call bindNotificationButton again once it knows the
            // subscription state.
            bindNotificationButton(false)
        }
    }

    fun bindNotificationButton(isSubscribed: Boolean) {
        binding?.apply {
            val (iconRes, textRes) = if (isSubscribed) {
                R.drawable.ic_bell_checked_24 to gpm.tnt_premier.uikit.R.string.cancel_notifications
            } else {
                R.drawable.ic_bell_24 to gpm.tnt_premier.uikit.R.string.get_notifications
            }

            notificationIcon.setImageResource(iconRes)
            notificationText.setText(textRes)
            notificationContainer.setOnClickListener {
                setFragmentResult(
                    RESULT_KEY, bundleOf(
                        Result.SubscribeClicked::class.java.name to Result.SubscribeClicked(filmInitData),
                    )
                )
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Serializable so instances can be put into the result Bundle; data may be null as described
     * above.
     */
    sealed class Result(val data: FilmInitData?) : Serializable {
        class SubscribeClicked(data: FilmInitData?) : Result(data)
        class InfoClicked(data: FilmInitData?) : Result(data)
    }

    companion object {
        const val TAG = "ContentNotificationDialog"

        const val RESULT_KEY = "NOTIFICATION_RESULT"

        private const val FILM_INIT_DATA_ARG = "TV_ID_ARG"

        fun newInstance(data: FilmInitData): ContentNotificationDialog {
            return ContentNotificationDialog().apply {
                arguments = bundleOf(FILM_INIT_DATA_ARG to data)
            }
        }
    }
}
