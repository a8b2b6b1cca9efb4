/*
 * Shows a list of winner view models in a RecyclerView, using one of two item layouts chosen by
 * the display mode given at construction. The mode is fixed, so every row gets the same view type.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder back by
 * that same type before binding the winner at its position.
 */
package uk.co.evrato.gslgameengine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.evrato.gslgameengine.databinding.ViewItemWinnerBinding
import uk.co.evrato.gslgameengine.databinding.ViewItemWinnerMillionaireBinding
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.viewmodel.WinnerDataViewModel

/**
 * These view type ids are returned by getItemViewType, and the create and bind branches must agree
 * on them.
 */
private const val MODE_LUCKY = 0
private const val MODE_MILLIONAIRE = 1

class WinnerAdapter(
    private val winners: List<WinnerDataViewModel>,
    private val mode: DisplayModeProjects
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MODE_MILLIONAIRE -> {
                val binding = ViewItemWinnerMillionaireBinding.inflate(inflater, parent, false)
                MillionaireWinnerViewHolder(binding)
            }
            else -> {
                val binding = ViewItemWinnerBinding.inflate(inflater, parent, false)
                GameShowWinnerViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The cast holds only because onCreateViewHolder built a MillionaireWinnerViewHolder
            // for this same view type.
            MODE_MILLIONAIRE -> (holder as MillionaireWinnerViewHolder).bind(winners[position])
            else -> (holder as GameShowWinnerViewHolder).bind(winners[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only MILLIONAIRE selects the millionaire layout. Any other mode gives MODE_LUCKY, so
        // every row uses ViewItemWinnerBinding.
        return when (mode) {
            DisplayModeProjects.MILLIONAIRE -> MODE_MILLIONAIRE
            else -> MODE_LUCKY
        }
    }

    override fun getItemCount() = winners.size

}
