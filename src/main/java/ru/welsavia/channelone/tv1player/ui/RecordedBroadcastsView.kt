/*
 * A ConstraintLayout that builds its own children in code: a date title, a horizontal RecyclerView
 * of recorded programs, a collapse button and a two-line notice shown when a program can't be
 * watched. The init block reads styled dimensions, adds the children and ties them together with a
 * ConstraintSet. updateForConfiguration later rebuilds the spacing decoration and the
 * orientation-dependent constraints. D-pad keys move focus one item at a time; when the target
 * holder isn't laid out yet, pendingFocusPosition hands the focus request to the scroll listener,
 * which applies it once scrolling goes idle. Program data is accepted only while the view is
 * hidden, and becoming visible scrolls to the last item.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.ui.listeners.VisibilityChangeListener
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.hide
import ru.welsavia.channelone.tv1player.util.isAndroidTV
import ru.welsavia.channelone.tv1player.util.show

class RecordedBroadcastsView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = R.style.vtv_recorded_broadcasts_view
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Filled by getAttributes from the styled attributes, falling back to dimen resources; these
     * initializers run before the init block, so values are in place by the time getAttributes
     * overwrites them.
     */
    private var itemSpacing = 0
    private var firstItemSpacing = 0
    private var titleTextSize = 0f

    private var visibilityChangeListener: VisibilityChangeListener? = null

    private val programsAdapter = ProgramsListAdapter()

    private val collapseButtonView: ConstraintLayout = LayoutInflater.from(context).inflate(R.layout.collapse_button_view, this, false) as ConstraintLayout
    private val titleView: TextView
    val layoutManager: LinearLayoutManager
    private val recyclerView: RecyclerView
    private val rightsExpiredView: TextView
    private val selectOtherView: TextView

    /**
     * Day number plus month name in the Russian locale; used for every title variant in setTitle.
     */
    private val dateFormat = SimpleDateFormat("d MMMM", Locale("ru", "RU"))

    /**
     * Adapter position that should take focus once a smooth scroll settles, or NO_POSITION when
     * nothing is pending; written by dispatchKeyEvent and consumed by the scroll listener.
     */
    private var pendingFocusPosition: Int = RecyclerView.NO_POSITION

    /**
     * Kept so updateForConfiguration can remove the previous decoration before adding a new one;
     * without the removal the offsets of each decoration would add up.
     */
    private var itemSpacingDecoration: ItemSpacingDecoration? = null

    init {
        // Must run before the TextViews below are built, because they read titleTextSize.
        getAttributes()

        clipToPadding = false
        clipChildren = false

        // Each child gets a generated id because ConstraintSet connects views only by id.
        collapseButtonView.id = View.generateViewId()
        addView(collapseButtonView)

        titleView = TextView(context).apply {
            id = View.generateViewId()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            setTextColor(context.resources.getColor(android.R.color.white))
            setTypeface(null, Typeface.BOLD)
        }

        rightsExpiredView = TextView(context).apply {
            id = View.generateViewId()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            setTextColor(context.resources.getColor(android.R.color.white))
            setTypeface(null, Typeface.BOLD)
            text = "У передачи истекли\nправа для просмотра в записи"
            visibility = View.GONE
        }

        selectOtherView = TextView(context).apply {
            id = View.generateViewId()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(context.resources.getColor(android.R.color.white))
            text = "Выберите другую или включите прямой эфир"
            visibility = View.GONE
        }

        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        rightsExpiredView.apply {
            this.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        addView(rightsExpiredView)
        addView(selectOtherView)

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recyclerView = RecyclerView(context).apply {
            id = View.generateViewId()
            adapter = programsAdapter
            layoutManager = this@RecordedBroadcastsView.layoutManager
            clipToPadding = false
            clipChildren = false

            // The decoration added here is stored in itemSpacingDecoration, so
            // updateForConfiguration a few lines below removes it and adds one built from
            // itemSpacing and firstItemSpacing instead.
            if (context.isAndroidTV()) {
                addItemDecoration(ItemSpacingDecoration(context, 20, 17).also { itemSpacingDecoration = it })
            } else {
                addItemDecoration(ItemSpacingDecoration(context, 14).also { itemSpacingDecoration = it })
            }
        }

        // Swaps in the attribute-based spacing decoration and sets title visibility for the
        // current orientation.
        updateForConfiguration(context.resources.configuration)

        recyclerView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        addView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only an idle scroll with a pending position acts; focus is requested on the
                // holder that the finished scroll brought into layout.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingFocusPosition != RecyclerView.NO_POSITION) {
                    val targetView = this@RecordedBroadcastsView.recyclerView.findViewHolderForAdapterPosition(pendingFocusPosition)
                    if (targetView != null) {
                        targetView.itemView.requestFocus()
                        pendingFocusPosition = RecyclerView.NO_POSITION
                    } else {
                        // Если элемент еще не создан, пробуем снова
                        val retryPosition = pendingFocusPosition
                        // Cleared before posting, so a later idle event can't repeat the request;
                        // the posted lookup is the single retry, and it does nothing if the holder
                        // still doesn't exist.
                        pendingFocusPosition = RecyclerView.NO_POSITION
                        this@RecordedBroadcastsView.recyclerView.post {
                            this@RecordedBroadcastsView.recyclerView
                                .findViewHolderForAdapterPosition(retryPosition)
                                ?.itemView
                                ?.requestFocus()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItem = this@RecordedBroadcastsView.layoutManager?.findFirstVisibleItemPosition() ?: 0
                val lastVisibleItem = this@RecordedBroadcastsView.layoutManager?.findLastVisibleItemPosition() ?: 0

                // An empty list or a list with no laid-out children reports NO_POSITION, so
                // nothing is read from the adapter.
                if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) return

                // The title changes only when every visible item starts on the same day: with
                // items 4 to 7 visible, two from one day and two from the next, the set holds two
                // dates and the title stays as it was.
                val dates = mutableSetOf<String>()
                for (i in firstVisibleItem..lastVisibleItem) {
                    val program = programsAdapter.getProgram(i)
                    dates.add(TimeUtils.extractDateIso8601(program.start_dt_iso8601))
                }

                if (dates.size == 1) {
                    val newDate = dates.first()
                    if (titleView.text != newDate) {
                        setTitle(newDate)
                    }
                }
            }
        })

        // Применение ограничений с использованием ConstraintSet
        val titleMarginBottomInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.displayMetrics).toInt()
        val titleTopMarginInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt()

        val set = ConstraintSet()
        set.clone(this)

        // Title View
        set.connect(titleView.id, START, PARENT_ID, START)
        set.connect(titleView.id, END, PARENT_ID, END)
        set.connect(titleView.id, TOP, PARENT_ID, TOP)
        set.connect(titleView.id, BOTTOM, recyclerView.id, TOP)
        // The 25 dp value is the gap between the bottom of the title and the top of the recycler.
        set.setMargin(titleView.id, BOTTOM, titleTopMarginInPixels)

        // Bias vertical offset
        set.setVerticalBias(titleView.id, 1.0f)

        val selectOtherMarginInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, resources.displayMetrics).toInt()

        // SelectOtherView
        set.connect(selectOtherView.id, START, PARENT_ID, START)
        set.connect(selectOtherView.id, END, PARENT_ID, END)
        // The notice stacks upwards from the recycler: selectOtherView sits 22 dp above it and
        // rightsExpiredView sits directly on top of selectOtherView.
        set.connect(selectOtherView.id, BOTTOM, recyclerView.id, TOP)
        set.setMargin(selectOtherView.id, BOTTOM, selectOtherMarginInPixels)

        // RightsExpiredView
        set.connect(rightsExpiredView.id, START, PARENT_ID, START)
        set.connect(rightsExpiredView.id, END, PARENT_ID, END)
        set.connect(rightsExpiredView.id, BOTTOM, selectOtherView.id, TOP)

        // Recycler View
        set.connect(recyclerView.id, TOP, PARENT_ID, TOP)
        set.connect(recyclerView.id, START, PARENT_ID, START)
        set.connect(recyclerView.id, END, PARENT_ID, END)

        // In portrait the recycler hangs from the top with a 16 dp margin; otherwise it is tied to
        // both parent edges and, being wrap_content, is centred vertically.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            set.setMargin(recyclerView.id, TOP, topMargin)
        } else {
            set.connect(recyclerView.id, BOTTOM, PARENT_ID, BOTTOM)
        }

        // The collapse button is centred horizontally at the bottom, 66 dp up on Android TV and 9
        // dp up elsewhere.
        if (context.isAndroidTV()) {
            // Collapse button View
            set.connect(collapseButtonView.id, START, PARENT_ID, START)
            set.connect(collapseButtonView.id, END, PARENT_ID, END)
            set.connect(collapseButtonView.id, BOTTOM, PARENT_ID, BOTTOM)

            val buttonBottomMarginInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66f, resources.displayMetrics).toInt()
            set.setMargin(collapseButtonView.id, BOTTOM, buttonBottomMarginInPixels)
        } else {
            val buttonBottomMarginInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, resources.displayMetrics).toInt()

            // Collapse button View
            set.connect(collapseButtonView.id, BOTTOM, PARENT_ID, BOTTOM)
            set.setMargin(collapseButtonView.id, BOTTOM, buttonBottomMarginInPixels)
            set.connect(collapseButtonView.id, START, PARENT_ID, START)
            set.connect(collapseButtonView.id, END, PARENT_ID, END)
        }

        set.applyTo(this)

        // Goes through the overridden setVisibility, so the visibility listener is told false.
        collapseButtonView.setOnClickListener { view ->
            visibility = View.GONE
        }
    }

    /**
     * Values come from the XML attributes first, then the defStyleAttr theme attribute, then
     * defStyleRes, and finally the dimen resources. Because it also runs from
     * updateForConfiguration, dimensions are re-read from the resources of the current
     * configuration. The TypedArray is recycled once all three are read.
     */
    private fun getAttributes() {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RecordedBroadcastsView,
            defStyleAttr,
            defStyleRes
        )

        itemSpacing = typedArray.getDimensionPixelSize(
            R.styleable.RecordedBroadcastsView_vod_item_spacing,
            typedArray.resources.getDimensionPixelSize(R.dimen.vod_item_spacing)
        )
        firstItemSpacing = typedArray.getDimensionPixelSize(
            R.styleable.RecordedBroadcastsView_vod_first_item_spacing,
            typedArray.resources.getDimensionPixelSize(R.dimen.vod_first_item_spacing)
        )
        titleTextSize = typedArray.getDimension(
            R.styleable.RecordedBroadcastsView_vod_title_text_size,
            typedArray.resources.getDimension(R.dimen.vod_title_text_size)
        )

        typedArray.recycle()
    }

    /**
     * Parses a "yyyy-MM-dd" date and compares year and day-of-year with today and yesterday,
     * prefixing "Сегодня" or "Вчера" when one matches. Yesterday is computed with add(-1), so on
     * the first day of a year it rolls back to the last day of the previous year and the year
     * check still matches.
     */
    private fun setTitle(date: String) {
        val programDateCalendar = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
        val today = Calendar.getInstance()
        val todayCalendar = today.clone() as Calendar
        val yesterdayCalendar = today.clone() as Calendar
        yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)

        val programDate = Calendar.getInstance().apply {
            programDateCalendar?.let { time = it }
        }

        val isToday = todayCalendar.get(Calendar.YEAR) == programDate.get(Calendar.YEAR) &&
                todayCalendar.get(Calendar.DAY_OF_YEAR) == programDate.get(Calendar.DAY_OF_YEAR)

        val isYesterday = yesterdayCalendar.get(Calendar.YEAR) == programDate.get(Calendar.YEAR) &&
                yesterdayCalendar.get(Calendar.DAY_OF_YEAR) == programDate.get(Calendar.DAY_OF_YEAR)

        val newDate = programDateCalendar?.let {
            when {
                isToday -> "Сегодня, ${dateFormat.format(programDateCalendar)}"
                isYesterday -> "Вчера, ${dateFormat.format(programDateCalendar)}"
                else -> dateFormat.format(programDateCalendar)
            }

        } ?: ""

        titleView.text = newDate
    }

    /**
     * Clears the recycler's bottom link, re-reads attributes and replaces the spacing decoration;
     * invalidateItemDecorations forces offsets to be recomputed for the existing items. Portrait
     * hides the title and gives the recycler a 16 dp top margin. Any other orientation, including
     * a null config, shows the title and re-links the recycler's bottom to the parent.
     */
    fun updateForConfiguration(newConfig: Configuration?) {
        val set = ConstraintSet()
        set.clone(this)

        val recyclerParams = recyclerView
        set.clear(recyclerParams.id, BOTTOM)

        getAttributes()

        itemSpacingDecoration?.let { recyclerView.removeItemDecoration(it) }

        itemSpacingDecoration = ItemSpacingDecoration(context, itemSpacing, firstItemSpacing)
        recyclerView.addItemDecoration(itemSpacingDecoration!!)

        recyclerView.invalidateItemDecorations()

        if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            set.setVisibility(titleView.id, GONE)
            val topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            set.setMargin(recyclerParams.id, TOP, topMargin)
        } else {
            set.setVisibility(titleView.id, VISIBLE)

            set.connect(recyclerParams.id, BOTTOM, PARENT_ID, BOTTOM)
        }
        set.applyTo(this)
    }


    /**
     * INITIAL_POSITION is the first adapter position, the focus target for left/right when nothing
     * is focused; scrollToEnd jumps without animation to the last item and does nothing when the
     * adapter is empty.
     */
    companion object {
        const val INITIAL_POSITION = 0

        private fun scrollToEnd(recordedBroadcastsView: RecordedBroadcastsView) {
            val lastIndex = recordedBroadcastsView.programsAdapter.itemCount - 1
            if (lastIndex >= 0) {
                recordedBroadcastsView.recyclerView.scrollToPosition(lastIndex)
            }
        }
    }

    /**
     * Only ACTION_DOWN of the four D-pad keys is handled here, and each of them is consumed; every
     * other event goes to super. Left and right with no focus inside the recycler scroll to the
     * first item and focus it. Otherwise they move by one item: from item 3, left smooth-scrolls
     * to 2 and focuses it at once if its holder exists, else leaves 2 pending for the scroll
     * listener.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            val focusedView = recyclerView.findFocus()
            val recyclerView = recyclerView

            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (focusedView == null) {
                        val itemCount = recyclerView.adapter?.itemCount ?: 0
                        if (itemCount > 0) {
                            recyclerView.smoothScrollToPosition(INITIAL_POSITION)
                            // Устанавливаем фокус на первом элементе после завершения анимации
                            pendingFocusPosition = INITIAL_POSITION
                            val lastVisibleView = recyclerView.findViewHolderForAdapterPosition(INITIAL_POSITION)?.itemView
                            if (lastVisibleView?.requestFocus() == true) pendingFocusPosition = RecyclerView.NO_POSITION
                        }
                        return true // Consume the event
                    }

                    val position = recyclerView.getChildAdapterPosition(focusedView)
                    // At position 0 left is still consumed, so focus can't leave the list to the
                    // left.
                    if (position > 0) {
                        val newPosition = position - 1
                        recyclerView.smoothScrollToPosition(newPosition)
                        pendingFocusPosition = newPosition

                        val nextView = recyclerView.findViewHolderForAdapterPosition(newPosition)?.itemView
                        if (nextView?.requestFocus() == true) pendingFocusPosition = RecyclerView.NO_POSITION
                    }
                    return true
                }

                // Down always sends focus to the collapse button, whatever is focused.
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    collapseButtonView.requestFocus()
                    return true
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (focusedView == null) {
                        val itemCount = recyclerView.adapter?.itemCount ?: 0
                        if (itemCount > 0) {
                            recyclerView.smoothScrollToPosition(INITIAL_POSITION)
                            // Устанавливаем фокус на первом элементе после завершения анимации
                            pendingFocusPosition = INITIAL_POSITION
                            val lastVisibleView = recyclerView.findViewHolderForAdapterPosition(INITIAL_POSITION)?.itemView
                            if (lastVisibleView?.requestFocus() == true) pendingFocusPosition = RecyclerView.NO_POSITION
                        }
                        return true // Consume the event
                    }

                    val position = recyclerView.getChildAdapterPosition(focusedView)
                    val itemCount = recyclerView.adapter?.itemCount ?: 0
                    // At the last item right does nothing but is still consumed; with five items,
                    // position 4 fails 4 < 4.
                    if (position < itemCount - 1) {
                        val newPosition = position + 1
                        recyclerView.smoothScrollToPosition(newPosition)
                        pendingFocusPosition = newPosition

                        val nextView = recyclerView.findViewHolderForAdapterPosition(newPosition)?.itemView
                        if (nextView?.requestFocus() == true) pendingFocusPosition = RecyclerView.NO_POSITION
                    }
                    return true
                }

                // Up jumps to the last item after the next layout pass and gives focus to the
                // recycler itself.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val itemCount = recyclerView.adapter?.itemCount ?: 0
                    recyclerView.post {
                        if (itemCount > 0) {
                            recyclerView.scrollToPosition(itemCount - 1)
                        }
                    }
                    recyclerView.requestFocus()
                    return true
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * On Android TV configuration changes leave the layout as it is; elsewhere the orientation
     * constraints are rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (!context.isAndroidTV()) {
            updateForConfiguration(newConfig)
        }
    }

    /**
     * Undoes setProgramIsDisabled, showing the title only outside portrait to match
     * updateForConfiguration.
     */
    fun releaseProgramIsDisabled() {
        rightsExpiredView.hide()
        selectOtherView.hide()

        if (context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            titleView.show()
        }
        collapseButtonView.show()
    }

    fun setProgramIsDisabled() {
        rightsExpiredView.show()
        selectOtherView.show()
        titleView.hide()
        collapseButtonView.hide()
    }

    /**
     * Calls made while the view is VISIBLE are dropped, so the list doesn't change under the user.
     * The title comes from the last program's start date, and the jump to the end is posted so it
     * runs after the new data is laid out.
     */
    fun setPrograms(programs: List<Program>) {
        if (visibility != View.VISIBLE) {
            programsAdapter.setPrograms(programs)
            if (programs.isNotEmpty()) {
                val programDate = TimeUtils.extractDateIso8601(programs.last().start_dt_iso8601)
                setTitle(programDate)

                recyclerView.post { scrollToEnd(this) }
            }
        }
    }

    /**
     * When the view becomes visible, a jump to the last item is posted, using the item count read
     * before posting. The listener is told true only for VISIBLE; both INVISIBLE and GONE report
     * false.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility == View.VISIBLE) {
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            recyclerView.post {
                if (itemCount > 0) {
                    recyclerView.scrollToPosition(itemCount - 1)
                }
            }

            visibilityChangeListener?.onChanged(true)
        } else {
            visibilityChangeListener?.onChanged(false)
        }
    }

    fun setVisibilityChangeListener(listener: VisibilityChangeListener) {
        visibilityChangeListener = listener
    }

}
