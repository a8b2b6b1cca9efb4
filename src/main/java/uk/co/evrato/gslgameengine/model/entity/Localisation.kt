/*
 * Holds the read-only text shown across the game screens: quit dialog, elimination, guest mode,
 * winners, loading, in-game extra life, demo, poll and elimination ads.
 */
package uk.co.evrato.gslgameengine.model.entity

/**
 * Every property is a non-null String with no default, so each must be passed at construction,
 * even eliminationAdsEnabled. As a plain class, not a data class, two instances are equal only
 * when they are the same object.
 */
class Localisation(
        val quitText: String, val quitAcceptTitle: String, val quitRefuseTitle: String, val eliminatedTitle: String,
        val eliminatedText: String, val eliminatedAcceptTitle: String, val guestTitle: String, val guestText: String, val guestButton: String,
        val winnerTitle: String, val loserTitle: String, val noWinnersTitle: String,
        val winnersLegalText: String,
        val winnersCtaText: String,
        val winnerCountTitle1P: String,
        val winnerListHeader1P: String,
        val winnersVcTitle: String,
        val loadingViewText: String,
        val el_ingame_header: String,
        val el_ingame_caption: String,
        val el_ingame_accept_button: String, val el_ingame_refuse_button: String,
        val demoHeader: String, val demoCaption: String, val demoCtaPlay: String,
        val demoCtaClose: String, val demoCtaWatch: String,
        val extraLifeRewardHeader: String, val extraLifeRewardCaption: String,
        val extraLifeCaption: String, val extraLifeCta: String, val playForFun: String, val pollTitle: String,
        val eliminationAdsEnabled: String,
        val eliminationAdsIntroduction: String,
        val eliminationAdsImage: String,
        val eliminationAdsUrl: String
)
