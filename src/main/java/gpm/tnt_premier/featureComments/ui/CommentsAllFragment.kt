/*
 * Shows the full comments list in a paged RecyclerView, with PagingView calls forwarded to a
 * PagingViewDelegate. Injection gets a module that binds the fragment's CommentsParams argument.
 * initUi then hands the list, processing view, toolbar and adapter to the delegate, and initUx
 * routes the add-comment and back clicks. The presenter pushes state back through setPersonSymbol,
 * setProcessingState and setViewsData. List data is posted to the RecyclerView's queue, and the
 * last posted task is removed in onDestroyView.
 */
package gpm.tnt_premier.featureComments.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.disableChangeAnimations
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureComments.R
import gpm.tnt_premier.featureComments.presenters.CommentsAllPresenter
import gpm.tnt_premier.featureComments.presenters.CommentsAllView
import gpm.tnt_premier.featureComments.ui.adapters.CommentsAllAdapter
import gpm.tnt_premier.featureComments.ui.decoration.CommentsAllDecorator
import gpm.tnt_premier.featureComments.ui.views.PersonNamePreviewDrawable
import gpm.tnt_premier.navigation.models.comments.CommentsParams
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_comments_all.*
import toothpick.config.Module

/**
 * Because every constructor parameter has a default, a no-argument constructor exists for fragment
 * recreation, and each instance gets its own delegate.
 */
class CommentsAllFragment(
    private val delegate: PagingViewDelegate<PostModel> = PagingViewDelegate()
) : BaseFragment(), CommentsAllView, PagingView<PostModel> by delegate {

    @Inject
    lateinit var decorator: CommentsAllDecorator

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: CommentsAllPresenter

    override val layout: Int = R.layout.fragment_comments_all

    /**
     * Filled only by newInstance before the fragment is used, and read later when moduleProvider
     * runs during injection.
     */
    private var params: CommentsParams by argumentDelegate()

    /**
     * Holds the most recent setData task, so it can be removed from the view's queue once the view
     * is gone.
     */
    private var pendingViewsData: Runnable? = null

    private val dataAdapter = CommentsAllAdapter(
        playableItemActionCb = {
        },
        loadingItemActionCb = {
            presenter.onSubloadActionClicked()
        }
    )

    /**
     * Makes the navigation parameters injectable, so injected classes can receive CommentsParams
     * without reading fragment arguments.
     */
    private val moduleProvider : (module: Module) -> Unit = {
        it.bind(CommentsParams::class.java)
            .toInstance(params)
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        // Both the decorator and the presenter are injected fields, so they must be set before
        // initUi runs.
        vCommentsData.addItemDecoration(decorator)
        vCommentsData.disableChangeAnimations()

        delegate.setUp(
            presenter = presenter,
            processingView = vProcessing,
            appBarOffsetListener = AppBarBehaviourController(vToolbar),
            dataContainer = vCommentsData,
            layoutManager = LinearLayoutManager(context),
            dataAdapter = dataAdapter
        )
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        vAddComment.onLabelClick = { presenter.onCommentAddClicked() }

        vToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // Ignores the caller's moduleProvider and always passes this fragment's own, so the
        // CommentsParams binding is never lost.
        super.inject(target, scopesName, this.moduleProvider, isShouldBeClosed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes only the setData last queued by setViewsData, not the window's other callbacks;
        // View.removeCallbacks also works once the view is detached.
        vCommentsData.removeCallbacks(pendingViewsData)
    }

    override fun setPersonSymbol(symbol: String) {
        vAddComment.setAvatar(
            PersonNamePreviewDrawable(
                context = requireContext(),
                symbol = symbol,
                shouldFadePlaceholder = true
            )
        )
    }

    override fun setProcessingState(state: ProcessingState) {
        vProcessing.state = state
    }

    override fun setViewsData(data: List<PostModel>) {
        // Posting defers setData until the list's message queue runs it, which keeps adapter
        // updates out of the current layout or scroll pass.
        vCommentsData.post(Runnable { dataAdapter.setData(data) }.also { pendingViewsData = it })
    }

    companion object {

        fun newInstance(
            params: CommentsParams
        ): CommentsAllFragment =
            CommentsAllFragment().apply { this.params = params }
    }
}
