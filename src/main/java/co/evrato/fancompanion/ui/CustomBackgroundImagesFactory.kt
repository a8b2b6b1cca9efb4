/*
 * Supplies the background settings for each screen as BackgroundImageParameters, each built from
 * three Pairs of resource ids that name an image, a color and a content mode. In every Pair the
 * first id is screen-specific and the second is a shared default or global value. Lobby, tutorial
 * and registration username settings are lazy properties, while the others are functions.
 */
package co.evrato.fancompanion.ui

import co.evrato.fancompanion.R

class CustomBackgroundImagesFactory {

    /**
     * Built on first read and then returned as the same instance for the life of this factory, so
     * every caller shares one object.
     */
    val lobbyMainBackground by lazy {
        BackgroundImageParameters(
                Pair(R.string.lobby_background_image_name, R.string.default_background_image_name),
                Pair(R.color.lobby_background_color, R.color.global_background_main_color),
                Pair(R.string.lobby_background_image_content_mode, R.string.global_main_background_image_content_mode)
        )
    }

    val tutorialMainBackground by lazy {
        BackgroundImageParameters(
                Pair(R.string.tutorial_background_image_name, R.string.default_background_image_name),
                Pair(R.color.tutorial_background_color, R.color.global_background_main_color),
                Pair(R.string.tutorial_background_image_content_mode, R.string.global_main_background_image_content_mode)
        )
    }

    /**
     * Unlike the lazy properties, each call builds a new BackgroundImageParameters object.
     */
    fun accountSummaryBackground() =
            BackgroundImageParameters(
                    Pair(R.string.account_summary_header_background_image_name, R.string.default_background_image_name),
                    Pair(R.color.account_summary_header_background_color, R.color.global_background_main_color),
                    Pair(R.string.account_summary_header_background_image_content_mode, R.string.global_main_background_image_content_mode)
            )

    /**
     * The color Pair uses the global background color in both positions, so there is no
     * interstitial-specific color resource.
     */
    fun interstitialBackground() =
            BackgroundImageParameters(
                    Pair(R.string.interstitial_background_image_name, R.string.default_background_image_name),
                    Pair(R.color.global_background_main_color, R.color.global_background_main_color),
                    Pair(R.string.interstitial_background_image_content_mode, R.string.global_main_background_image_content_mode)
            )

    /**
     * Same lazy, shared-instance behaviour as lobbyMainBackground.
     */
    val registrationUserNameBackground by lazy {
        BackgroundImageParameters(
                Pair(R.string.registration_username_background_image_name, R.string.default_background_image_name),
                Pair(R.color.registration_username_background_color, R.color.global_background_main_color),
                Pair(R.string.registration_username_background_image_content_mode, R.string.global_main_background_image_content_mode)
        )
    }

    fun registrationCodeBackground() =
            BackgroundImageParameters(
                    Pair(R.string.registration_code_background_image_name, R.string.default_background_image_name),
                    Pair(R.color.registration_code_background_color, R.color.global_background_main_color),
                    Pair(R.string.registration_code_background_image_content_mode, R.string.global_main_background_image_content_mode)
            )

    /**
     * Same shape as the code background, with phone-number resources in the first position of each
     * Pair.
     */
    fun registrationPhoneNumberBackground() =
            BackgroundImageParameters(
                    Pair(R.string.registration_phone_background_image_name, R.string.default_background_image_name),
                    Pair(R.color.registration_phone_background_color, R.color.global_background_main_color),
                    Pair(R.string.registration_phone_background_image_content_mode, R.string.global_main_background_image_content_mode)

            )
}
