/*
 * Builds styling descriptions for two registration text fields. Each call returns a fresh
 * ComponentEditTextParameters that holds only resource IDs for colors, dimensions, styles and a
 * string, and the consumer resolves them.
 */
package co.evrato.fancompanion.ui

import co.evrato.fancompanion.R

class CustomCustomEditTextsFactory {

    /**
     * Although the parameter names carry no ResId suffix, every value is an R reference. Text
     * alignment is read from a string resource, and the placeholder's size, color and font come
     * from the field's title resources.
     */
    fun registrationUserNameEditText(): ComponentEditTextParameters {
        return ComponentEditTextParameters(
                borderColor = R.color.registration_username_textfield_bottom_border_color,
                backgroundColor = R.color.registration_username_textfield_background_color,
                bottomBorderWidth = R.dimen.registration_username_textfield_bottom_border_size,
                fontName = R.style.registration_username_textfield_text_font_name,
                alignmentText = R.string.registration_username_textfield_text_alignment,
                textSize = R.dimen.registration_username_textfield_text_font_size,
                fontColor = R.color.registration_username_textfield_text_font_color,
                placeHolderTextSize = R.dimen.registration_username_textfield_title_font_size,
                placeHolderFontColor = R.color.registration_username_textfield_title_font_color,
                placeHolderFontName = R.style.registration_username_textfield_title_font_name)
    }

    /**
     * Same layout as the username field, using registration_phone_textfield resources. Both
     * borderColor and bottomBorderWidth come from the bottom border entries.
     */
    fun registrationUserPhoneNumberEditText(): ComponentEditTextParameters {
        return ComponentEditTextParameters(
                borderColor = R.color.registration_phone_textfield_bottom_border_color,
                backgroundColor = R.color.registration_phone_textfield_background_color,
                bottomBorderWidth = R.dimen.registration_phone_textfield_bottom_border_size,
                fontName = R.style.registration_phone_textfield_text_font_name,
                alignmentText = R.string.registration_phone_textfield_text_alignment,
                textSize = R.dimen.registration_phone_textfield_text_font_size,
                fontColor = R.color.registration_phone_textfield_text_font_color,
                placeHolderTextSize = R.dimen.registration_phone_textfield_title_font_size,
                placeHolderFontColor = R.color.registration_phone_textfield_title_font_color,
                placeHolderFontName = R.style.registration_phone_textfield_title_font_name)
    }

}
