/*
 * Holds a row's data binding; bind sets the lobby item on it and runs pending bindings at once, so
 * the row shows the item immediately.
 */
package co.evrato.fancompanion.ui.apadters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.evrato.fancompanion.lvis.lobby.LobbyDataModel

class LobbyHolder(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root){

    fun bind(lobbyDataModels: LobbyDataModel) {
        binding.setVariable(9, lobbyDataModels)
        binding.executePendingBindings()
    }
}
