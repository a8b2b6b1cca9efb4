/*
 * Supplies the text styling parameters for the home menu's items, selected item, legal links,
 * social links, privacy text and version text. Every getter calls the injected factory on each
 * read, and nothing is cached in this class.
 */
package co.evrato.fancompanion.viewmodels.home

import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.ui.CustomTexViewParameters
import co.evrato.fancompanion.ui.CustomTextViewsFactory
import javax.inject.Inject

class HomeViewModel @Inject constructor(
        private val customTextViewsFactory: CustomTextViewsFactory
) : ViewModel() {

    val menuItemTextParams: CustomTexViewParameters
        get() = customTextViewsFactory.menuItem()

    val menuSelectedItemTextParams: CustomTexViewParameters
        get() = customTextViewsFactory.menuSelectedItem()

    val menuLegalLinkParams: CustomTexViewParameters
        get() = customTextViewsFactory.menuLegalLinks()

    val menuSocialLinkParams: CustomTexViewParameters
        get() = customTextViewsFactory.menuSocialLinks()

    val menuPrivacyParams: CustomTexViewParameters
        get() = customTextViewsFactory.menuPrivacy()

    val menuVersionParams: CustomTexViewParameters
        get() = customTextViewsFactory.menuVersion()

}
