/*
 * Makes the holder's horizontal list seem endless by jumping it back inward when a scroll nears
 * either end.
 */
package one.premier.video.presentationlayer.adapters.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(private val holder: InfiniteSquarePromoSectionViewHolder, private val position: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItemPosition = (holder.recycler!!.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItemPosition = (holder.recycler!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // For example, with position 10, a rightward scroll whose first visible item is 7 jumps to
        // 3. A leftward scroll whose last visible item is 2 jumps to 6. The holder's recycler must
        // be non-null and use a LinearLayoutManager, or this throws.
        if (firstVisibleItemPosition == (position - 3) && dx > 0) {
            recyclerView.scrollToPosition(3)
        } else if (lastVisibleItemPosition == 2 && dx < 0) {
            recyclerView.scrollToPosition(position - 4)
        }
    }
}
