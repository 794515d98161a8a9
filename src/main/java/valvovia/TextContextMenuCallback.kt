/*
 * Supplies the menu and position of a floating text action mode. Menu entries are rebuilt from the
 * data returned by menuDataProvider each time the mode is created or prepared. The mode is placed
 * at the rect from contentRectProvider, and destroying the mode closes the session. Plain items
 * share a group until a separator starts a new one, classification entries go to the textAssist
 * group, and every entry carries its own click listener.
 */
package valvovia

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem
import androidx.compose.foundation.text.contextmenu.internal.TextActionModeCallback
import androidx.compose.ui.geometry.Rect

/** Fills the text action mode menu from the current context menu data. */
class TextContextMenuCallback(
    private val session: TextContextMenuSession,
    private val menuDataProvider: Function0<TextContextMenuData?>,
    private val contentRectProvider: Function0<Rect>,
    private val view: View,
) : TextActionModeCallback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        populateMenu(menu)
        // The mode is only started if populating added at least one entry.
        return menu.size() > 0
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // A null menu data result returns false and keeps the entries from the previous pass.
        return populateMenu(menu)
    }

    /**
     * Clicks go to the listener set on each entry in populateMenu; this callback handles none
     * itself.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        this.session.close()
    }

    override fun onGetContentRect(mode: ActionMode, view: View): Rect {
        return this.contentRectProvider.invoke()
    }

    fun populateMenu(menu: Menu): Boolean {
        val menuData = this.menuDataProvider.invoke()
            ?: return false
        // Clearing first keeps repeated prepare passes from duplicating entries.
        menu.clear()

        // i is the running order for all entries and the id of plain items; for item, separator,
        // item the two items get ids 1 and 2 in groups 1 and 2.
        var i = 1

        var groupNumber = 1
        menuData.components.forEach { item ->
            when (item) {
                is TextContextMenuItem -> {
                    menu.add(
                        /* groupId = */ groupNumber,
                        /* itemId = */ i,
                        /* order = */ i++,
                        /* title = */ item.label,
                    ).apply {
                        setShowAsAction(2)

                        setOnMenuItemClickListener(
                            MenuItemClickListener(
                                0,
                                item,
                                this@TextContextMenuCallback,
                            ),
                        )
                    }
                }

                is TextContextMenuTextClassificationItem -> {
                    val context = this.view.context
                    val classification = item.textClassification
                    val actionIndex = item.index

                    // A negative index stands for the classification as a whole, titled and given
                    // an icon from the classification itself.
                    if (actionIndex < 0) {
                        menu.add(
                            /* groupId = */ android.R.id.textAssist,
                            /* itemId = */ android.R.id.textAssist,
                            /* order = */ i++,
                            /* title = */ classification.label,
                        ).apply {
                            setShowAsAction(2)

                            icon = classification.icon

                            setOnMenuItemClickListener(
                                MenuItemClickListener(
                                    1,
                                    context,
                                    classification,
                                ),
                            )
                        }
                    } else {
                        // Action 0 gets the textAssist id and the same show-as-action value as the
                        // whole-classification entry; other actions get id 0, show-as-action 0 and
                        // an icon only if shouldShowIcon allows it.
                        val lock = actionIndex == 0

                        menu.add(
                            android.R.id.textAssist,
                            if (lock) {
                                android.R.id.textAssist
                            } else {
                                0
                            },
                            i++,
                            classification.actions[actionIndex].title,
                        ).apply {
                            setShowAsAction(if (lock) 2 else 0)

                            if (lock || classification.actions[actionIndex].shouldShowIcon()) {
                                icon = classification.actions[actionIndex].icon.loadDrawable(context)
                            }

                            setOnMenuItemClickListener(
                                RemoteActionClickListener(
                                    classification.actions[actionIndex],
                                ),
                            )
                        }
                    }
                }

                is TextContextMenuSeparator -> {
                    // A separator adds no entry; it only moves later plain items to the next
                    // group.
                    ++groupNumber
                }
            }
        }
        // Any non-null data counts as updated, even with no components.
        return true
    }
}
