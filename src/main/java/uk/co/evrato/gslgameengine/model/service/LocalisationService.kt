/*
 * Declares the display strings the game engine shows on its screens: win and loss results, quit
 * and elimination dialogs, guest prompts, loading text, extra-life and demo offers, polls and
 * elimination adverts. Callers can only read the val members, can reassign the var members at
 * runtime, and can observe the one caption held as LiveData.
 */
package uk.co.evrato.gslgameengine.model.service

import androidx.lifecycle.MutableLiveData

interface LocalisationService {
    val winnerTitle: String
    val loserTitle: String
    val noWinnersTitle: String
    val winnersLegalText: String
    val winnersCtaText: String
    val winnerCountTitle1P: String
    val winnerListHeader1P: String
    val winnersVcTitle: String
    var quitText: String
    var quitAcceptTitle:String
    var quitRefuseTitle: String
    var eliminatedTitle: String
    var eliminatedText: String
    var eliminatedAcceptTitle:String
    var guestTitle: String
    var guestText: String
    var guestButton: String
    var loadingText: String
    var elHeader: String
    var elCaption: String
    var elCtaAccept: String
    var elCtaReject: String
    var demoHeader: String
    var demoCaption: String
    var demoCtaPlay: String
    var demoCtaClose: String
    var demoCtaWatch: String
    val extraLifeRewardHeader: String
    val extraLifeRewardCaption: String
    /**
     * This caption is a LiveData holder, so observers are told when a new value is set.
     */
    val extraLifeRewardCustomCaption: MutableLiveData<String>
    val extraLifeRewardCta: String
    val playForFun: String
    val pollTitle: String
    val eliminationAdsEnabled: String
    val eliminationAdsIntroduction: String
    val eliminationAdsImage: String
    val eliminationAdsUrl: String
}
