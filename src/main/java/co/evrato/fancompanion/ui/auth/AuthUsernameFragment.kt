/*
 * Screen where the user picks or edits a username, hosted by either AuthActivity or HomeActivity.
 * onViewCreated injects dependencies, binds views, styles them from AuthUserNameViewModel and
 * attaches the input listeners. It then calls updateTexts, which loads the stored profile so an
 * existing username pre-fills the field. Tapping start posts the profile through lobbyHelper. On
 * success, control passes to the host activity, and on failure the error is shown in the field.
 * Network callbacks switch to the UI thread through runOnUiThread before touching views.
 */
package co.evrato.fancompanion.ui.auth

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.R
import co.evrato.fancompanion.common.tools.UrlTools
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.BaseFragment
import co.evrato.fancompanion.ui.CustomBackgroundImageView
import co.evrato.fancompanion.ui.CustomButtonLayout
import co.evrato.fancompanion.ui.CustomEditTextComponent
import co.evrato.fancompanion.ui.CustomTextViewComponent
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.util.AndroidResourceManager
import co.evrato.fancompanion.viewmodels.auth.AuthUserNameViewModel
import java.util.Random
import javax.inject.Inject
import uk.co.evrato.enmasse.util.ResultCallback
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

class AuthUsernameFragment : BaseFragment() {

    /**
     * Empty until onViewCreated reads the registration header from AppSettings; onResume pushes it
     * to the host activity as its title.
     */
    private var headerText = ""
    private var editTextComponent: CustomEditTextComponent? = null
    private var errorLabel: CustomTextViewComponent? = null
    private var loadingLayout: Group? = null
    private var startButton: CustomButtonLayout? = null
    private var usernameLabel: CustomTextViewComponent? = null
    private var toolbarTitle: CustomTextViewComponent? = null

