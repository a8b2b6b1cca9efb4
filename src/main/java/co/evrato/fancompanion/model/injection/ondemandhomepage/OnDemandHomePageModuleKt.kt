/*
 * Qualifier name that links the home on-demand factory provider to its consumer.
 */
package co.evrato.fancompanion.model.injection.ondemandhomepage

const val HOME_DEMAND_FACTORY = "home_demand_factory"
