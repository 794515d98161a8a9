/*
 * Shows a short list of comment posts in a RecyclerView next to a processing-state view. Clicks
 * from the adapter and the processing view go to CommentsPreviewPresenter. The presenter pushes
 * data back through the CommentsPreviewView methods. The CommentsParams given to newInstance are
 * kept in the fragment arguments and bound into the module used by inject. List updates are posted
 * to the RecyclerView's queue, and onDestroyView drops any that have not run yet.
 */
package gpm.tnt_premier.featureComments.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.disableChangeAnimations
import gpm.tnt_premier.featureComments.R
import gpm.tnt_premier.featureComments.presenters.CommentsPreviewPresenter
import gpm.tnt_premier.featureComments.presenters.CommentsPreviewView
import gpm.tnt_premier.featureComments.ui.adapters.CommentsPreviewAdapter
import gpm.tnt_premier.featureComments.ui.decoration.CommentsPreviewDecorator
import gpm.tnt_premier.navigation.models.comments.CommentsParams
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_comments_preview.*
import toothpick.config.Module

internal class CommentsPreviewFragment : BaseFragment(), CommentsPreviewView {
    /**
     * Stored in the fragment arguments through argumentDelegate, so newInstance must set it before
     * injection, when moduleProvider reads it.
     */
    private var params by argumentDelegate<CommentsParams>()

    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: CommentsPreviewPresenter

    @Inject
    lateinit var decorator: CommentsPreviewDecorator

    /**
     * Each lambda reads the lateinit presenter only when clicked, so the adapter can be built
     * before injection fills that field.
     */
    private val dataAdapter: CommentsPreviewAdapter = CommentsPreviewAdapter(
        actionClicked = { presenter.onCommentActionClicked(it) },
        addCommentClicked = { presenter.onCommentAddClicked() },
        moreClicked = { presenter.onCommentsMoreClicked() }
    )

    /**
     * Binds the same CommentsParams instance that newInstance stored, so whatever the injector
     * builds with this module can receive it.
     */
    private val moduleProvider: (Module) -> Unit = {
        it.bind(CommentsParams::class.java).toInstance(params)
    }

    override val layout = R.layout.fragment_comments_preview

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        vCommentsData.apply {
            adapter = dataAdapter
            layoutManager = LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            addItemDecoration(decorator)

            disableChangeAnimations()
        }

        vProcessing.onActionClick = {
            presenter.onProcessionActionClicked()
        }
    }

    // The fragment's own module provider is always used in place of the one passed in.
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        super.inject(target, scopesName, this.moduleProvider, isShouldBeClosed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears runnables queued by the post calls in setInputUserSymbol and setViewsData that
        // have not run yet, so they cannot touch the adapter after the view is destroyed.
        vCommentsData.handler.removeCallbacksAndMessages(null)
    }

    override fun setInputUserSymbol(symbol: String) {
        // Posting defers the adapter change to a later pass of the view's message queue instead of
        // applying it inside the presenter callback.
        vCommentsData.post { dataAdapter.setUserSymbol(symbol) }
    }

    override fun setViewsData(data: List<PostModel>) {
        // Deferred like the symbol update, so updates are applied in the order the presenter sent
        // them.
        vCommentsData.post { dataAdapter.setItems(data) }
    }

    override fun setProcessingState(state: ProcessingState) {
        // Set directly, unlike the list calls, so the processing view changes at once.
        vProcessing.state = state
    }

    companion object {
        /**
         * Writes params into the new fragment's arguments before it is returned.
         */
        fun newInstance(params: CommentsParams) = CommentsPreviewFragment().also { it.params = params }
    }
}
