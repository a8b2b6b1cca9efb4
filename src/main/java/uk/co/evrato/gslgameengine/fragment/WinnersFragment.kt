/*
 * Shows the result screen's winners: it inflates the data-bound layout, binds ResultViewModel, and
 * picks the millionaire or default winners layout from displayModeProjects. Both layouts get a
 * horizontal WinnerAdapter list. Only the millionaire layout also highlights the prize amount
 * inside the prize text and turns the legal text's braced links into tappable spans. A close
 * trigger from the view model is observed for the view's lifetime and calls onCloseView.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.viewmodel.ext.android.getViewModel
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.adapter.WinnerAdapter
import uk.co.evrato.gslgameengine.databinding.FragmentWinnersBinding
import uk.co.evrato.gslgameengine.helper.LinkHelper
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.viewmodel.ResultViewModel

class WinnersFragment : Fragment() {

    lateinit var binding: FragmentWinnersBinding
    /**
     * Created through Koin on first access, and onCreateView is the first place that reads it.
     */
    internal val viewModel: ResultViewModel by lazy {
        getViewModel<ResultViewModel>()
    }
    /**
     * Called on every close-trigger emission; the default does nothing, so a close has no effect
     * until a caller replaces it.
     */
    var onCloseView: () -> Unit = {}

    companion object {
        fun newInstance() = WinnersFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWinnersBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The winners layouts' bindings have a viewModel too: inside with(binding...) below, this
        // local is the fragment's.
        val viewModel = viewModel

        when (viewModel.displayModeProjects) {
            DisplayModeProjects.MILLIONAIRE -> {
                val prizeSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        inflater.context,
                        R.color.prize_amount
                    )
                )
                with(binding.viewWinnersMillionaire) {
                    this.recyclerMillionaire.layoutManager = LinearLayoutManager(this.root.context, LinearLayoutManager.HORIZONTAL, false)
                    this.recyclerMillionaire.adapter = WinnerAdapter(viewModel.winners, viewModel.displayModeProjects)

                    // Without winners, the prize text view keeps whatever the layout gives it.
                    if (viewModel.hasWinners()) {
                        val winnerText = SpannableString(viewModel.textPrize)
                        // Finds the amount inside the prize sentence: for example, text "You won
                        // 500" with amount "500" gives index 8, so the spans cover 8 to 11.
                        val prizeIndex = viewModel.textPrize.indexOf(viewModel.amountPrize)
                        val typeface = ResourcesCompat.getFont(binding.root.context, R.font.conduit_itc_bold)
                        // If the amount does not appear in the text, the sentence is shown without
                        // highlighting.
                        if(prizeIndex != -1){
                            winnerText.setSpan(typeface, prizeIndex, prizeIndex + viewModel.amountPrize.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            winnerText.setSpan(prizeSpan, prizeIndex, prizeIndex + viewModel.amountPrize.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        this.winningsTvMillionaire.setText(winnerText, TextView.BufferType.SPANNABLE)
                    }

                    // LinkHelper removes the braces from "{text|url}" segments and puts a URL span
                    // and the legal link colour over each link text.
                    this.legalTv.text = LinkHelper.findLinksForString(
                        viewModel.textLegal(),
                        ContextCompat.getColor(this.root.context, R.color.legal_link)
                    )
                    // Without this movement method, the URL spans are drawn but taps on them do
                    // nothing.
                    legalTv.movementMethod = LinkMovementMethod.getInstance()
                }
            }
            else -> {
                with(binding.viewWinnersDefault) {
                    this.recyclerView.layoutManager = LinearLayoutManager(this@WinnersFragment.binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    this.recyclerView.adapter = WinnerAdapter(viewModel.winners, viewModel.displayModeProjects)
                }

            }
        }

        viewModel.getCloseTrigger().observe(viewLifecycleOwner, {
            onCloseView()
        })

        // Applies pending binding expressions now, so the returned view already shows the
        // view-model values.
        binding.executePendingBindings()
        return binding.root
    }
}
