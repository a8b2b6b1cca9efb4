/*
 * Qualifier name that ties the lobby factory provider to its injection site.
 */
package co.evrato.fancompanion.model.injection.lobby

const val LOBBY_FACTORY = "lobby_factory"
