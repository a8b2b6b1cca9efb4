/*
 * Implements LocalisationService by copying strings out of a Localisation entity once, when the
 * instance is built. Each property except the custom extra-life caption takes its starting value
 * from one entity field. Later reads return these copies and do not read the entity again. Some
 * fields are mapped across under different names.
 */
package uk.co.evrato.gslgameengine.model.service

import androidx.lifecycle.MutableLiveData

import uk.co.evrato.gslgameengine.model.entity.Localisation

/**
 * The constructor parameter is not kept as a property; only the initializers below use it.
 */
class LocalisationServiceForProd(localisation: Localisation) : LocalisationService {
    override val winnerTitle = localisation.winnerTitle
    override val loserTitle = localisation.loserTitle
    override val noWinnersTitle = localisation.noWinnersTitle
    override val winnersLegalText = localisation.winnersLegalText
    override val winnersCtaText = localisation.winnersCtaText
    override val winnerCountTitle1P = localisation.winnerCountTitle1P
    override val winnerListHeader1P = localisation.winnerListHeader1P
    override val winnersVcTitle = localisation.winnersVcTitle
    /**
     * Reassigning this var, or any var below it, changes the text for this instance only and
     * leaves the entity unchanged.
     */
    override var quitText: String = localisation.quitText
    override var quitAcceptTitle: String = localisation.quitAcceptTitle
    override var quitRefuseTitle: String = localisation.quitRefuseTitle
    override var eliminatedTitle: String = localisation.eliminatedTitle
    override var eliminatedText: String = localisation.eliminatedText
    override var eliminatedAcceptTitle: String = localisation.eliminatedAcceptTitle
    override var guestTitle: String = localisation.guestTitle
    override var guestText: String = localisation.guestText
    override var guestButton: String = localisation.guestButton
    /**
     * Reads loadingViewText; here the entity name and the interface name differ.
     */
    override var loadingText: String = localisation.loadingViewText
    /**
     * The four el properties read the entity's el_ingame_ header, caption, accept and refuse
     * fields.
     */
    override var elHeader: String = localisation.el_ingame_header
    override var elCaption: String = localisation.el_ingame_caption
    override var elCtaAccept: String = localisation.el_ingame_accept_button
    override var elCtaReject: String = localisation.el_ingame_refuse_button
    override var demoHeader: String = localisation.demoHeader
    override var demoCaption: String = localisation.demoCaption
    override var demoCtaPlay: String = localisation.demoCtaPlay
    override var demoCtaClose: String = localisation.demoCtaClose
    override var demoCtaWatch: String = localisation.demoCtaWatch
    override val extraLifeRewardHeader = localisation.extraLifeRewardHeader
    override val extraLifeRewardCaption = localisation.extraLifeRewardCaption
    /**
     * Not read from the entity: it holds no value until a caller sets or posts one.
     */
    override val extraLifeRewardCustomCaption = MutableLiveData<String>()
    /**
     * Reads extraLifeCta rather than a field named extraLifeRewardCta.
     */
    override val extraLifeRewardCta = localisation.extraLifeCta
    override val playForFun = localisation.playForFun
    override val pollTitle = localisation.pollTitle
    override val eliminationAdsEnabled = localisation.eliminationAdsEnabled
    override val eliminationAdsIntroduction = localisation.eliminationAdsIntroduction
    override val eliminationAdsImage = localisation.eliminationAdsImage
    override val eliminationAdsUrl = localisation.eliminationAdsUrl
}
