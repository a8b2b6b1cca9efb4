package co.evrato.fancompanion.ui

import co.evrato.fancompanion.R

/**
 * Maps text-field styles to resource IDs, and every call returns a new object. Border resources
 * describe only a bottom border.
 */
class CustomCustomEditTextsFactory {

    /**
     * The text alignment comes from an R.string resource, so it is read as text, not as an
     * integer.
     */
    fun registrationUserNameEditText(): ComponentEditTextParameters {
        return ComponentEditTextParameters(
                borderColorResId = R.color.registration_username_textfield_bottom_border_color,
                backgroundColorResId = R.color.registration_username_textfield_background_color,
                borderSizeResId = R.dimen.registration_username_textfield_bottom_border_size,
                textFontNameResId = R.style.registration_username_textfield_text_font_name,
                textAlignmentResId = R.string.registration_username_textfield_text_alignment,
                textFontSizeResId = R.dimen.registration_username_textfield_text_font_size,
                textFontColorResId = R.color.registration_username_textfield_text_font_color,
                titleFontSizeResId = R.dimen.registration_username_textfield_title_font_size,
                titleFontColorResId = R.color.registration_username_textfield_title_font_color,
                titleFontNameResId = R.style.registration_username_textfield_title_font_name)
    }

    /**
     * This has the same ten fields as registrationUserNameEditText(), drawn from
     * registration_phone_textfield resources. Editing one field's style leaves the other
     * unchanged.
     */
    fun registrationUserPhoneNumberEditText(): ComponentEditTextParameters {
        return ComponentEditTextParameters(
                borderColorResId = R.color.registration_phone_textfield_bottom_border_color,
                backgroundColorResId = R.color.registration_phone_textfield_background_color,
                borderSizeResId = R.dimen.registration_phone_textfield_bottom_border_size,
                textFontNameResId = R.style.registration_phone_textfield_text_font_name,
                textAlignmentResId = R.string.registration_phone_textfield_text_alignment,
                textFontSizeResId = R.dimen.registration_phone_textfield_text_font_size,
                textFontColorResId = R.color.registration_phone_textfield_text_font_color,
                titleFontSizeResId = R.dimen.registration_phone_textfield_title_font_size,
                titleFontColorResId = R.color.registration_phone_textfield_title_font_color,
                titleFontNameResId = R.style.registration_phone_textfield_title_font_name)
    }

}
