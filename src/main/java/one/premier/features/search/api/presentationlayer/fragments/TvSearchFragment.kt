/*
 * Runs a TV search screen that combines a Leanback grid of paged film results, a title bar with
 * text and voice input, and a list of recent searches shown while the query is empty. Text changes
 * from the search bar arrive through a callback flow. Each change updates history and processing
 * state at once, and the view model's search runs only after 600 ms without typing. The paging
 * adapter's load states go back to the view model, whose processing events show or hide the grid,
 * the message and the error view. A frame-level focus listener picks where D-pad focus goes
 * between title bar, history and grid, and card impressions are rechecked whenever the set of
 * loaded card images changes.
 */
package one.premier.features.search.api.presentationlayer.fragments

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.compose.foundation.layout.d
import androidx.core.view.isVisible
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.paging.PagingDataAdapter
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.GridLayoutManager
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.misc.collectState
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.search.SearchElementClickRecentEvent
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.getIds
import gpm.tnt_premier.uikit.dimen

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import one.premier.features.search.api.R
import one.premier.features.search.api.businesslayer.analytics.events.Search
import one.premier.features.search.api.databinding.FragmentSearchApiBinding
import one.premier.features.search.api.presentationlayer.adapters.TvSearchHistoryAdapter
import one.premier.features.search.api.presentationlayer.handlers.ErrorHandlerImpl
import one.premier.features.search.api.presentationlayer.holders.VideoCardViewHolder
import one.premier.features.search.api.presentationlayer.models.SearchViewModel
import one.premier.features.search.api.presentationlayer.presenters.AllVideoGridPresenter
import one.premier.features.search.api.presentationlayer.routers.SearchFragmentNavigator
import one.premier.features.search.api.presentationlayer.selectors.CardLeanbackSelector
import one.premier.features.search.api.presentationlayer.uievents.ProcessingEvent
import one.premier.features.search.api.presentationlayer.widgets.PremierSearchBar
import one.premier.features.search.api.presentationlayer.widgets.SearchTitleView
import one.premier.features.search.businesslayer.analytics.events.SearchClickItem
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.video.presentationlayer.adapters.CardImpressionDelegate
import one.premier.video.presentationlayer.adapters.ICardImpressionDelegate
import one.premier.video.presentationlayer.adapters.IImpressionHelper
import one.premier.video.presentationlayer.adapters.ImpressionHelper
import one.premier.video.presentationlayer.adapters.SectionImpressionHelper
import one.premier.video.presentationlayer.adapters.SectionRecyclerIdleStateListener
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper

import toothpick.Scope
import toothpick.Toothpick

/**
 * Subclasses supply only the view model. The fragment itself handles card clicks, title-bar
 * callbacks and history row clicks, and serves image loaders from a shared provider.
 */
