/*
 * Creates vote rows through the factory, binds each one to its model and appends it to a parent
 * with spacing. The top margin comes from the caller, and both side margins use the default margin
 * dimension.
 */
package uk.co.evrato.gslgameengine.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.viewmodel.VoteViewModel

class VoteViewsDelegate(private val factory: ViewsFactory) {

    fun drawView(parent: ViewGroup, viewModel: VoteViewModel, topMargin: Int) {
        factory.createVoteView(parent).apply {
            setViewModel(viewModel)
            with(parent.resources) {
                addWithMargins(parent, this@apply,
                        topMargin = topMargin,
                        sideMargin = getDimensionPixelSize(R.dimen.margin_def))
            }
        }
    }

    private fun addWithMargins(group: ViewGroup, view: View, topMargin: Int, sideMargin: Int) {
        // The -1 and -2 arguments are MATCH_PARENT width and WRAP_CONTENT height, and the
        // parameters are the LinearLayout kind.
        LinearLayout.LayoutParams(-1, -2).apply {
            this.topMargin = topMargin
            this.leftMargin = sideMargin
            this.rightMargin = sideMargin
            group.addView(view, this)
        }
    }
}
