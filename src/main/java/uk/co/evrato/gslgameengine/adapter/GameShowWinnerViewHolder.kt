package uk.co.evrato.gslgameengine.adapter

import androidx.recyclerview.widget.RecyclerView
import uk.co.evrato.gslgameengine.databinding.ViewItemWinnerBinding
import uk.co.evrato.gslgameengine.viewmodel.WinnerDataViewModel

/**
 * A row of the winners list outside millionaire mode (WinnerAdapter): avatar and name.
 */
class GameShowWinnerViewHolder(private val binding: ViewItemWinnerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(winner: WinnerDataViewModel) {
        binding.item = winner
        binding.executePendingBindings()
    }
}
