/*
 * Shows the viewing-history screen as Leanback rows of HistoryItem cards. The injected presenter
 * calls back through the view methods to fill rows, set the title and subtitle, and switch between
 * loading, error and empty states. Card clicks go back to the presenter, which can ask the
 * fragment to open the player or finish the activity. historyAdapter reads shown items from
 * Analytics, and a ScrollListener built in onViewCreated pairs it with the rows RecyclerView.
 * Analytics gets its screen name in each onStart, and its show collection runs in the view
 * lifecycle scope.
 */
package one.premier.presentationlayer.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.BasePresenter
import base.BaseRowsFragment
import base.FragmentCompanion
import bindings.MyHistoryBinding
import device.DeviceData
import di.DataSourceProvider
import gpm.tnt_premier.featuremy.history.presenters.MyHistoryPresenter
import history.SessionStore
import historycards.HistoryCardPresenter
import historyitems.HistoryItem
import impressions.Analytics
import impressions.HistoryAdapter
import impressions.RecyclerScrollListener
import impressions.ScrollListener
import impressions.VisibleItemsSource
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.NoLeakListener
import one.premier.R
import one.premier.presentationlayer.activities.PlayerActivity
import player.VideoData
import profiles.ProfileStore
import toothpick.config.Module
import tracking.trackScreenView

/**
 * moduleProvider binds this fragment as SessionStore, so anything injected with a SessionStore
 * gets this fragment.
 */
class MyHistoryFragment : BaseRowsFragment(), SessionStore {

    companion object : FragmentCompanion()

    @Inject
    lateinit var presenter: MyHistoryPresenter

    @Inject
    lateinit var deviceData: DeviceData

    /**
     * The error handler comes from DataSourceProvider on first use instead of being injected.
     * setupListeners hands it to processingView.
     */
    private val errorHandler: ErrorHandlerImpl by lazy {
        DataSourceProvider.provide(null, ErrorHandlerImpl::class.java)
    }
    protected val analytics = Analytics()
    /**
     * Stays null until onViewCreated runs. It can be set only inside this class, and it keeps its
     * value after the view is destroyed.
     */
    protected var scrollListener: ScrollListener? = null
        private set

    /**
     * Created together with the fragment, so its VisibleItemsSource always reads from this
     * fragment's Analytics instance.
     */
    protected val historyAdapter = HistoryAdapter(object : VisibleItemsSource {
        override fun shownItems(): kh.d0_2<Set<Any>> = analytics.getShownItems()
    })

    private val moduleProvider: Module.() -> Unit = {
        bind(SessionStore::class.java).toInstance(this@MyHistoryFragment)
    }

    private val rowsAdapter by lazy {
        // Card width is the screen width minus the row padding. For example, a 1920 px screen with
        // 48 px padding gives 1872 px. Multiplying by 1.0F leaves the width unchanged before it is
        // truncated back to Int. This runs on first use, so deviceData must already be injected.
        val columnWidth: Int = (deviceData.screenSize().width() * 1.0F).toInt() -
                resources.getDimensionPixelSize(R.dimen.row_row_padding)
        // Only HistoryItem is given a presenter in this selector.
        ClassPresenterSelector().apply {
            addClassPresenter(
                HistoryItem::class.java,
                HistoryCardPresenter(columnWidth)
            )
        }
    }

    override fun getModuleProvider(): (Module) -> Unit = moduleProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun createPresenter(): BasePresenter = presenter

    override fun createRowsAdapter(): PresenterSelector {
        return rowsAdapter
    }

    override fun setupListeners() {
        // Clicks on anything that is not a HistoryItem are ignored. NoLeakListener receives this
        // fragment along with the callback.
        onItemViewClickedListener = NoLeakListener({ _, item, _, _ ->
            if (item is HistoryItem) {
                presenter.onItemClicked(item)
            }
        }, this)

        with(requireContentBinding() as MyHistoryBinding) {
            // The processing view's retry block reloads the list through the presenter, and
            // errorHandler supplies its error handling.
            processingView.setup(errorHandler) {
                presenter.loadItems()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        MyHistoryBinding.bind(inflater.inflate(R.layout.fragment_my_layout, null, false))

    /**
     * Hides the empty-state text, ends the rows loading state and adds the rows. It then resets
     * the scroll tracker if onViewCreated has already created one.
     */
    override fun showHistory(data: ArrayList<HistoryItem>) {
        with(requireContentBinding() as MyHistoryBinding) {
            tvMyHistoryEmptyTitle.visibility = View.GONE
        }
        hideRowsLoading()
        addItemsAsRows(data)
        scrollListener?.reset()
    }

    override fun showLoadError(ex: Throwable) {
        with(requireContentBinding() as MyHistoryBinding) {
            processingView.showError(ex)
        }
    }

    /**
     * Hides the loading controller, then shows the message in the empty-title view.
     */
    override fun showError(message: String) {
        getLoadingController().hide()
        (requireContentBinding() as MyHistoryBinding).tvMyHistoryEmptyTitle.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    override fun setTitle(text: String) {
        (requireContentBinding() as MyHistoryBinding).tvMyHistoryTitle.text = text
    }

    override fun setSubtitle(text: String) {
        (requireContentBinding() as MyHistoryBinding).tvMyHistorySubtitle.text = text
    }

    override fun hideLoading() {
        with(requireContentBinding() as MyHistoryBinding) {
            processingView.setLoading(false)
            tvMyHistoryEmptyTitle.visibility = View.GONE
        }
    }

    override fun hideProcessing() {
        with(requireContentBinding() as MyHistoryBinding) {
            processingView.hide()
        }
    }

    /**
     * Unlike showHistory, this leaves the rows loading state and the scroll tracker untouched.
     */
    override fun showItems(items: ArrayList<HistoryItem>) {
        with(requireContentBinding() as MyHistoryBinding) {
            tvMyHistoryEmptyTitle.visibility = View.GONE
        }
        addItemsAsRows(items)
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    /**
     * model may be null. The model-tag extra is always put as a null String.
     */
    override fun openPlayer(model: VideoData?) {
        val intent = Intent(requireContext(), PlayerActivity::class.java).apply {
            putExtra("EXTRAS_VIDEO_DATA", model)
            putExtra("EXTRAS_MODEL_TAG", null as String?)
        }
        requireActivity().startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The rows view is created inside the layout's rowsContainer before the binding is passed
        // to bindContent.
        val view = inflater.inflate(R.layout.fragment_my_layout, container, false)
        val binding = MyHistoryBinding.bind(view)
        binding.rowsContainer.addView(createRowsView(inflater, binding.rowsContainer, savedInstanceState))
        bindContent(binding)
        return view
    }

    override fun onStart() {
        super.onStart()
        // profileId is null when no profile is current. Analytics receives the screen name before
        // the screen-view event is tracked.
        val profileId = ProfileStore.currentProfile()?.getId()
        analytics.setScreen("me/history", profileId)
        trackScreenView("me/history")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = getRowsRecyclerView()
        // Positions map to themselves and every item qualifies.
        val tracker = ScrollListener(
            recyclerView,
            historyAdapter,
            { position: Int -> position },
            { true },
            true
        )
        scrollListener = tracker
        // If the rows RecyclerView is null, no scroll listener is added, but scrollListener is
        // still set. isResumed is read through a lambda, so it reflects the lifecycle state at the
        // moment it is called.
        recyclerView?.addOnScrollListener(RecyclerScrollListener(tracker) { isResumed })
        // Collection is tied to the view's lifecycle. It is cancelled when the view is destroyed
        // and starts again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            analytics.collectShows()
        }
    }
}
