/*
 * Collects display strings from a LocalisationService into one object, grouped by screen: quit,
 * eliminated, guest, winners, loading, the el dialog, demo, extra-life reward, play-for-fun, poll
 * and elimination ads. Each property is read from the service once, when the object is built, so a
 * value the service changes later is only seen by a new instance.
 */
package uk.co.evrato.gslgameengine.viewmodel

import uk.co.evrato.gslgameengine.model.service.LocalisationService

/**
 * Exposes the localisation strings as read-only properties
 */
class LocalisationDataViewModel(localisationService: LocalisationService) {
    /**
     * Several properties are renamed on the way through, for example quitButtonReject comes from
     * quitRefuseTitle and demoButton1 from demoCtaPlay, so search by the service name when tracing
     * a string.
     */
    val quitText = localisationService.quitText
    val quitButtonAccept = localisationService.quitAcceptTitle
    val quitButtonReject = localisationService.quitRefuseTitle

    val eliminatedTitle = localisationService.eliminatedTitle
    val eliminatedText = localisationService.eliminatedText
    val eliminatedButton = localisationService.eliminatedAcceptTitle

    val guestTitle = localisationService.guestTitle
    val guestText = localisationService.guestText
    val guestButton = localisationService.guestButton

    val winnersTitle = localisationService.winnerTitle
    val loserTitle = localisationService.loserTitle
    val noWinnersTitle = localisationService.noWinnersTitle
    val winnersCTA = localisationService.winnersCtaText
    val winnersLegal = localisationService.winnersLegalText
    val winnerCountLabel1P = localisationService.winnerCountTitle1P
    val winnerListHeader1P = localisationService.winnerListHeader1P

    val winnersVirtualCurrencyTitle = localisationService.winnersVcTitle
    val loadingText = localisationService.loadingText

    val elHeader = localisationService.elHeader
    val elCaption = localisationService.elCaption
    val elCtaOK = localisationService.elCtaAccept
    val elCtaNo = localisationService.elCtaReject

    val demoHeader = localisationService.demoHeader
    val demoDescription = localisationService.demoCaption
    val demoButton1 = localisationService.demoCtaPlay
    val demoButton2 = localisationService.demoCtaClose
    val demoWatch = localisationService.demoCtaWatch

    val extraLifeRewardHeader = localisationService.extraLifeRewardHeader
    val extraLifeRewardCaption = localisationService.extraLifeRewardCaption
    val extraLifeRewardCta = localisationService.extraLifeRewardCta

    val playForFunText = localisationService.playForFun
    val pollFragmentHeader = localisationService.pollTitle

    /**
     * Passed on unchanged; PlayForFunViewModel treats ads as enabled only when this equals the
     * exact string "true".
     */
    val eliminationAdsEnabled = localisationService.eliminationAdsEnabled
    val eliminationAdsIntroduction = localisationService.eliminationAdsIntroduction
    val eliminationAdsImage = localisationService.eliminationAdsImage
    /**
     * Not shown on screen here; PlayForFunViewModel emits it through onAdsClick when the ad is
     * tapped.
     */
    val eliminationAdsUrl = localisationService.eliminationAdsUrl
}
