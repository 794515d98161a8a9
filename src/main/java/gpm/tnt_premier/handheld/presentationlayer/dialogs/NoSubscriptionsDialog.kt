/*
 * Shows a dialog built from an inflated layout with a title, description, picture, close icon and
 * a button that opens a link. In onViewCreated, each state from the view model's dialogState() is
 * handed to a NoSubscriptionsStateCollector created with this dialog, which can reach the internal
 * view and url fields. The button opens url in another app through an ACTION_VIEW intent. If no
 * app can handle it, the onBrowserNotFound callback gets the URL instead. Every dismissal, from
 * the close icon, the button or elsewhere, ends in viewModel.complete().
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import com.google.android.material.button.MaterialButton

import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presentationlayer.misc.collectState
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.models.NoSubscriptionsViewModel

import valvovia.NoSubscriptionsStateCollector

import one.premier.feature.image.loader.ImageLoaderFeature

import org.koin.java.KoinJavaComponent

@StabilityInferred(parameters = 0)
class NoSubscriptionsDialog(
    private val onBrowserNotFound: (url: String) -> Unit,
) : AbstractTransformerDialog() {
    companion object {
        const val TAG = "NoSubscriptionsDialog"
    }

    // region Dependencies
    internal val imageLoaderFeature: ImageLoaderFeature by KoinJavaComponent.getKoin().inject()
    // endregion

    // region UI
    internal val tvNoSubsTitle by lazy { requireView().findViewById<TextView>(R.id.tvNoSubsTitle) }
    /**
     * These lookups call requireView(), so the first access must happen after onCreateContent has
     * returned a view. Lazy keeps the first view it finds.
     */
    internal val tvNoSubsDescription by lazy { requireView().findViewById<TextView>(R.id.tvNoSubsDescription) }
    internal val btnGoToUrl by lazy { requireView().findViewById<MaterialButton>(R.id.btnGoToUrl) }
    private val ivClose by lazy { requireView().findViewById<ImageView>(R.id.ivClose) }
    internal val ivPicture by lazy { requireView().findViewById<ImageView>(R.id.ivHeart) }
    // endregion

    // region ViewModel
    private val viewModel by viewModels<NoSubscriptionsViewModel>()
    // endregion

    // region Data
    internal var url: String? = null
    // endregion

    override fun getDialogStyle(): Int = STYLE_NO_TITLE
    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_no_subscriptions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts after super.onViewCreated, once the view exists, so the collector
        // given this dialog can touch the lazy view fields.
        collectState(viewModel.dialogState(), Lifecycle.State.CREATED, NoSubscriptionsStateCollector(
            this,
        )::emit)

        ivClose.setOnClickListener { dismiss() }

        btnGoToUrl.setOnClickListener {
            // While url is still null, a click does nothing and the dialog stays open.
            val url = url ?: return@setOnClickListener

            // startActivity throws ActivityNotFoundException when no installed app can handle the
            // parsed URI. The catch turns that case into the onBrowserNotFound callback.
            try {
                startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url)
                })
            } catch (e: ActivityNotFoundException) {
                onBrowserNotFound(url)
            }
            // Runs after both a successful launch and the fallback, so the dialog closes either
            // way.
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Because the call sits in onDismiss, it runs for every way the dialog closes, not only
        // for the close icon.
        viewModel.complete()
    }
}