abstract class TvSearchFragment :
	VerticalGridSupportFragment(),
	VideoCardViewHolder.IListener,
	SearchTitleView.IListener,
	TvSearchHistoryAdapter.IListener,
	IImageLoaderProvider {
	companion object {
		/**
		 * Passed to CardLeanbackSelector when the paging adapter is built.
		 */
		const val SPAN_COUNT = 4
		const val TAG = "SearchFragment"
		/**
		 * Passed to updateSearchHistory whenever the history is reloaded.
		 */
		const val SEARCH_HISTORY_LIMIT = 8
		/**
		 * Passed to getIds on the current results when building the Search analytics event.
		 */
		const val EVENT_SEARCH_CONTENT_SIZE = 40
		/**
		 * Argument key for a query to prefill; it is read once in setupListeners.
		 */
		const val QUERY_SEARCH = "QUERY_SEARCH"
		/**
		 * Argument key for the search source handed to the view model in onViewCreated.
		 */
		const val EVENT_SEARCH_SOURCE = "EVENT_SEARCH_SOURCE"
	}

	private val imageLoaderProvider = SimpleImageLoaderProvider
	/**
	 * The navigator is resolved lazily from this named scope, so the lookup happens on first
	 * navigation rather than at construction.
	 */
	protected val diScope: Scope = Toothpick.openScope("app scope")
	private val navigatorLazy = lazy { diScope.getInstance(SearchFragmentNavigator::class.java) }
	/**
	 * Lazy because requireContext only works once the fragment is attached.
	 */
	private val errorHandlerLazy = lazy { ErrorHandlerImpl(requireContext()) }
	private val gridPresenterLazy = lazy { AllVideoGridPresenter() }
	private val videoGridPresenter by gridPresenterLazy

	/**
	 * Written by showTitle and read by the scroll listener, which invalidates the view only while
	 * the title is shown.
	 */
	private val titleShown = AtomicBoolean(false)
	/**
	 * Recorded at each debounced search. It starts as null, so onResume refreshes whenever the
	 * view model's profile id differs from the last one searched with.
	 */
	private var lastProfileId: String? = null
	/**
	 * Set to History or Voice by listeners, then used by the next debounced search and reset to
	 * Text right after it.
	 */
	private var searchSource: SearchViewModel.SearchSource = SearchViewModel.SearchSource.Text
	protected val impressionHelper: IImpressionHelper = ImpressionHelper()

	/**
	 * Hands the helper's image-loaded flow to the card delegate. onViewCreated collects the same
	 * flow to trigger impression checks.
	 */
	protected val impressionListener: ICardImpressionDelegate.IListener = object : ICardImpressionDelegate.IListener {
		override fun itemsWithImageLoadedFlow(): MutableStateFlow<Set<Any>> {
			return impressionHelper.itemsWithImageLoadedFlow
		}
	}

	protected val impressionDelegate = CardImpressionDelegate(impressionListener)

	/**
	 * Diffs Film items with SearchAdapterDiffCallback. It is first touched in onCreate through
	 * setAdapter.
	 */
	private val searchAdapterLazy = lazy {
		PagingDataAdapter(
			CardLeanbackSelector(
				SPAN_COUNT,
				this
			),
			SearchAdapterDiffCallback()
		)
	}
	private val searchAdapter by searchAdapterLazy
	private val historyAdapterLazy = lazy { TvSearchHistoryAdapter(this) }
	private val historyAdapter by historyAdapterLazy
	protected val errorHandler by errorHandlerLazy
	protected val searchFragmentNavigator by navigatorLazy
	abstract val viewModel: SearchViewModel

	// Decides where D-pad focus goes from the grid frame in each direction
	private val focusSearchListener = BrowseFrameLayout.OnFocusSearchListener { focused, direction ->
		when (direction) {
			// Focus moves left into the grid only if it has results and the focused view's parent
			// is not the search view's focused child. Otherwise the speech orb takes focus.
			View.FOCUS_LEFT ->
				if (titleView().searchView.focusedChild != focused?.parent && searchAdapter.size() != 0) {
					videoGridPresenter.verticalGridView()
				} else {
					titleView().speechOrbView
				}

			// Up always returns to the title bar, preferring the speech orb while it is enabled.
			View.FOCUS_UP ->
				if (titleView().speechOrbView.isEnabled) {
					titleView().speechOrbView
				} else {
					titleView().searchEdit
				}

			// Right enters the grid only when results exist and focus is not directly inside the
			// search view. Otherwise it stays on the text field.
			View.FOCUS_RIGHT ->
				if (titleView().searchView != focused?.parent && searchAdapter.size() != 0) {
					videoGridPresenter.verticalGridView()
				} else {
					titleView().searchEdit
				}

			// Down checks in this order: the processing view, the history list, the grid if it
			// already holds focus, and otherwise the grid's first child.
			View.FOCUS_DOWN -> when {
				binding?.processingView?.isVisible == true -> binding?.processingView
				binding?.searchHistoryContainer?.isVisible == true -> binding?.searchHistoryContainer
				videoGridPresenter.verticalGridView()?.hasFocus() == true -> videoGridPresenter.verticalGridView()
				else -> videoGridPresenter.verticalGridView()?.getChildAt(0)
			}

			else -> videoGridPresenter.verticalGridView()
		}
	}

	/**
	 * When the clear-history button loses focus and the history list did not gain it, a D-pad up
	 * press and release is sent through an input connection on the search view.
	 */
	private val historyFocusListener = View.OnFocusChangeListener { _, hasFocus ->
		if (!hasFocus && binding?.searchHistoryRecyclerView?.hasFocus() == false) {
			val inputConnection = BaseInputConnection(titleView().searchView, true)
			inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
			inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP))
		}
	}

	/**
	 * Returns the attribute's raw data. If the context is gone or the attribute does not resolve,
	 * TypedValue keeps its default data of 0.
	 */
	private fun resolveThemeColor(@AttrRes attrId: Int): Int {
		val typedValue = TypedValue()
		context?.theme?.resolveAttribute(attrId, typedValue, true)
		return typedValue.data
	}

	/**
	 * Registered in onCreate, since result launchers must be registered before the fragment is
	 * started.
	 */
	private var permissionLauncher: ActivityResultLauncher<String>? = null

	/**
	 * Set in onCreateView. Every use is null-safe.
	 */
	private var binding: FragmentSearchApiBinding? = null

	protected var sectionImpressionHelper: SectionImpressionHelper? = null

	override fun hasSubscription(): Boolean {
		return viewModel.hasSubscription()
	}

	override fun onCardImageLoaded(item: Any) {
		impressionDelegate.onCardImageReady(item)
	}

	/**
	 * The click event label is "id;position", where position is the item's index in the current
	 * paged snapshot. For example, id "42" at index 3 gives "42;3", and an item not in the
	 * snapshot gives -1. The search is saved before navigating.
	 */
	override fun onCardItemClicked(item: Film, index: Int) {
		val filmContentInits =
			FilmInitData(item.id.orEmpty(), item.name.orEmpty(), null, item.type?.name)
		SearchClickItem(
			viewModel.currentQuery,
			"${item.id.orEmpty()};${searchAdapter.snapshot().items.indexOf(item)}",
			viewModel.source
		).send()
		viewModel.saveSearch()
		searchFragmentNavigator.openContentActivity(requireContext(), filmContentInits)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The presenter and adapter must be set before onCreateView builds the grid from them.
		setGridPresenter(videoGridPresenter)
		setAdapter(searchAdapter)
		permissionLauncher = registerForActivityResult(
			ActivityResultContracts.RequestPermission()
		) { granted ->
			if (granted) titleView().startRecognition()
			else titleView().onPermissionDenied()
		}
	}

	/**
	 * The grid frame built by the superclass is inserted at index 0 of the binding's root, so the
	 * root's own views are drawn above it.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val gridFrame = super.onCreateView(inflater, container, savedInstanceState)
		val binding = FragmentSearchApiBinding.inflate(inflater, container, false).apply {
			searchHistoryRecyclerView.adapter = historyAdapter
			(root as ViewGroup).addView(gridFrame, 0)
		}
		this.binding = binding
		return binding.root
	}

	override fun onInflateTitleView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.search_title_view_api, parent, false)
	}

	/**
	 * Paired with bound() in onResume.
	 */
	override fun onPause() {
		super.onPause()
		titleView().release()
	}

	override fun onResume() {
		super.onResume()
		titleView().bound()
		// Reloads results if the active profile changed since the last search.
		if (lastProfileId != viewModel.profileId()) viewModel.refresh()
	}

	override fun onSearchItemClick(query: String) {
		videoGridPresenter.showGrid()
		SearchElementClickRecentEvent("istoriya_poiska").send()
		// The source is set before the query so that the next debounced search reports History.
		searchSource = SearchViewModel.SearchSource.History
		titleView().searchView.setSearchQuery(query)
		viewModel.saveSearch(query)
	}

	override fun onStart() {
		super.onStart()
		val gridFrame = view?.findViewById<BrowseFrameLayout>(R.id.grid_frame)
		// The focus listener goes on the grid frame, which the superclass inflates.
		gridFrame?.setOnFocusSearchListener(focusSearchListener)
		impressionHelper.startImpressionTracking("search", Analytics.getScreenSource()?.currentScreenName)
		d("search")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val searchEdit = titleView().searchEdit
		// The IME search action only drops focus from the field and consumes the event. The search
		// itself comes from the debounced text flow.
		searchEdit.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				searchEdit.clearFocus()
				true
			} else false
		}
		binding?.apply {
			buttonClearSearchHistory.onFocusChangeListener = historyFocusListener
			buttonClearSearchHistory.setOnClickListener {
				viewModel.clearHistory()
			}
		}

		val sbView = view.findViewById<ViewGroup>(R.id.lb_search_bar_items)
		val soView = titleView().speechOrbView

		// Measured with unspecified specs so the widths and heights read below are available
		// before layout.
		titleView().measure(
			View.MeasureSpec.UNSPECIFIED,
			View.MeasureSpec.UNSPECIFIED
		)

		// Align the history list under the search text field, below the search bar
		binding?.searchHistoryContainer?.apply {
			// The history list is sized to the search bar and shifted past the speech orb. For
			// example, a bar margin of 10, an orb margin of 6 and an orb width of 48 give a left
			// margin of 64. The top margin grows by the search view's height.
			val lp = layoutParams as MarginLayoutParams
			lp.width = sbView.measuredWidth

			val leftMargin = ((sbView.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
				.plus((soView.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
			lp.setMargins(
				/* left = */ leftMargin + soView.measuredWidth,
				/* top = */ lp.topMargin + titleView().searchView.measuredHeight,
				/* right = */ lp.rightMargin,
				/* bottom = */ lp.bottomMargin
			)
			layoutParams = lp
		}

		setupListeners()

		val colorControl = resolveThemeColor(R.attr.colorControl)
		val colorIconSecondary = resolveThemeColor(R.attr.colorIconSecondary)
		titleView().speechOrbView.apply {
			setOrbColor(colorControl)
		}
		titleView().speechOrbView.orbIcon?.colorFilter = PorterDuffColorFilter(colorIconSecondary, PorterDuff.Mode.SRC_IN)

		val colorBg = resolveThemeColor(R.attr.colorBg)
		val colorText = resolveThemeColor(R.attr.colorText)
		getView()?.findViewById<ViewGroup>(R.id.lb_search_bar_items)?.setBackgroundColor(colorBg)
		with(titleView().searchView) {
			setTextColor(colorText)
			setHintColor(colorText)
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			titleView().searchEdit.setTextCursorDrawable(R.drawable.custom_cursor_drawable)
		}

		// A missing argument becomes an empty source string.
		val source = arguments?.getString(EVENT_SEARCH_SOURCE).orEmpty()
		viewModel.setSource(source)
		val gridView = view.findViewById<View>(R.id.browse_grid)
		// Vertical padding is cleared here. The presenter's grid gets its top offset from a
		// dimension further down.
		gridView.setPadding(
			gridView.paddingLeft, 0, gridView.paddingRight, 0
		)
		view.viewTreeObserver?.addOnScrollChangedListener {
			if (getTitleView()?.isVisible == true && titleShown.get()) {
				view.invalidate()
			}
		}

		// The error view's action retries the paging adapter's failed load.
		binding?.processingView?.setErrorHandler(errorHandler) {
			searchAdapter.retry()
		}

		val hasRecognition = resources.getBoolean(R.bool.speech_recognition_available)
		titleView().also { title ->
			title.setListener(this)
			title.setRecognitionAvailable(hasRecognition)
			title.searchEdit.requestFocus()
			// Installs an empty click listener on the search orb.
			title.searchView.setSearchOrbClickListener { }
		}
		context?.dimen(R.dimen.search_grid_view_offset)?.toInt()?.let {
			videoGridPresenter.verticalGridView()?.apply {
				setPadding(paddingLeft, it, paddingRight, paddingBottom)
			}
		}

		val recyclerView = getView()?.findViewById<VerticalGridView>(R.id.browse_grid)
		// Only Film items are counted for impressions, and view holders are looked up by adapter
		// position in the grid.
		val impressionSectionHelper = SimpleSectionImpressionHelper(
			recyclerView,
			impressionDelegate,
			{ it is Film },
			{ position -> recyclerView?.findViewHolderForAdapterPosition(position) }
		)
		sectionImpressionHelper = impressionSectionHelper
		// Impressions are checked on scroll idle only while the fragment is resumed.
		val sectionRecyclerIdleStateListener = SectionRecyclerIdleStateListener(impressionSectionHelper) {
			isResumed
		}
		recyclerView?.addOnScrollListener(sectionRecyclerIdleStateListener)

		// Rechecks impressions each time the set of items with loaded images changes, while the
		// view is at least started.
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				impressionHelper.itemsWithImageLoadedFlow.collect {
					sectionImpressionHelper?.checkImpressions()
				}
			}
		}
	}

	override fun requestAudioPermission() {
		permissionLauncher?.launch(android.Manifest.permission.RECORD_AUDIO)
	}

	/**
	 * Open so subclasses can add collectors. It reads the title view and binding, so it runs from
	 * onViewCreated after both exist.
	 */
	open fun setupListeners() {

		collectState(searchAdapter.loadStateFlow) {
			// A refresh error goes to the view model. A finished refresh submits the current text
			// and whether any results exist, and a loading state is ignored.
			when (val refresh = it.refresh) {
				is LoadState.Error -> viewModel.submitProcessingError(refresh.error)
				is LoadState.NotLoading -> {
					viewModel.submitQuery(titleView().searchEdit.text.toString(), searchAdapter.size() != 0)
				}

				else -> Unit
			}
		}
		collectState(viewModel.processingViewState()) {
			// The grid is hidden only for Error events. Every other event shows it.
			val isGridVisible = it !is ProcessingEvent.Error
			if (isGridVisible) {
				videoGridPresenter.showGrid()
			} else {
				videoGridPresenter.hideGrid()
			}
			val messageView = binding?.tvMessage
			val progressView = binding?.processingView
			when (it) {
				is ProcessingEvent.Pending -> {
					messageView?.apply {
						text = ""
						isVisible = false
					}
					progressView?.hide()
				}

				is ProcessingEvent.Message -> {
					messageView?.apply {
						isVisible = true
						text = it.message
					}
					progressView?.hide()
				}

				is ProcessingEvent.Hide -> {
					messageView?.apply {
						text = ""
						isVisible = false
					}
					progressView?.hide()
				}

				is ProcessingEvent.Error -> {
					messageView?.apply {
						text = ""
						isVisible = false
					}
					progressView?.message(it.error)
				}

				else -> {}
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				// Each emission of the favorites flag reloads the paged results.
				viewModel.isFavoritesEnabled.collect {
					searchAdapter.refresh()
				}
			}
		}

		titleView().searchView.apply {
			setSearchVoiceListener { searchSource = SearchViewModel.SearchSource.Voice }
		}

		titleView().searchView.queryTextEvents()
			.onEach {
				// Runs on every keystroke, before the debounce. Clearing the field reloads history
				// and, if the adapter already holds rows, hides the grid and shows the list.
				if (it.isEmpty()) {
					viewModel.updateSearchHistory(SEARCH_HISTORY_LIMIT)
					if (historyAdapter.itemCount > 0) {
						videoGridPresenter.hideGrid()
						binding?.searchHistoryContainer?.isVisible = true
					}
				}
				viewModel.preUpdateProcessingState(it)
			}
			.debounce(600)
			.onEach {
				// Runs after 600 ms without typing. Blank queries do nothing here. The analytics
				// ids come from the results still shown for the previous query, since the new
				// search starts afterwards.
				if (it.isNotBlank()) {
					Search(
						it,
						searchAdapter.snapshot().items.getIds(EVENT_SEARCH_CONTENT_SIZE),
						viewModel.source
					).send()
					lastProfileId = viewModel.profileId()
					videoGridPresenter.showGrid()
					binding?.searchHistoryContainer?.isVisible = false
					viewModel.searchByQuery(it, searchSource)
					searchSource = SearchViewModel.SearchSource.Text
				}
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)

		// Prefills the search bar from the arguments. History is loaded only when no query was
		// given.
		val searchQuery = arguments?.getString(QUERY_SEARCH)
		titleView().searchView.setSearchQuery(searchQuery.orEmpty())

		if (searchQuery.isNullOrEmpty()) {
			viewModel.updateSearchHistory(SEARCH_HISTORY_LIMIT)
		}

		// Collected from CREATED rather than the default state. An empty history shows the grid
		// and hides the list.
		collectState(viewModel.searchHistoryState(), Lifecycle.State.CREATED) {
			historyAdapter.submit(it)
			if (it.isNotEmpty()) {
				if (historyAdapter.itemCount > 0) {
					videoGridPresenter.hideGrid()
					binding?.searchHistoryContainer?.isVisible = true
				}
			} else {
				videoGridPresenter.showGrid()
				binding?.searchHistoryContainer?.isVisible = false
			}
		}

		collectState(viewModel.clearHistoryState()) {
			// Only a failed clear shows a toast, using the handler's message or the default
			// string.
			if (it is Fail) {
				val errorMessage = errorHandler.handleWithMessage(
					it.error,
					resources.getString(R.string.search_history_clear_error)
				)
				Toast.makeText(
					requireContext(),
					errorMessage,
					Toast.LENGTH_LONG
				).show()
			}
		}
	}

	override fun showTitle(show: Boolean) {
		// While the search field has focus, hiding the title only resets the grid's focus position via reflection
		if (activity?.currentFocus == titleView().searchEdit) {
			if (!show) {
				// Any reflection failure is ignored, and in either case the method returns without
				// hiding the title.
				try {
					val gridPresenter = videoGridPresenter.verticalGridView()?.layoutManager
					GridLayoutManager::class.java.getDeclaredField("mFocusPositionOffset").apply { isAccessible = true }
						.set(gridPresenter, 0)
					GridLayoutManager::class.java.getDeclaredField("mFocusPosition").apply { isAccessible = true }
						.set(gridPresenter, 0)
				} catch (e: Throwable) {
				}
				return
			}
		}

		// Records visibility for the scroll listener, then moves the grid by the title view's
		// computed offset when shown and clears that offset when hidden.
		titleShown.set(show)
		getTitleView()?.isVisible = show
		super.showTitle(show)
		val translationY = (getTitleView() as SearchTitleView).calculateTitleTranslationY()
		if (show) {
			videoGridPresenter.translateGrid(translationY)
		} else {
			videoGridPresenter.clearGridTranslation()
		}
	}

	@ExperimentalCoroutinesApi
	fun PremierSearchBar.queryTextEvents(): Flow<String> = callbackFlow {
		val listener = object : PremierSearchBar.QueryChangeListener {
			override fun onQueryTextChange(newQuery: String) {
				trySend(newQuery)
			}

			override fun onQuerySubmit(newQuery: String) = Unit
		}
		setSearchBarListener(listener)
		awaitClose { setSearchBarListener(null) }
	}

	protected fun titleView(): SearchTitleView {
		return getTitleView() as SearchTitleView
	}

	override fun loader(): ImageLoader {
		return imageLoaderProvider.loader()
	}
}

/**
 * Rows count as the same when their ids match, and they are redrawn when the Film objects are
 * unequal.
 */
private class SearchAdapterDiffCallback : DiffUtil.ItemCallback<Film>() {
	override fun areItemsTheSame(oldItem: Film, newItem: Film): Boolean {
		return oldItem.id == newItem.id
	}

	override fun areContentsTheSame(oldItem: Film, newItem: Film): Boolean {
		return oldItem == newItem
	}
}