    @Inject
    lateinit var androidResourceManager: AndroidResourceManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_auth_username, container, false)

    override fun onPause() {
        // Hides the keyboard and, under HomeActivity, clears the title that onResume set.
        super.onPause()
        hideKeyboard()
        if (activity is HomeActivity) {
            (activity as HomeActivity).setTitle(null)
        }
    }

    override fun onResume() {
        // Under either host the activity toolbar is hidden, and the fragment's own toolbarTitle
        // view shows the header instead.
        super.onResume()
        if (activity is HomeActivity) {
            (activity as HomeActivity).let {
                it.hideToolbar()
                it.title = headerText
                it.setNavigationDarkColor()
            }
        } else if (activity is AuthActivity) {
            (activity as AuthActivity).let {
                it.hideToolbar()
                it.title = headerText
                it.showBackBtn(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must run before the next line, because reading the lateinit viewModelFactory
        // before it is assigned throws.
        app().initAuthComponent()?.inject(this)
        val viewModel = ViewModelProvider(this, viewModelFactory).get(AuthUserNameViewModel::class.java)
        headerText = AppSettings.getString("text_registration_header")
        editTextComponent = view.findViewById(R.id.custom_et_user_name)
        errorLabel = view.findViewById(R.id.username_error_label)
        loadingLayout = view.findViewById(R.id.loading_layout)
        startButton = view.findViewById(R.id.start_btn)
        usernameLabel = view.findViewById(R.id.username_label)
        usernameLabel?.setCustomTexViewParameters(viewModel.customTextMainLabelTitle)
        toolbarTitle = view.findViewById(R.id.tv_component_toolbar_title)
        toolbarTitle?.let {
            it.setCustomTexViewParameters(viewModel.customTextNavigationTitle)
            it.text = headerText
        }
        val customBgUserName = view.findViewById<CustomBackgroundImageView>(R.id.custom_bg_user_name)
        customBgUserName.setCustomBackgroundImageParameters(viewModel.customBackground)
        if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
            val imageView = view.findViewById<ImageView>(R.id.iv_back)
            imageView.visibility = View.INVISIBLE
            imageView.setOnClickListener { activity?.onBackPressed() }
        }
        // The button starts in the disabled state taken from the confirm-button config; the text
        // watcher enables it once text exists.
        startButton?.setCustomMaterialButtonParameters(viewModel.customConfirmButton, viewModel.customConfirmButton.disabled)
        startButton?.setOnClickListener {
            // Checks the text again, independent of the button's enabled state.
            if (isUsernameEntered) {
                trackingService().trackActionRegistrationUsernameWroteName()
                submitUsername()
            }
        }
        editTextComponent?.run {
            if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.QUIPP) {
                // In QUIPP the field icon clears the text, but only while the icon is not
                // selected; showError deselects it on error and selects it otherwise.
                icon()?.let { it.setOnClickListener(ClearTextClickListener(it, this)) }
            }
            editText()?.run {
                // Limits input to 30 characters; longer pasted text is cut at the limit.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Reads the EditText's current text rather than s; null text counts as
                        // length 0.
                        val length = this@run.text?.let { it.length } ?: 0
                        startButton?.isEnabled = length > 0
                        hintLabel()?.visibility = if (length > 0) View.VISIBLE else View.INVISIBLE
                        // Any edit removes a shown error, so the field goes back to normal colours
                        // and, in QUIPP, the icon is selected again.
                        showError(null, false)
                        if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.QUIPP) {
                            icon()?.visibility = if (length > 0) View.VISIBLE else View.GONE
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                })
            }
            setEditTextComponentParameters(viewModel.customTextFieldUserName)
        }
        // Besides setting labels, this starts the profile load.
        updateTexts()
    }


    private val isUsernameEntered: Boolean
        get() {
            val editable = editTextComponent?.editText()?.getText()
            // TextUtils.isEmpty is true only for null or zero length, so whitespace such as "  "
            // counts as entered.
            return !TextUtils.isEmpty(editable)
        }

    private fun loadUserProfile() {
        setLoadingVisible(true)
        // The loaded username is read back from lobbyHelper after success; the callback argument o
        // is not used.
        lobbyHelper().getUserProfile(lobbyHelper().getUserId(), object : ResultCallback {
            override fun onSuccess(o: Any) {
                // UI work is skipped when the fragment is no longer added, so a late response does
                // not touch detached views.
                activity?.takeIf { activity != null && isAdded }?.runOnUiThread(Runnable {
                    setLoadingVisible(false)
                    val username = lobbyHelper().getUsername()
                    // setText fires the text watcher, which enables the start button and shows the
                    // hint label for the pre-filled name.
                    if (!TextUtils.isEmpty(username)) {
                        editTextComponent?.editText()?.setText(username)
                    }
                })
            }

            override fun onFailure(s: String) {
                activity?.takeIf { activity != null && isAdded }?.runOnUiThread(Runnable { setLoadingVisible(false) })
            }
        })
    }

    private fun hideKeyboard() {
        // Both checks guard the !! uses below; this runs from onPause, when the view may already
        // be gone.
        if (view != null && activity != null) {
            editTextComponent?.editText()?.clearFocus()
            val view = view!!
            // The root view's window token identifies the window whose soft keyboard is hidden.
            val windowToken = view.rootView.windowToken
            (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
        }
    }

    private fun getRandomAvatarUrl(): String? {
        val avatars = AppSettings.getAvatars()
        // The index is uniform in [0, size), for example 0 to 2 for three avatars. An empty list
        // yields null, which submitUsername sends as "".
        return if (avatars.size > 0) {
            val randomImageUrlIndex = Random().nextInt(avatars.size)
            UrlTools.fixUrl(avatars[randomImageUrlIndex])
        } else null
    }

    private fun submitUsername() {
        setLoadingVisible(true)
        val userId = lobbyHelper().getUserId()
        val username: String = editTextComponent?.editText()?.getText()?.toString() ?: ""
        // Under AuthActivity a random configured avatar is sent; under any other host the avatar
        // already stored in lobbyHelper is sent.
        val url: String? = if (activity is AuthActivity) getRandomAvatarUrl() else lobbyHelper().getAvatarUrl()

        lobbyHelper().postUserProfile(userId, username, url
                ?: "", AuthHelper.getPhoneNumber(), AuthHelper.getCountryCode(), object : ResultCallback {

            override fun onSuccess(o: Any) {
                // The host type chooses the next step: AuthActivity goes to the home screen, and
                // HomeActivity refreshes its child fragments.
                if (activity is AuthActivity) {
                    activity!!.runOnUiThread(Runnable {
                        setLoadingVisible(false)
                        trackingService().trackUsernameValidated()
                        (activity as AuthActivity).showHomeScreen()
                    })
                } else if (activity is HomeActivity) {
                    activity!!.runOnUiThread(Runnable {
                        setLoadingVisible(false)
                        (activity as HomeActivity?)?.processChildFragments()
                    })
                }
            }

            // The server-supplied message is shown as given in errorLabel, and the field turns the
            // error colour.
            override fun onFailure(errorMessage: String) {
                activity?.takeIf { activity != null && isAdded }?.runOnUiThread(Runnable {
                    setLoadingVisible(false)
                    showError(errorMessage, true)
                })
            }
        })
    }

    private fun updateTexts() {
        editTextComponent?.run {
            // The caption goes to usernameLabel. hintLabel ends up holding the username hint,
            // because its second assignment below replaces the caption.
            usernameLabel?.text = AppSettings.getString("text_registration_caption")
            hintLabel()?.text = AppSettings.getString("text_registration_caption")
            editText()?.hint = AppSettings.getString("text_registration_username_hint")
            hintLabel()?.text = AppSettings.getString("text_registration_username_hint")
            startButton?.setText(AppSettings.getString("text_registration_cta"))
        }
        loadUserProfile()
    }

    private fun showError(message: String?, isError: Boolean) {
        // Nothing changes while the fragment has no context, since both colours need it.
        context?.let {
            val normalColor = ContextCompat.getColor(it, R.color.registration_username_textfield_bottom_border_color)
            val errorColor = ContextCompat.getColor(it, R.color.text_color_error)
            editTextComponent?.run {
                // The same pair of colours drives both the text and the underline, so they always
                // change together.
                editText()?.setTextColor(if (isError) errorColor else normalColor)
                errorLabel?.run {
                    // INVISIBLE rather than GONE keeps the label's space, so the layout does not
                    // shift when an error appears.
                    visibility = if (isError) View.VISIBLE else View.INVISIBLE
                    text = message
                }
                if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.QUIPP) {
                    if (isError) {
                        icon()?.isSelected = false
                    } else {
                        icon()?.isSelected = true
                    }
                }
                fieldUnderline()?.setBackgroundColor(if (isError) errorColor else normalColor)
            }
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        // GONE removes the loading group from layout when hidden. Every network path resets it,
        // except a submit success whose host is neither activity type.
        loadingLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Clears the field when the icon is not in its selected (valid) state.
    class ClearTextClickListener(private val icon: AppCompatImageView, private val component: CustomEditTextComponent) : View.OnClickListener {
        override fun onClick(view: View?) {
            // The icon starts unselected, so it clears the field until showError first sets a
            // state.
            if (!icon.isSelected) {
                component.editText()?.setText("")
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; all state is loaded in onViewCreated.
         */
        fun newInstance(): AuthUsernameFragment {
            return AuthUsernameFragment()
        }
    }
}
