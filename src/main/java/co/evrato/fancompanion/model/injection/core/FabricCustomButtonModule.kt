/*
 * Provides Dagger bindings for button styling: a single CustomButtonsFactory and several
 * CustomMaterialButtonParameters told apart by the @Named string constants declared below. Each
 * parameters provider takes the factory as input. It passes a screen-specific value first and the
 * factory's globalMainButton second, so every named variant shares that global second value. The
 * parameters providers carry no scope, so each injection builds a new parameters object, while the
 * factory is created once per component installing this module.
 */
package co.evrato.fancompanion.model.injection.core

import co.evrato.fancompanion.ui.CustomButtonsFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class FabricCustomButtonModule {

    /**
     * Singleton scope makes every named provider below read from the same factory instance rather
     * than a fresh one each time.
     */
    @Provides
    @Singleton
    fun provideCustomButton() : CustomButtonsFactory {
        return CustomButtonsFactory()
    }

    @Provides
    @Named(GLOBAL_CUSTOM_BTN)
    fun provideGlobalBtn(button: CustomButtonsFactory) : CustomMaterialButtonParameters {
        return CustomMaterialButtonParameters(
            button.globalMainButton,
            button.globalMainButton)
    }

    @Provides
    @Named(LOBBY_JOIN_CUSTOM_BTN)
    fun provideLobbyJoinBtn(button: CustomButtonsFactory) : CustomMaterialButtonParameters {
        return CustomMaterialButtonParameters(
            button.lobbyJoinButton,
            button.globalMainButton)
    }

    @Provides
    @Named(INTERSTITIAL_BUTTON)
    fun provideInterstitialButtonParams(button: CustomButtonsFactory) : CustomMaterialButtonParameters {
        return CustomMaterialButtonParameters(
            button.interstitialButton(),
            button.globalMainButton)
    }

    @Provides
    @Named(REGISTER_USER_NAME_CUSTOM_BTN)
    fun provideRegisterUserBtnBtn(button: CustomButtonsFactory) : CustomMaterialButtonParameters {
        return CustomMaterialButtonParameters(
            button.registrationUserNameButton,
            button.globalMainButton)
    }

    @Provides
    @Named(REGISTER_PHONE_NUMBER_CUSTOM_BTN)
    fun provideRegisterUserPhoneBtnBtn(button: CustomButtonsFactory) : CustomMaterialButtonParameters {
        return CustomMaterialButtonParameters(
            button.registrationUserPhoneNameButton(),
            button.globalMainButton)
    }

    @Provides
    @Named(TUTORIAL_HOW_TO_PLAY_BUTTON)
    fun provideTutorialHowToPlayButtonParams(button: CustomButtonsFactory) : CustomMaterialButtonParameters {
        return CustomMaterialButtonParameters(
            button.tutorialHowToPlayButton(),
            button.globalMainButton)
    }

}

const val GLOBAL_CUSTOM_BTN = "global_custom_btn"
const val LOBBY_JOIN_CUSTOM_BTN = "lobby_join_custom_btn"
const val INTERSTITIAL_BUTTON = "interstitial_button"
const val REGISTER_USER_NAME_CUSTOM_BTN = "register_user_name_custom_btn"
const val REGISTER_PHONE_NUMBER_CUSTOM_BTN = "register_phone_number_custom_btn"
const val TUTORIAL_HOW_TO_PLAY_BUTTON = "tutorial_how_to_play_button"
