/*
 * Supplies styling descriptions for the app's buttons. Each description is a ButtonParameters that
 * holds three StateParameters, one each for normal, selected and disabled, filled only with
 * Android resource IDs for colors, dimensions and styles. Three descriptions are built once, on
 * first read, through Kotlin lazy delegates, and the same instance is returned afterwards. The
 * other three are rebuilt on every method call. No Context is held here and no ID is resolved to a
 * real color, size or font, so whoever consumes these objects must resolve the IDs against the
 * app's resources.
 */
package co.evrato.fancompanion.ui

import co.evrato.fancompanion.R

/**
 * Resource names follow one pattern: a screen and button prefix, then the state (normal, selected
 * or disabled), then the property. A new button built on this pattern therefore needs eleven
 * resources for each of the three states, thirty-three in all, and each must exist before its R
 * reference here compiles. The class keeps no state other than its three lazy holders, so its
 * members can be called in any order.
 */
class CustomButtonsFactory {

    /**
     * Holds the global main button description. A lazy created with the default synchronized mode
     * runs its block at most once, on the first read of globalMainButton, even when several
     * threads read at the same moment. It then keeps the result for the life of this factory
     * instance. A second CustomButtonsFactory builds and caches its own copy, so sharing one
     * cached object means sharing one factory.
     */
    private val globalMainButtonLazy: Lazy<ButtonParameters> = lazy {
        // Each StateParameters maps one resource to each visual aspect. Background, border and
        // shadow colors come from R.color. Border size, corner radius, height, text size and
        // shadow radius come from R.dimen. The text font is an R.style entry. Shadow opacity is
        // also read as a dimension resource, and shadowOffsetSizeResId takes the resource named
        // y_offset, so the offset is given by that single value.
        ButtonParameters(
            normal = ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.global_main_button_normal_background_color,
                    borderSizeResId = R.dimen.global_main_button_normal_border_size,
                    borderColorResId = R.color.global_main_button_normal_border_color,
                    cornerRadiusSizeResId = R.dimen.global_main_button_normal_corner_radius_size,
                    heightResId = R.dimen.global_main_button_normal_height,
                    textFontNameResId = R.style.global_main_button_normal_text_font_name,
                    textFontSizeResId = R.dimen.global_main_button_normal_text_font_size,
                    shadowOffsetSizeResId = R.dimen.global_main_button_normal_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.global_main_button_normal_shadow_radius_size,
                    shadowOpacityResId = R.dimen.global_main_button_normal_shadow_opacity_metric,
                    shadowColorResId = R.color.global_main_button_normal_shadow_color
            ),
            selected = ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.global_main_button_selected_background_color,
                    borderSizeResId = R.dimen.global_main_button_selected_border_size,
                    borderColorResId = R.color.global_main_button_selected_border_color,
                    cornerRadiusSizeResId = R.dimen.global_main_button_selected_corner_radius_size,
                    heightResId = R.dimen.global_main_button_selected_height,
                    textFontNameResId = R.style.global_main_button_selected_text_font_name,
                    textFontSizeResId = R.dimen.global_main_button_selected_text_font_size,
                    shadowOffsetSizeResId = R.dimen.global_main_button_selected_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.global_main_button_selected_shadow_radius_size,
                    shadowOpacityResId = R.dimen.global_main_button_selected_shadow_opacity_metric,
                    shadowColorResId = R.color.global_main_button_selected_shadow_color
            ),
            disabled = ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.global_main_button_disabled_background_color,
                    borderSizeResId = R.dimen.global_main_button_disabled_border_size,
                    borderColorResId = R.color.global_main_button_disabled_border_color,
                    cornerRadiusSizeResId = R.dimen.global_main_button_disabled_corner_radius_size,
                    heightResId = R.dimen.global_main_button_disabled_height,
                    textFontNameResId = R.style.global_main_button_disabled_text_font_name,
                    textFontSizeResId = R.dimen.global_main_button_disabled_text_font_size,
                    shadowOffsetSizeResId = R.dimen.global_main_button_disabled_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.global_main_button_disabled_shadow_radius_size,
                    shadowOpacityResId = R.dimen.global_main_button_disabled_shadow_opacity_metric,
                    shadowColorResId = R.color.global_main_button_disabled_shadow_color
            )
        )
    }

    /**
     * Cached exactly like globalMainButtonLazy: it is built once on the first read of
     * lobbyJoinButton from the lobby_join_button resources and reused afterwards. Changing a value
     * means editing the resource, not this block, because only IDs are stored.
     */
    private val lobbyJoinButtonLazy: Lazy<ButtonParameters> = lazy {
        // Arguments are named here, so the normal, selected and disabled states stay bound to the
        // right constructor parameters even if ButtonParameters reorders them.
        ButtonParameters(
            normal = ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.lobby_join_button_normal_background_color,
                    borderSizeResId = R.dimen.lobby_join_button_normal_border_size,
                    borderColorResId = R.color.lobby_join_button_normal_border_color,
                    cornerRadiusSizeResId = R.dimen.lobby_join_button_normal_corner_radius_size,
                    heightResId = R.dimen.lobby_join_button_normal_height,
                    textFontNameResId = R.style.lobby_join_button_normal_text_font_name,
                    textFontSizeResId = R.dimen.lobby_join_button_normal_text_font_size,
                    shadowOffsetSizeResId = R.dimen.lobby_join_button_normal_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.lobby_join_button_normal_shadow_radius_size,
                    shadowOpacityResId = R.dimen.lobby_join_button_normal_shadow_opacity_metric,
                    shadowColorResId = R.color.lobby_join_button_normal_shadow_color
            ),
            selected = ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.lobby_join_button_selected_background_color,
                    borderSizeResId = R.dimen.lobby_join_button_selected_border_size,
                    borderColorResId = R.color.lobby_join_button_selected_border_color,
                    cornerRadiusSizeResId = R.dimen.lobby_join_button_selected_corner_radius_size,
                    heightResId = R.dimen.lobby_join_button_selected_height,
                    textFontNameResId = R.style.lobby_join_button_selected_text_font_name,
                    textFontSizeResId = R.dimen.lobby_join_button_selected_text_font_size,
                    shadowOffsetSizeResId = R.dimen.lobby_join_button_selected_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.lobby_join_button_selected_shadow_radius_size,
                    shadowOpacityResId = R.dimen.lobby_join_button_selected_shadow_opacity_metric,
                    shadowColorResId = R.color.lobby_join_button_selected_shadow_color
            ),
            disabled = ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.lobby_join_button_disabled_background_color,
                    borderSizeResId = R.dimen.lobby_join_button_disabled_border_size,
                    borderColorResId = R.color.lobby_join_button_disabled_border_color,
                    cornerRadiusSizeResId = R.dimen.lobby_join_button_disabled_corner_radius_size,
                    heightResId = R.dimen.lobby_join_button_disabled_height,
                    textFontNameResId = R.style.lobby_join_button_disabled_text_font_name,
                    textFontSizeResId = R.dimen.lobby_join_button_disabled_text_font_size,
                    shadowOffsetSizeResId = R.dimen.lobby_join_button_disabled_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.lobby_join_button_disabled_shadow_radius_size,
                    shadowOpacityResId = R.dimen.lobby_join_button_disabled_shadow_opacity_metric,
                    shadowColorResId = R.color.lobby_join_button_disabled_shadow_color
            )
        )
    }


    /**
     * Cached like the other two lazy holders, built from registration_username_button resources.
     * It is separate from registrationUserPhoneNameButton, which uses registration_phone_button
     * resources and is rebuilt on each call instead of cached.
     */
    private val registrationUserNameButtonLazy: Lazy<ButtonParameters> = lazy {
        ButtonParameters(
            normal = ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.registration_username_button_normal_background_color,
                    borderSizeResId = R.dimen.registration_username_button_normal_border_size,
                    borderColorResId = R.color.registration_username_button_normal_border_color,
                    cornerRadiusSizeResId = R.dimen.registration_username_button_normal_corner_radius_size,
                    heightResId = R.dimen.registration_username_button_normal_height,
                    textFontNameResId = R.style.registration_username_button_normal_text_font_name,
                    textFontSizeResId = R.dimen.registration_username_button_normal_text_font_size,
                    shadowOffsetSizeResId = R.dimen.registration_username_button_normal_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.registration_username_button_normal_shadow_radius_size,
                    shadowOpacityResId = R.dimen.registration_username_button_normal_shadow_opacity_metric,
                    shadowColorResId = R.color.registration_username_button_normal_shadow_color
            ),
            selected = ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.registration_username_button_selected_background_color,
                    borderSizeResId = R.dimen.registration_username_button_selected_border_size,
                    borderColorResId = R.color.registration_username_button_selected_border_color,
                    cornerRadiusSizeResId = R.dimen.registration_username_button_selected_corner_radius_size,
                    heightResId = R.dimen.registration_username_button_selected_height,
                    textFontNameResId = R.style.registration_username_button_selected_text_font_name,
                    textFontSizeResId = R.dimen.registration_username_button_selected_text_font_size,
                    shadowOffsetSizeResId = R.dimen.registration_username_button_selected_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.registration_username_button_selected_shadow_radius_size,
                    shadowOpacityResId = R.dimen.registration_username_button_selected_shadow_opacity_metric,
                    shadowColorResId = R.color.registration_username_button_selected_shadow_color
            ),
            disabled = ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.registration_username_button_disabled_background_color,
                    borderSizeResId = R.dimen.registration_username_button_disabled_border_size,
                    borderColorResId = R.color.registration_username_button_disabled_border_color,
                    cornerRadiusSizeResId = R.dimen.registration_username_button_disabled_corner_radius_size,
                    heightResId = R.dimen.registration_username_button_disabled_height,
                    textFontNameResId = R.style.registration_username_button_disabled_text_font_name,
                    textFontSizeResId = R.dimen.registration_username_button_disabled_text_font_size,
                    shadowOffsetSizeResId = R.dimen.registration_username_button_disabled_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.registration_username_button_disabled_shadow_radius_size,
                    shadowOpacityResId = R.dimen.registration_username_button_disabled_shadow_opacity_metric,
                    shadowColorResId = R.color.registration_username_button_disabled_shadow_color
            )
        )
    }

    /**
     * The public getters unwrap the lazy holders, so callers see a plain ButtonParameters and
     * never the Lazy. Reading the property is what triggers construction, and simply creating the
     * factory builds nothing.
     */
    val globalMainButton: ButtonParameters
        get() {
            // For example, the first read of globalMainButton runs the builder block, and a second
            // read skips it and returns that same object, so two reads compared with === give
            // true.
            return globalMainButtonLazy.value
        }

    /**
     * The first read builds the lobby join description through its lazy holder, and every later
     * read on this factory returns the stored object.
     */
    val lobbyJoinButton: ButtonParameters
        get() {
            // Reading value here is the only place that forces lobbyJoinButtonLazy to build.
            return lobbyJoinButtonLazy.value
        }

    /**
     * Follows the same first-read build and later reuse as the other two properties, backed by
     * registrationUserNameButtonLazy.
     */
    val registrationUserNameButton: ButtonParameters
        get() {
            return registrationUserNameButtonLazy.value
        }
    

    /**
     * Unlike the three properties above, this method creates a new ButtonParameters on every call
     * from the interstitial_accept_button resources. Two calls therefore return distinct objects,
     * so === between them is false, and no cached copy is shared between callers.
     */
    fun interstitialButton(): ButtonParameters {
        // All eleven fields for each of the three states point at interstitial_accept_button
        // resources, so the three states can be restyled independently in resources.
        return ButtonParameters(
                normal = ButtonParameters.StateParameters(
                        backgroundColorResId = R.color.interstitial_accept_button_normal_background_color,
                        borderSizeResId = R.dimen.interstitial_accept_button_normal_border_size,
                        borderColorResId = R.color.interstitial_accept_button_normal_border_color,
                        cornerRadiusSizeResId = R.dimen.interstitial_accept_button_normal_corner_radius_size,
                        heightResId = R.dimen.interstitial_accept_button_normal_height,
                        textFontNameResId = R.style.interstitial_accept_button_normal_text_font_name,
                        textFontSizeResId = R.dimen.interstitial_accept_button_normal_text_font_size,
                        shadowOffsetSizeResId = R.dimen.interstitial_accept_button_normal_shadow_y_offset,
                        shadowRadiusSizeResId = R.dimen.interstitial_accept_button_normal_shadow_radius_size,
                        shadowOpacityResId = R.dimen.interstitial_accept_button_normal_shadow_opacity_metric,
                        shadowColorResId = R.color.interstitial_accept_button_normal_shadow_color
                ),
                selected = ButtonParameters.StateParameters(
                        backgroundColorResId = R.color.interstitial_accept_button_selected_background_color,
                        borderSizeResId = R.dimen.interstitial_accept_button_selected_border_size,
                        borderColorResId = R.color.interstitial_accept_button_selected_border_color,
                        cornerRadiusSizeResId = R.dimen.interstitial_accept_button_selected_corner_radius_size,
                        heightResId = R.dimen.interstitial_accept_button_selected_height,
                        textFontNameResId = R.style.interstitial_accept_button_selected_text_font_name,
                        textFontSizeResId = R.dimen.interstitial_accept_button_selected_text_font_size,
                        shadowOffsetSizeResId = R.dimen.interstitial_accept_button_selected_shadow_y_offset,
                        shadowRadiusSizeResId = R.dimen.interstitial_accept_button_selected_shadow_radius_size,
                        shadowOpacityResId = R.dimen.interstitial_accept_button_selected_shadow_opacity_metric,
                        shadowColorResId = R.color.interstitial_accept_button_selected_shadow_color
                ),
                disabled = ButtonParameters.StateParameters(
                        backgroundColorResId = R.color.interstitial_accept_button_disabled_background_color,
                        borderSizeResId = R.dimen.interstitial_accept_button_disabled_border_size,
                        borderColorResId = R.color.interstitial_accept_button_disabled_border_color,
                        cornerRadiusSizeResId = R.dimen.interstitial_accept_button_disabled_corner_radius_size,
                        heightResId = R.dimen.interstitial_accept_button_disabled_height,
                        textFontNameResId = R.style.interstitial_accept_button_disabled_text_font_name,
                        textFontSizeResId = R.dimen.interstitial_accept_button_disabled_text_font_size,
                        shadowOffsetSizeResId = R.dimen.interstitial_accept_button_disabled_shadow_y_offset,
                        shadowRadiusSizeResId = R.dimen.interstitial_accept_button_disabled_shadow_radius_size,
                        shadowOpacityResId = R.dimen.interstitial_accept_button_disabled_shadow_opacity_metric,
                        shadowColorResId = R.color.interstitial_accept_button_disabled_shadow_color
                )
        )
    }

    /**
     * Rebuilt on every call, like interstitialButton, from registration_phone_button resources, so
     * no instance is shared between callers.
     */
    fun registrationUserPhoneNameButton(): ButtonParameters {
    // The three states are passed by position rather than by name, so which one acts as normal,
    // selected or disabled follows the declaration order of the ButtonParameters constructor. The
    // resource names run normal, selected, disabled in that order. If the order changed on either
    // side, the states would swap without a compile error, because all three arguments have the
    // same type.
    return ButtonParameters(
            ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.registration_phone_button_normal_background_color,
                    borderSizeResId = R.dimen.registration_phone_button_normal_border_size,
                    borderColorResId = R.color.registration_phone_button_normal_border_color,
                    cornerRadiusSizeResId = R.dimen.registration_phone_button_normal_corner_radius_size,
                    heightResId = R.dimen.registration_phone_button_normal_height,
                    textFontNameResId = R.style.registration_phone_button_normal_text_font_name,
                    textFontSizeResId = R.dimen.registration_phone_button_normal_text_font_size,
                    shadowOffsetSizeResId = R.dimen.registration_phone_button_normal_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.registration_phone_button_normal_shadow_radius_size,
                    shadowOpacityResId = R.dimen.registration_phone_button_normal_shadow_opacity_metric,
                    shadowColorResId = R.color.registration_phone_button_normal_shadow_color
            ),
            ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.registration_phone_button_selected_background_color,
                    borderSizeResId = R.dimen.registration_phone_button_selected_border_size,
                    borderColorResId = R.color.registration_phone_button_selected_border_color,
                    cornerRadiusSizeResId = R.dimen.registration_phone_button_selected_corner_radius_size,
                    heightResId = R.dimen.registration_phone_button_selected_height,
                    textFontNameResId = R.style.registration_phone_button_selected_text_font_name,
                    textFontSizeResId = R.dimen.registration_phone_button_selected_text_font_size,
                    shadowOffsetSizeResId = R.dimen.registration_phone_button_selected_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.registration_phone_button_selected_shadow_radius_size,
                    shadowOpacityResId = R.dimen.registration_phone_button_selected_shadow_opacity_metric,
                    shadowColorResId = R.color.registration_phone_button_selected_shadow_color
            ),
            ButtonParameters.StateParameters(
                    backgroundColorResId = R.color.registration_phone_button_disabled_background_color,
                    borderSizeResId = R.dimen.registration_phone_button_disabled_border_size,
                    borderColorResId = R.color.registration_phone_button_disabled_border_color,
                    cornerRadiusSizeResId = R.dimen.registration_phone_button_disabled_corner_radius_size,
                    heightResId = R.dimen.registration_phone_button_disabled_height,
                    textFontNameResId = R.style.registration_phone_button_disabled_text_font_name,
                    textFontSizeResId = R.dimen.registration_phone_button_disabled_text_font_size,
                    shadowOffsetSizeResId = R.dimen.registration_phone_button_disabled_shadow_y_offset,
                    shadowRadiusSizeResId = R.dimen.registration_phone_button_disabled_shadow_radius_size,
                    shadowOpacityResId = R.dimen.registration_phone_button_disabled_shadow_opacity_metric,
                    shadowColorResId = R.color.registration_phone_button_disabled_shadow_color
            )
    )
}

    /**
     * Rebuilt on every call from tutorial_button resources. Nothing is cached, so each caller gets
     * its own instance.
     */
    fun tutorialHowToPlayButton(): ButtonParameters {
        // The normal state takes its font from R.style.tutorial_label_font_name rather than a
        // tutorial_button_normal style. Editing that style therefore also changes this button's
        // normal text font, while the selected and disabled states keep their own button-specific
        // styles.
        return ButtonParameters(
                normal = ButtonParameters.StateParameters(
                        backgroundColorResId = R.color.tutorial_button_normal_background_color,
                        borderSizeResId = R.dimen.tutorial_button_normal_border_size,
                        borderColorResId = R.color.tutorial_button_normal_border_color,
                        cornerRadiusSizeResId = R.dimen.tutorial_button_normal_corner_radius_size,
                        heightResId = R.dimen.tutorial_button_normal_height,
                        textFontNameResId = R.style.tutorial_label_font_name,
                        textFontSizeResId = R.dimen.tutorial_button_normal_text_font_size,
                        shadowOffsetSizeResId = R.dimen.tutorial_button_normal_shadow_y_offset,
                        shadowRadiusSizeResId = R.dimen.tutorial_button_normal_shadow_radius_size,
                        shadowOpacityResId = R.dimen.tutorial_button_normal_shadow_opacity_metric,
                        shadowColorResId = R.color.tutorial_button_normal_shadow_color
                ),
                selected = ButtonParameters.StateParameters(
                        backgroundColorResId = R.color.tutorial_button_selected_background_color,
                        borderSizeResId = R.dimen.tutorial_button_selected_border_size,
                        borderColorResId = R.color.tutorial_button_selected_border_color,
                        cornerRadiusSizeResId = R.dimen.tutorial_button_selected_corner_radius_size,
                        heightResId = R.dimen.tutorial_button_selected_height,
                        textFontNameResId = R.style.tutorial_button_selected_text_font_name,
                        textFontSizeResId = R.dimen.tutorial_button_selected_text_font_size,
                        shadowOffsetSizeResId = R.dimen.tutorial_button_selected_shadow_y_offset,
                        shadowRadiusSizeResId = R.dimen.tutorial_button_selected_shadow_radius_size,
                        shadowOpacityResId = R.dimen.tutorial_button_selected_shadow_opacity_metric,
                        shadowColorResId = R.color.tutorial_button_selected_shadow_color
                ),
                disabled = ButtonParameters.StateParameters(
                        backgroundColorResId = R.color.tutorial_button_disabled_background_color,
                        borderSizeResId = R.dimen.tutorial_button_disabled_border_size,
                        borderColorResId = R.color.tutorial_button_disabled_border_color,
                        cornerRadiusSizeResId = R.dimen.tutorial_button_disabled_corner_radius_size,
                        heightResId = R.dimen.tutorial_button_disabled_height,
                        textFontNameResId = R.style.tutorial_button_disabled_text_font_name,
                        textFontSizeResId = R.dimen.tutorial_button_disabled_text_font_size,
                        shadowOffsetSizeResId = R.dimen.tutorial_button_disabled_shadow_y_offset,
                        shadowRadiusSizeResId = R.dimen.tutorial_button_disabled_shadow_radius_size,
                        shadowOpacityResId = R.dimen.tutorial_button_disabled_shadow_opacity_metric,
                        shadowColorResId = R.color.tutorial_button_disabled_shadow_color
                )
        )
    }
}
