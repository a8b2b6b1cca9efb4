/*
 * Builds answer rows and appends them to a parent. drawView chooses the millionaire row or the
 * default row by projectName, binds the view model and adds the row with margins.
 * removeViewByIndex takes two rows out by position.
 */
package uk.co.evrato.gslgameengine.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.viewmodel.AnswerViewModel

class AnswerViewsDelegate(val projectName: DisplayModeProjects, val viewsFactory: ViewsFactory) {


    /**
     * Each row fills the parent's width, with equal left and right margins.
     */
    fun addViewWithMargins(viewGroup: ViewGroup, answerView: View, parentMargin: Int, answerLeftMargin: Int) {
        viewGroup.addView(answerView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = parentMargin
                leftMargin = answerLeftMargin
                rightMargin = answerLeftMargin
            })
    }

    /**
     * Millionaire rows get no side margin, while other projects get margin_def on both sides.
     */
    fun drawView(parent: ViewGroup, viewModel: AnswerViewModel, parentMargin: Int){
        when (projectName) {
            DisplayModeProjects.MILLIONAIRE -> {
                viewsFactory.createAnswerViewMillionaire(parent).apply {
                    setViewModel(viewModel)
                    addViewWithMargins(parent, this, parentMargin, 0)
                }
            }
            else -> {
                viewsFactory.createAnswerView(parent).apply {
                    setViewModel(viewModel)

                    addViewWithMargins(parent, this, parentMargin, parent.resources.getDimensionPixelSize(R.dimen.margin_def))
                }
            }

        }
    }

    /**
     * The second index is removed first so the first still points at the same child. For example,
     * with (1, 3), removing 1 first would shift the old child 3 to position 2. This holds only
     * when second is greater than first.
     */
    fun removeViewByIndex(viewGroup: LinearLayout, startActiveRemoveIndexs: Pair<Int, Int>) : Unit {
        viewGroup.removeViewAt(startActiveRemoveIndexs.second)
        viewGroup.removeViewAt(startActiveRemoveIndexs.first)
    }

}
