/*
 * Builds the phone step from view-model styles and remote setting texts, then sends the number
 * through two asynchronous checks. onViewCreated injects, styles each view, and seeds the country
 * code and number from AuthHelper; the code label opens a picker when more than one code is
 * allowed. submit normalises and validates the number, RegistrationHelper decides whether
 * registration may go on, and register calls AuthHelper with the loading state shown around the
 * request. The countryCode field is shared by the picker and submit, so the last picked code is
 * the one sent.
 */
package co.evrato.fancompanion.ui.auth;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.ui.BaseFragment;
import co.evrato.fancompanion.ui.CustomBackgroundImageView;
import co.evrato.fancompanion.ui.CustomButtonLayout;
import co.evrato.fancompanion.ui.CustomEditTextComponent;
import co.evrato.fancompanion.ui.CustomTextViewComponent;
import co.evrato.fancompanion.util.RegistrationCallback;
import co.evrato.fancompanion.util.RegistrationHelper;
import co.evrato.fancompanion.viewmodels.auth.AuthPhoneNumberViewModel;
import uk.co.evrato.enmasse.util.ResultCallback;

/**
 * First sign-up step: the country code (from the settings' allowed codes) and the phone number.
 * A number shorter than MIN_PHONE_LENGTH digits is refused here; otherwise the device limits of
 * RegistrationHelper are checked, the registration service sends the SMS code, and the SMS code
 * step follows.
 */
public class AuthPhoneNumberFragment extends BaseFragment {

   /**
    * Counted after submit strips every non-digit: "12 34-5" becomes "12345", five digits, and is
    * refused.
    */
   public static final int MIN_PHONE_LENGTH = 6;

   /**
    * Nullable because it is set only by the auth component's injection at the start of
    * onViewCreated.
    */
   @Inject
   @Nullable
   public ViewModelProvider.Factory viewModelFactory;

   private CustomEditTextComponent phoneField;
   private CustomTextViewComponent codeLabel;
   private TextView errorLabel;
   private CustomButtonLayout confirmButton;
   private View loadingLayout;
   /**
    * Stays empty when no allowed code is available; submit refuses to send in that case.
    */
   private String countryCode = "";

   @NonNull
   public static AuthPhoneNumberFragment newInstance() {
      return new AuthPhoneNumberFragment();
   }

