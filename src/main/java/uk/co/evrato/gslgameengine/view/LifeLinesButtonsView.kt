/*
 * Connects the three lifeline buttons of a bound layout to LifeLineBtnMillionaireViewModel in both
 * directions. Call setData first: it stores the binding and view model, wires each button's clicks
 * to a view model method, and starts observing the view model's list of button parameters.
 * StatesObserver turns each list entry's type and view state into writes to the view model's
 * enabled and selected fields. The class keeps no button state of its own; the binding and view
 * model hold it.
 */
package uk.co.evrato.gslgameengine.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import uk.co.evrato.gslgameengine.databinding.ViewBtnLifeLinesMillionaireBinding
import uk.co.evrato.gslgameengine.model.entity.LifeLinesBtnParameters
import uk.co.evrato.gslgameengine.model.enums.LifeLinesBtnViewState
import uk.co.evrato.gslgameengine.model.enums.LiveLinesBtnTypes
import uk.co.evrato.gslgameengine.viewmodel.LifeLineBtnMillionaireViewModel

/**
 * The lifecycle owner given here scopes both the binding's updates and the state subscription, so
 * the observer is removed when that owner is destroyed.
 */
class LifeLinesButtonsView(private val lifecycleOwner: LifecycleOwner) {

    private var binding: ViewBtnLifeLinesMillionaireBinding? = null
    private var viewModel: LifeLineBtnMillionaireViewModel? = null

    /**
     * Attaches nothing while no view model is stored, so it only has effect after setData has
     * assigned one; each listener keeps its own reference to that view model.
     */
    fun setClickListeners(binding: ViewBtnLifeLinesMillionaireBinding) {
        viewModel?.let {
            binding.ivFiftyOnFiftyLifeLine.setOnClickListener(FiftyOnFiftyClickListener(it))
            binding.ivAudienceLifeLine.setOnClickListener(AudienceClickListener(it))
            binding.ivDoubleLifeLine.setOnClickListener(DoubleChoseClickListener(it))
        }
    }

    /**
     * These setters write into the model they are given, not the stored one; StatesObserver passes
     * its own view model, which is the one handed to setData.
     */
    fun setDoubleChoseEnabled(enable: Boolean, model: LifeLineBtnMillionaireViewModel) {
        model.setStateEnableDoubleChose.value = enable
    }

    fun setFiftyOnFiftyEnabled(enable: Boolean, model: LifeLineBtnMillionaireViewModel) {
        model.setStateEnableFiftyOnFifty.value = enable
    }

    fun setAskAudienceSelected(selected: Boolean, model: LifeLineBtnMillionaireViewModel) {
        model.setSelectedAskAudience.value = selected
    }

    fun setDoubleChoseSelected(selected: Boolean, model: LifeLineBtnMillionaireViewModel) {
        model.setSelectedDoubleChose.value = selected
    }

    fun setFiftyOnFiftySelected(selected: Boolean, model: LifeLineBtnMillionaireViewModel) {
        model.setSelectedFiftyOnFifty.value = selected
    }

    fun setAskAudienceEnabled(enable: Boolean, model: LifeLineBtnMillionaireViewModel) {
        model.setStateEnableAskAudience.value = enable
    }

    fun setData(binding: ViewBtnLifeLinesMillionaireBinding, model: LifeLineBtnMillionaireViewModel) {
        this.binding = binding
        this.viewModel = model
        // The view model must already be assigned at this point, because setClickListeners reads
        // it and would skip every button if it were still null.
        this.binding?.let {
            setClickListeners(it)
            it.lifecycleOwner = lifecycleOwner
        }
        // Each call registers another StatesObserver on the view model's button list.
        subscribeToStates()
        // Runs pending binding expressions now instead of on the next frame, so the first state
        // shows at once.
        binding.executePendingBindings()
    }

    fun subscribeToStates() {
        viewModel?.let {
            it.subscribeLifeLinesSelectedBtn().observe(lifecycleOwner, StatesObserver(it, this))
        }
    }

    class StatesObserver(val viewModel: LifeLineBtnMillionaireViewModel, val view: LifeLinesButtonsView) : Observer<List<LifeLinesBtnParameters>> {
        /**
         * Handles each entry on its own. NORMAL only turns the enabled flag on and leaves selected
         * unchanged. SELECTED only turns selected on. DISABLED clears selected before clearing
         * enabled, so an AUDIENCE entry in DISABLED first sets ask-audience selected to false,
         * then enabled to false. Types other than the three listed are ignored.
         */
        override fun onChanged(changedButtons: List<LifeLinesBtnParameters>) {
            changedButtons.forEach {
                when (it.btnState.typeBtn) {
                    LiveLinesBtnTypes.DOUBLE_CHOSE -> when (it.btnState.viewState) {
                        LifeLinesBtnViewState.NORMAL -> {
                            view.setDoubleChoseEnabled(true, viewModel)
                        }
                        LifeLinesBtnViewState.SELECTED -> {
                            view.setDoubleChoseSelected(true, viewModel)
                        }
                        LifeLinesBtnViewState.DISABLED -> {
                            view.setDoubleChoseSelected(false, viewModel)
                            view.setDoubleChoseEnabled(false, viewModel)
                        }
                    }
                    LiveLinesBtnTypes.AUDIENCE -> when (it.btnState.viewState) {
                        LifeLinesBtnViewState.NORMAL -> {
                            view.setAskAudienceEnabled(true, viewModel)
                        }
                        LifeLinesBtnViewState.SELECTED -> {
                            view.setAskAudienceSelected(true, viewModel)
                        }
                        LifeLinesBtnViewState.DISABLED -> {
                            view.setAskAudienceSelected(false, viewModel)
                            view.setAskAudienceEnabled(false, viewModel)
                        }
                    }
                    LiveLinesBtnTypes.FIFTY_ON_FIFTY -> when (it.btnState.viewState) {
                        LifeLinesBtnViewState.NORMAL -> {
                            view.setFiftyOnFiftyEnabled(true, viewModel)
                        }
                        LifeLinesBtnViewState.SELECTED -> {
                            view.setFiftyOnFiftySelected(true, viewModel)
                        }
                        LifeLinesBtnViewState.DISABLED -> {
                            view.setFiftyOnFiftySelected(false, viewModel)
                            view.setFiftyOnFiftyEnabled(false, viewModel)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Each listener ignores the clicked view and forwards the tap to the matching view model
     * handler.
     */
    private class FiftyOnFiftyClickListener(private val viewModel: LifeLineBtnMillionaireViewModel) : View.OnClickListener {
        override fun onClick(view: View?) {
            viewModel.onClickIv50on50LiveLine()
        }
    }

    private class AudienceClickListener(private val viewModel: LifeLineBtnMillionaireViewModel) : View.OnClickListener {
        override fun onClick(view: View?) {
            viewModel.onClickIvAudienceAnswerLiveLine()
        }
    }

    private class DoubleChoseClickListener(private val viewModel: LifeLineBtnMillionaireViewModel) : View.OnClickListener {
        override fun onClick(view: View?) {
            viewModel.onClickIvDoubleChoseLifeLine()
        }
    }
}
