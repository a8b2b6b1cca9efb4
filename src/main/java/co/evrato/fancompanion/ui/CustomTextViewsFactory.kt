/*
 * Builds CustomTexViewParameters presets for individual screens. Each method returns a new
 * instance holding resource IDs in constructor order: color, font-name style, alignment string,
 * line-count string and font-size dimension. Nothing is resolved here;
 * CustomTextViewComponent.setCustomTexViewParameters looks up each ID when a preset is applied.
 * Presets that pass a boolean resource as the seventh argument let configuration hide the view,
 * because a false value makes it invisible.
 */
package co.evrato.fancompanion.ui

import co.evrato.fancompanion.R

class CustomTextViewsFactory {

    /**
     * Lobby announcement label. Its lines string must parse as an integer, otherwise the component
     * keeps its previous max line count.
     */
    fun lobbyAnnouncementTextView(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.lobby_announcement_label_font_color,
            R.style.lobby_announcement_label_font_name,
            R.string.lobby_announcement_label_text_alignment,
            R.string.lobby_announcement_label_text_lines_metric,
            R.dimen.lobby_announcement_label_font_size
        )

    /**
     * Tutorial label. It is the only preset here that fills the sixth slot, alternativeColor, and
     * it leaves visibility null, so applying it does not change the view's visibility.
     */
    fun tutorialInfoText(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.tutorial_label_font_color,
            R.style.tutorial_label_font_name,
            R.string.tutorial_label_alignment,
            R.string.tutorial_label_lines_metric,
            R.dimen.tutorial_label_font_size,
            R.color.tutorial_label_alternative_color
        )

    /**
     * Country-code text beside the phone field. It shares color, font and size with the field text
     * but has its own alignment and line resources.
     */
    fun customRegistrationPhoneNumberCodeText(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.registration_phone_textfield_text_font_color,
            R.style.registration_phone_textfield_text_font_name,
            R.string.registration_phone_code_text_alignment,
            R.string.registration_phone_code_text_lines_metric,
            R.dimen.registration_phone_textfield_text_font_size
        )

