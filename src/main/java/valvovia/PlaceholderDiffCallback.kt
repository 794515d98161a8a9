/*
 * Forwards diff callbacks that use data-only positions to a callback that works on a list padded
 * with leading and trailing placeholders, shifting every position by the current leading count. It
 * starts from the old list's counts and updates them as each insert or removal arrives, so calls
 * must come in the order the diff emits them. Inserts at an edge first turn placeholders into
 * items, and removals at an edge turn items into placeholders up to the new list's counts; these
 * are reported as onChanged with a payload. The load-state fields stop an edge from converting in
 * the opposite direction once it has converted.
 */
package valvovia

import androidx.paging.DiffingChangePayload
import androidx.paging.PlaceholderPaddedList
import androidx.recyclerview.widget.ListUpdateCallback
import kotlin.math.min

class PlaceholderDiffCallback(
    private val callback: ListUpdateCallback,
    private val oldList: PlaceholderPaddedList<*>,
    private val newList: PlaceholderPaddedList<*>,
) : ListUpdateCallback {
    private var placeholdersBefore =
        oldList.placeholdersBefore

    private var placeholdersAfter =
        oldList.placeholdersAfter

    private var dataCount =
        oldList.dataCount

    private var lastLoadStateBefore =
        LOAD_STATE_UNCHANGED

    private var lastLoadStateAfter =
        LOAD_STATE_UNCHANGED

    override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?,
    ) {
        // With 3 leading placeholders, data position 2 becomes padded position 5.
        val shiftedPosition = position + placeholdersBefore
        callback.onChanged(shiftedPosition, count, payload)
    }

    override fun onInserted(
        position: Int,
        count: Int,
    ) {
        var remainingCount = count

        // This branch handles an insert at or past the end of the data, which uses up trailing
        // placeholders first.
        if (position >= dataCount &&
            lastLoadStateAfter != LOAD_STATE_PLACEHOLDERS
        ) {
            // For example, inserting 5 at position 10 with dataCount 10, 2 trailing and 3 leading
            // placeholders gives onChanged(13, 2), then onInserted(15, 3).
            val placeholdersChanged =
                min(remainingCount, placeholdersAfter)
            if (placeholdersChanged > 0) {
                lastLoadStateAfter = LOAD_STATE_ITEMS
                callback.onChanged(
                    position + placeholdersBefore,
                    placeholdersChanged,
                    DiffingChangePayload.PLACEHOLDER_TO_ITEM
                )
                placeholdersAfter -= placeholdersChanged
            }
            remainingCount -= placeholdersChanged

            if (remainingCount > 0) {
                callback.onInserted(
                    position + placeholdersChanged + placeholdersBefore,
                    remainingCount
                )
            }
        } else if (position <= 0 &&
            lastLoadStateBefore != LOAD_STATE_PLACEHOLDERS
        ) {
            // At the front, the placeholders nearest the data are converted. For example,
            // inserting 4 with 3 leading placeholders gives onChanged(0, 3), leaves 0 leading
            // placeholders, and then gives onInserted(0, 1).
            val placeholdersChanged =
                min(remainingCount, placeholdersBefore)
            if (placeholdersChanged > 0) {
                lastLoadStateBefore = LOAD_STATE_ITEMS
                callback.onChanged(
                    placeholdersBefore - placeholdersChanged,
                    placeholdersChanged,
                    DiffingChangePayload.PLACEHOLDER_TO_ITEM
                )
                placeholdersBefore -= placeholdersChanged
            }
            remainingCount -= placeholdersChanged

            if (remainingCount > 0) {
                callback.onInserted(
                    placeholdersBefore,
                    remainingCount
                )
            }
        } else {
            callback.onInserted(
                position + placeholdersBefore,
                remainingCount
            )
        }

        // The full count is added, because converted placeholders are now data items too.
        dataCount += count
    }

    override fun onMoved(
        fromPosition: Int,
        toPosition: Int,
    ) {
        val index = placeholdersBefore
        callback.onMoved(
            fromPosition + index,
            toPosition + index
        )
    }

    override fun onRemoved(
        position: Int,
        count: Int,
    ) {
        var remainingCount = count

        // This branch handles a removal that reaches the end of the data. The new list's extra
        // trailing placeholders decide how many removed rows become placeholders, clamped between
        // 0 and the count.
        if (position + count >= dataCount &&
            lastLoadStateAfter != LOAD_STATE_ITEMS
        ) {
            val changeable =
                (newList.placeholdersAfter - placeholdersAfter)
                    .coerceAtMost(remainingCount)
                    .coerceAtLeast(0)
            // For example, removing 4 at position 6 with dataCount 10, 0 leading placeholders, and
            // 2 trailing placeholders growing to 5 gives changeable 3: onChanged(6, 3), then
            // onRemoved(9, 1).
            val changeableStartPosition =
                position + placeholdersBefore
            if (changeable > 0) {
                lastLoadStateAfter = LOAD_STATE_PLACEHOLDERS
                callback.onChanged(
                    changeableStartPosition,
                    changeable,
                    DiffingChangePayload.ITEM_TO_PLACEHOLDER
                )
                placeholdersAfter += changeable
            }
            remainingCount -= changeable

            if (remainingCount > 0) {
                callback.onRemoved(
                    changeableStartPosition + changeable,
                    remainingCount
                )
            }
        } else if (position > 0 ||
            lastLoadStateBefore == LOAD_STATE_ITEMS
        ) {
            callback.onRemoved(
                position + placeholdersBefore,
                remainingCount
            )
        } else {
            // The removal is forwarded before the change, so after the removed rows are gone the
            // converted rows start at the current leading count.
            val changeable =
                (newList.placeholdersBefore - placeholdersBefore)
                    .coerceAtMost(remainingCount)
                    .coerceAtLeast(0)
            val index = placeholdersBefore
            remainingCount -= changeable
            if (remainingCount > 0) {
                callback.onRemoved(
                    index,
                    remainingCount
                )
            }
            if (changeable > 0) {
                lastLoadStateBefore = LOAD_STATE_PLACEHOLDERS
                callback.onChanged(
                    index,
                    changeable,
                    DiffingChangePayload.ITEM_TO_PLACEHOLDER
                )
                placeholdersBefore += changeable
            }
        }

        // The full count is subtracted, because rows turned into placeholders are no longer data.
        dataCount -= count
    }

    /**
     * The starting value means neither edge has converted yet. An edge set to placeholders refuses
     * conversions to items, and an edge set to items refuses conversions to placeholders.
     */
    private companion object {

        const val LOAD_STATE_UNCHANGED = 1

        const val LOAD_STATE_PLACEHOLDERS = 2

        const val LOAD_STATE_ITEMS = 3
    }
}
