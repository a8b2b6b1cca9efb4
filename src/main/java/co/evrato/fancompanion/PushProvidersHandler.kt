package co.evrato.fancompanion

/**
 * Provided to the graph by CoreModule for the push providers; no code consumes it yet, so it holds
 * nothing.
 */
class PushProvidersHandler