    /**
     * Title above the phone field, with its own placeholder alignment and line resources.
     * Visibility stays null, so applying it does not change visibility.
     */
    fun customRegistrationPhoneNumberHintTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.registration_phone_textfield_title_font_color,
            R.style.registration_phone_textfield_title_font_name,
            R.string.registration_phone_placeholder_text_alignment,
            R.string.registration_phone_placeholder_text_lines_metric,
            R.dimen.registration_phone_textfield_title_font_size
        )

    /**
     * Caption on the lobby join screen. Both optional slots default to null, so only the text
     * styling changes.
     */
    fun lobbyCaptionTextParameters(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.lobby_join_caption_label_font_color,
            R.style.lobby_join_caption_label_font_name,
            R.string.lobby_join_caption_label_text_alignment,
            R.string.lobby_join_caption_label_text_lines_metric,
            R.dimen.lobby_join_caption_label_font_size
        )

    /**
     * Title on the lobby join screen, styled entirely by its own five resources.
     */
    fun lobbyTitleTextParameters(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.lobby_join_title_label_font_color,
            R.style.lobby_join_title_label_font_name,
            R.string.lobby_join_title_label_text_alignment,
            R.string.lobby_join_title_label_text_lines_metric,
            R.dimen.lobby_join_title_label_font_size
        )

    /**
     * Lobby countdown clock label. Its gravity comes from the alignment string, which the resource
     * manager maps to a Gravity value.
     */
    fun lobbyCountdownParameters(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.lobby_clock_label_font_color,
            R.style.lobby_clock_label_font_name,
            R.string.lobby_clock_label_text_alignment,
            R.string.lobby_clock_label_text_lines_metric,
            R.dimen.lobby_clock_label_font_size
        )

    /**
     * Navigation title on the code-entry registration step.
     */
    fun customRegistrationCodeNavigationTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.registration_code_navigation_title_font_color,
            R.style.registration_code_navigation_title_font_name,
            R.string.registration_code_navigation_title_alignment,
            R.string.registration_code_navigation_title_lines_metric,
            R.dimen.registration_code_navigation_title_font_size
        )

    /**
     * Main label on the code-entry step.
     */
    fun registrationCodeLabelTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.registration_code_main_label_font_color,
            R.style.registration_code_main_label_font_name,
            R.string.registration_code_main_label_text_alignment,
            R.string.registration_code_main_label_text_lines_metric,
            R.dimen.registration_code_main_label_font_size
        )

    /**
     * Resend label on the code-entry step. Its color, font and size are set separately from the
     * main label's.
     */
    fun registrationCodeResendTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.registration_code_resend_label_font_color,
            R.style.registration_code_resend_label_font_name,
            R.string.registration_code_resend_label_text_alignment,
            R.string.registration_code_resend_label_text_lines_metric,
            R.dimen.registration_code_resend_label_font_size
        )

    /**
     * Username step navigation title. Its line-count resource is parsed the same way as the
     * others, as an integer string.
     */
    fun registrationUserNameNavigationTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.registration_username_navigation_title_font_color,
            R.style.registration_username_navigation_title_font_name,
            R.string.registration_username_navigation_title_alignment,
            R.string.registration_username_navigation_title_lines,
            R.dimen.registration_username_navigation_title_font_size
        )

    /**
     * Main label on the phone registration step.
     */
    fun registrationUserPhoneLabelTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.registration_phone_main_label_font_color,
            R.style.registration_phone_main_label_font_name,
            R.string.registration_phone_main_label_text_alignment,
            R.string.registration_phone_main_label_text_lines_metric,
            R.dimen.registration_phone_main_label_font_size
        )

    /**
     * Legal text on the phone step. A lines value of "3", for example, makes the component set
     * maxLines to 3.
     */
    fun registrationUserPhoneLegalLabelTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.registration_phone_legal_label_font_color,
            R.style.registration_phone_legal_label_font_name,
            R.string.registration_phone_legal_label_text_alignment,
            R.string.registration_phone_legal_label_text_lines_metric,
            R.dimen.registration_phone_legal_label_font_size
        )

    /**
     * Main label on the username step.
     */
    fun registrationUserNameLabelTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.registration_username_main_label_font_color,
            R.style.registration_username_main_label_font_name,
            R.string.registration_username_main_label_text_alignment,
            R.string.registration_username_main_label_text_lines_metric,
            R.dimen.registration_username_main_label_font_size
        )

    /**
     * Unselected main menu link. menuSelectedItem holds the matching selected styling, so swapping
     * presets restyles the same view.
     */
    fun menuItem(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.menu_main_links_label_font_color,
            R.style.menu_main_links_label_font_name,
            R.string.menu_main_links_label_text_alignment,
            R.string.menu_main_links_label_text_lines_metric,
            R.dimen.menu_main_links_label_font_size
        )

    /**
     * Selected main menu link, with its own alignment and line resources.
     */
    fun menuSelectedItem(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.menu_main_links_selected_label_font_color,
            R.style.menu_main_links_selected_label_font_name,
            R.string.menu_main_links_selected_label_text_alignement,
            R.string.menu_main_links_selected_label_text_lines,
            R.dimen.menu_main_links_selected_label_font_size
        )

    /**
     * Legal menu links. Color, font and size are their own, but alignment and line count are
     * shared with the main menu links, so changing those resources affects both.
     */
    fun menuLegalLinks(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.menu_legal_links_label_font_color,
            R.style.menu_legal_links_label_font_name,
            R.string.menu_main_links_label_text_alignment,
            R.string.menu_main_links_label_text_lines_metric,
            R.dimen.menu_legal_links_label_font_size
        )

    /**
     * Privacy link, styled with the social-link color and the legal-link font and size, plus a
     * visibility flag. When that boolean is false the view becomes invisible but keeps its space.
     */
    fun menuPrivacy(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.menu_social_link_title_label_font_color,
            R.style.menu_legal_links_label_font_name,
            R.string.menu_main_links_label_text_alignment,
            R.string.menu_main_links_label_text_lines_metric,
            R.dimen.menu_legal_links_label_font_size,
            null,
            R.bool.menu_legal_links_privacy_settings_enabled
        )

    /**
     * Social links. It reuses the legal-link font style and the main-link alignment and lines,
     * with its own color and size.
     */
    fun menuSocialLinks(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.menu_social_link_title_label_font_color,
            R.style.menu_legal_links_label_font_name,
            R.string.menu_main_links_label_text_alignment,
            R.string.menu_main_links_label_text_lines_metric,
            R.dimen.menu_social_link_title_label_font_size
        )

    /**
     * Version number label, which uses the main menu links' font style.
     */
    fun menuVersion(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.menu_version_number_label_font_color,
            R.style.menu_main_links_label_font_name,
            R.string.menu_version_number_label_text_alignment,
            R.string.menu_version_number_label_text_lines_metric,
            R.dimen.menu_version_number_label_font_size
        )

    /**
     * Username in the account summary header. Unlike the rank, points and money presets, it has no
     * visibility flag.
     */
    fun accountSummaryUsernameTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.account_summary_header_username_font_color,
            R.style.account_summary_header_username_font_name,
            R.string.account_summary_header_username_label_text_alignment,
            R.string.account_summary_header_username_label_text_lines_metric,
            R.dimen.account_summary_header_username_font_size
        )

    /**
     * Rank in the account summary header. Its enabled boolean decides whether the view is shown or
     * made invisible.
     */
    fun accountSummaryRankTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.account_summary_header_rank_font_color,
            R.style.account_summary_header_rank_font_name,
            R.string.account_summary_header_rank_text_alignment,
            R.string.account_summary_header_rank_lines_metric,
            R.dimen.account_summary_header_rank_font_size,
            null,
            R.bool.account_summary_header_rank_enabled
        )

    /**
     * Points in the header, which can be hidden through its own enabled boolean.
     */
    fun accountSummaryPointsTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.account_summary_header_points_font_color,
            R.style.account_summary_header_points_font_name,
            R.string.account_summary_header_points_text_alignment,
            R.string.account_summary_header_points_lines_metric,
            R.dimen.account_summary_header_points_font_size,
            null,
            R.bool.account_summary_header_points_enabled
        )

    /**
     * Money in the header, which can be hidden through its own enabled boolean. The null
     * alternativeColor is passed by position to reach the visibility slot.
     */
    fun accountSummaryMoneyTitle(): CustomTexViewParameters =
        CustomTexViewParameters(
            R.color.account_summary_header_money_font_color,
            R.style.account_summary_header_money_font_name,
            R.string.account_summary_header_money_text_alignment,
            R.string.account_summary_header_money_lines_metric,
            R.dimen.account_summary_header_money_font_size,
            null,
            R.bool.account_summary_header_money_enabled
        )
}
