/*
 * Sets the vertical spacing around comment rows in a RecyclerView by item position, using three
 * padding sizes read once from dimension resources.
 */
package co.evrato.fancompanion.ui.apadters

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.evrato.fancompanion.R

class ItemDecorationComment(resources: Resources) : RecyclerView.ItemDecoration() {

    private val topPadding = resources.getDimensionPixelSize(R.dimen.top_padding_item_comment)
    private val itemPadding = resources.getDimensionPixelSize(R.dimen.height_padding_normal)
    private val bottomPadding =  resources.getDimensionPixelSize(R.dimen.bottom_padding_item_comment)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount =  state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        // The first matching branch wins. With 5 items, position 0 gets only topPadding, position
        // 4 gets itemPadding above and bottomPadding below, and positions 1 to 3 get itemPadding
        // above. A list with a single item gets only topPadding.
        when (itemPosition) {
            0 ->{
                outRect.set(0, topPadding, 0, 0)
            }
            itemCount - 1 ->{
                outRect.set(0, itemPadding, 0, bottomPadding)
            }
            else -> outRect.set(0, itemPadding, 0, 0)
        }
    }
}