   @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_auth_phone_number, container, false);
   }

   @Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
      // Must run before the ViewModelProvider line, which reads the injected factory.
      Objects.requireNonNull(app().initAuthComponent()).inject(this);
      AuthPhoneNumberViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(AuthPhoneNumberViewModel.class);

      CustomBackgroundImageView bg = view.findViewById(R.id.custom_bg_reg_phone);
      bg.setCustomBackgroundImageParameters(viewModel.getCustomBackground());

      CustomTextViewComponent title = view.findViewById(R.id.tv_component_toolbar_title);
      title.setCustomTexViewParameters(viewModel.getCustomTextMainLabelTitle());
      title.setText(AppSettings.getString("text_validation_header"));

      CustomTextViewComponent mainLabel = view.findViewById(R.id.phone_main_label);
      mainLabel.setCustomTexViewParameters(viewModel.getCustomTextMainLabelTitle());
      mainLabel.setText(AppSettings.getString("text_validation_caption"));

      List<String> codes = AppSettings.getCountryCodes();
      // A code already held by AuthHelper is kept; otherwise the first allowed code is used, and
      // with no allowed codes the field stays empty.
      countryCode = TextUtils.isEmpty(AuthHelper.getCountryCode()) ? (codes.isEmpty() ? "" : codes.get(0)) : AuthHelper.getCountryCode();
      codeLabel = view.findViewById(R.id.phone_code_label);
      codeLabel.setCustomTexViewParameters(viewModel.getCustomTextFieldUserPhoneCode());
      codeLabel.setText("+" + countryCode);
      codeLabel.setOnClickListener(v -> {
         // With zero or one allowed code there is nothing to choose, so a tap does nothing.
         if (codes.size() < 2) return;
         String[] items = new String[codes.size()];
         for (int i = 0; i < items.length; i++) items[i] = "+" + codes.get(i);
         new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> {
            // Index which matches codes because items was filled in the same order; only the field
            // and label change here, nothing is sent.
            countryCode = codes.get(which);
            codeLabel.setText(items[which]);
         }).show();
      });

      phoneField = view.findViewById(R.id.custom_et_phone);
      phoneField.setEditTextComponentParameters(viewModel.getCustomTextFieldUserPhone());
      EditText editText = phoneField.editText();
      // The component may expose no EditText; then the number is not prefilled and submit treats
      // it as empty.
      if (editText != null) {
         editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
         editText.setHint(AppSettings.getString("text_validation_phone_number_hint"));
         editText.setText(AuthHelper.getPhoneNumber());
      }
      if (phoneField.hintLabel() != null) {
         phoneField.hintLabel().setText(AppSettings.getString("text_validation_phone_number_hint"));
      }

      errorLabel = view.findViewById(R.id.phone_error_label);
      loadingLayout = view.findViewById(R.id.loading_layout);

      CustomTextViewComponent legalLabel = view.findViewById(R.id.phone_legal_label);
      legalLabel.setCustomTexViewParameters(viewModel.getCustomTextLegalLabelTitle());
      // The link colour is chosen by the view model for the current display project.
      legalLabel.setText(legalText(viewModel.getLinkColor(displayModeProjectsDelegate.getCurrentProject())));
      // Without LinkMovementMethod the URLSpans would not react to taps.
      legalLabel.setMovementMethod(LinkMovementMethod.getInstance());

      confirmButton = view.findViewById(R.id.confirm_btn);
      confirmButton.setCustomMaterialButtonParameters(viewModel.getCustomConfirmButton());
      confirmButton.setText(AppSettings.getString("text_validation_cta"));
      confirmButton.setOnClickListener(v -> submit());

      // Only an AuthActivity host hides its toolbar and back button; any other host is left as it
      // is.
      if (getActivity() instanceof AuthActivity) {
         ((AuthActivity) getActivity()).hideToolbar();
         ((AuthActivity) getActivity()).showBackBtn(false);
      }
   }

   /**
    * text_registration_legal with its three %s replaced by the linked policy names.
    */
   private CharSequence legalText(int linkColor) {
      String[] keys = {"text_registration_legal_terms_and_conditions", "text_registration_legal_privacy_policy",
         "text_registration_legal_usage_policy"};
      String template = AppSettings.getString("text_registration_legal");
      // A missing template gives an empty label rather than a formatting failure.
      if (template == null) return "";
      String[] names = new String[keys.length];
      for (int i = 0; i < keys.length; i++) names[i] = AppSettings.getString(keys[i]);
      String text;
      try {
         // The three names fill the template's %s slots in key order: terms, privacy, usage.
         text = String.format(template, (Object[]) names);
      } catch (Exception e) {
         // A template that String.format rejects is shown as it stands, with no links.
         return template;
      }
      SpannableString spannable = new SpannableString(text);
      for (int i = 0; i < keys.length; i++) {
         // Only the first occurrence of each name gets a span; a missing or unfound name is
         // skipped and the other links stay in place.
         int start = names[i] == null ? -1 : text.indexOf(names[i]);
         if (start < 0) continue;
         int end = start + names[i].length();
         // Each link's address comes from the name's key plus "_url", for example
         // text_registration_legal_privacy_policy_url.
         spannable.setSpan(new URLSpan(AppSettings.getString(keys[i] + "_url")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         spannable.setSpan(new ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      return spannable;
   }

   private void submit() {
      EditText editText = phoneField.editText();
      String phoneNumber = editText == null || editText.getText() == null ? "" : editText.getText().toString().replaceAll("[^0-9]", "");
      // A too-short number and an empty country code share one error message.
      if (phoneNumber.length() < MIN_PHONE_LENGTH || TextUtils.isEmpty(countryCode)) {
         showError(AppSettings.getString("text_registration_error_invalid_phone"));
         return;
      }
      // Clears any earlier error before the checks; the label becomes invisible but keeps its
      // space.
      showError(null);
      RegistrationHelper.Companion.attemptRegistration(phoneNumber, new RegistrationCallback() {
         @Override public void onRegistrationAllowed() {
            register(countryCode, phoneNumber);
         }

         @Override public void onRegistrationError(@NonNull String message) {
            showError(message);
         }
      });
   }

   private void register(String code, String phoneNumber) {
      // Shows the loading layout and disables the confirm button, whose CustomButtonLayout then
      // switches to its disabled styles.
      setLoading(true);
      AuthHelper.register(code, phoneNumber, new ResultCallback() {
         @Override public void onSuccess(Object result) {
            // The result may arrive on another thread, so views are touched only inside
            // runOnUiThread, and only while the fragment is attached.
            if (getActivity() == null || !isAdded()) return;
            getActivity().runOnUiThread(() -> {
               // Checked again because the fragment can detach between posting the runnable and
               // running it.
               if (!isAdded()) return;
               setLoading(false);
               // The registration is stored before the SMS code step is shown.
               RegistrationHelper.Companion.storeRegistration(code, phoneNumber);
               trackingService().trackActionRegistrationPhoneNumberConfirmed();
               ((AuthActivity) getActivity()).showEnterSMSCodeFragment();
            });
         }

         @Override public void onFailure(String message) {
            if (getActivity() == null || !isAdded()) return;
            getActivity().runOnUiThread(() -> {
               setLoading(false);
               showError(message);
            });
         }
      });
   }

   private void setLoading(boolean loading) {
      loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
      confirmButton.setEnabled(!loading);
   }

   private void showError(String message) {
      errorLabel.setText(message);
      errorLabel.setVisibility(message == null ? View.INVISIBLE : View.VISIBLE);
   }
}
