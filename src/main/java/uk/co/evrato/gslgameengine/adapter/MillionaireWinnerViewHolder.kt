package uk.co.evrato.gslgameengine.adapter

import androidx.recyclerview.widget.RecyclerView
import uk.co.evrato.gslgameengine.databinding.ViewItemWinnerMillionaireBinding
import uk.co.evrato.gslgameengine.viewmodel.WinnerDataViewModel

/**
 * A row of the millionaire winners list (WinnerAdapter): avatar and name.
 */
class MillionaireWinnerViewHolder(private val binding: ViewItemWinnerMillionaireBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(winner: WinnerDataViewModel) {
        binding.item = winner
        binding.executePendingBindings()
    }
}
