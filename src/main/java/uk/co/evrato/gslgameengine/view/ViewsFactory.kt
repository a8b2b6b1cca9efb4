/*
 * Creates a new view on each call, from the parent's context or, for the lifelines view, from a
 * lifecycle owner.
 */
package uk.co.evrato.gslgameengine.view

import android.view.View

import androidx.lifecycle.LifecycleOwner

/**
 * With an internal constructor, only code in this module can create instances.
 */
class ViewsFactory internal constructor() {

    fun createLifeLinesButtonsView(lifecycleOwner: LifecycleOwner): LifeLinesButtonsView {
        return LifeLinesButtonsView(lifecycleOwner)
    }

    /**
     * Only the parent's context is used, and the new view is not added to the parent.
     */
    fun createVoteView(parent: View): VoteView {
        return VoteView(parent.context)
    }

    /**
     * Internal, unlike the millionaire variant, so only this module can get a plain AnswerView.
     */
    internal fun createAnswerView(parent: View): AnswerView {
        return AnswerView(parent.context)
    }

    fun createAnswerViewMillionaire(parent: View): AnswerViewMillionaire {
        return AnswerViewMillionaire(parent.context)
    }
}
