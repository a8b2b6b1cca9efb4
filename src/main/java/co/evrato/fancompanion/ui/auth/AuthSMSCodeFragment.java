/*
 * Runs the SMS verification code screen. Typed digits go into one editable field, codeField, and a
 * TextWatcher copies each character into one of four display boxes. When all four boxes hold text,
 * the code goes to AuthHelper.verify. Success leads to registerUser and then a profile lookup,
 * which opens either the home screen or username entry. Every failure goes through showError,
 * which colours the boxes, shakes the layout and clears the input after a short delay. The resend
 * label asks RegistrationHelper whether attempts remain, and onViewCreated must inject
 * dependencies and bind every view before setUpViews attaches listeners.
 */
package co.evrato.fancompanion.ui.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.ui.BaseFragment;
import co.evrato.fancompanion.ui.CustomBackgroundImageView;
import co.evrato.fancompanion.ui.CustomTextViewComponent;
import co.evrato.fancompanion.util.RegistrationCallback;
import co.evrato.fancompanion.util.RegistrationHelper;
import co.evrato.fancompanion.viewmodels.auth.AuthCodeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import uk.co.evrato.enmasse.util.ResultCallback;
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects;

public class AuthSMSCodeFragment extends BaseFragment {

   /**
    * Stays null until the inject call in onViewCreated, which runs just before the factory is used
    * to build AuthCodeViewModel.
    */
   @Inject
   @Nullable
   public ViewModelProvider.Factory viewModelFactory;

   /**
    * Holds the whole entered code. The four boxes only mirror its characters and are never edited
    * themselves.
    */
   private EditText codeField;
   private TextView errorLabel;
   private View codeInputLayout;
   /**
    * Boxes kept in code order, so index i shows character i of codeField. onViewCreated clears the
    * list before adding to it, so a recreated view does not leave stale boxes behind.
    */
   private List<TextView> codeFields = new ArrayList<>();
   private Animation shakeAnimation;
   /**
    * Set by showError. It lets the watcher hide a shown error as soon as the user types the next
    * character.
    */
   private boolean showingError = false;
   private CustomTextViewComponent descLabel;
   private CustomTextViewComponent resendLabel;

   /**
    * Touching any box moves focus to the hidden codeField and raises the keyboard. Returning false
    * leaves the touch unconsumed, so the box still handles it normally.
    */
   private View.OnTouchListener codeFieldTouchListener = new View.OnTouchListener() {
      @Override
      @SuppressLint("ClickableViewAccessibility")
      public boolean onTouch(View v, MotionEvent event) {
         showKeyboard();
         return false;
      }
   };

   private TextWatcher codeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         // A count of zero means text was removed rather than inserted, and only the box at start
         // is cleared. Deleting the last character of "123" gives start 2, so box 3 empties.
         if (count == 0) {
            codeFields.get(start).setText(null);
            return;
         }

         if (showingError) {
            showError(null, false);
         }

         // Each inserted character is copied into the box at its position. Typing "7"
         // after "12" gives start = 2 and box 3 shows "7".
         for (int i = start; i < start + count; i++) {
            codeFields.get(i).setText(s.subSequence(i, i + 1));
            codeFields.get(i).setSelected(false);
         }

         // Verification is started from here, without a button, as soon as the last box gets a
         // character.
         if (isCodeFilled()) {
            verifyCode();
         }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };

   @NonNull
   public static AuthSMSCodeFragment newInstance() {
      return new AuthSMSCodeFragment();
   }

   /**
    * Fetches the current user's profile. A profile found leads to the home screen, and a failed
    * lookup leads to username entry. Each result is posted to the UI thread and dropped if the
    * fragment has no activity or is no longer added.
    */
   private void routeAfterVerification () {
      lobbyHelper().getUserProfile(lobbyHelper().getUserId(), new ResultCallback() {
         @Override
         public void onSuccess(Object result) {
            if (getActivity() == null | !isAdded()) return;
            getActivity().runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  (((AuthActivity) getActivity())).showHomeScreen();
               }
            });
         }

         @Override
         public void onFailure(String errorMessage) {
            if (getActivity() == null | !isAdded()) return;
            getActivity().runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  ((AuthActivity) getActivity()).showEnterUsernameFragment();
               }
            });
         }
      });
   }

   /**
    * Returns false at the first empty box. Four boxes of one character each therefore count as
    * filled.
    */
   private boolean isCodeFilled() {
      for (TextView codeField : codeFields) {
         if (codeField.getText().length() == 0) {
            return false;
         }
      }

      return true;
   }

   /**
    * Loaded on first use and reused after that. This needs a context, which the screen has while
    * its views are shown.
    */
   @NonNull
   private Animation getShakeAnimation() {
      if (shakeAnimation == null) {
         shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_shake);
      }

      return shakeAnimation;
   }

   /**
    * Registers with the ticket stored in AuthHelper. On success it moves on to
    * routeAfterVerification. On failure it goes to showError, which also wipes the entered code.
    */
   private void finishRegistration() {
      AuthHelper.registerUser(AuthHelper.getRegistrationTicket(), new ResultCallback() {
         @Override
         public void onSuccess(Object result) {
            if (getActivity() == null | !isAdded()) return;
            getActivity().runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  routeAfterVerification();
               }
            });
         }

         @Override
         public void onFailure(String errorMessage) {
            if (getActivity() == null | !isAdded()) return;
            getActivity().runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  showError(errorMessage, true);
               }
            });
         }
      });
   }

   /**
    * Disables the label early when no attempts remain, but still calls attemptRegistration. That
    * call chooses between onRegistrationAllowed and onRegistrationError.
    */
   private void resendCode() {
      // disallow the user to re attempt to verify their phone number
      // if they don't have any more attempts
      if (!RegistrationHelper.Companion.hasMoreAttempts(AuthHelper.getPhoneNumber())) {
         resendLabel.setEnabled(false);
      }

      // execute the resend again
      RegistrationHelper.Companion.attemptRegistration(AuthHelper.getPhoneNumber(), new RegistrationCallback() {
         @Override public void onRegistrationAllowed() {
            // Sends a new code to the stored country code and phone number. On success it records
            // the registration, shows the returned result as a toast (cast to String) and
            // re-enables the label only if attempts remain.
            AuthHelper.register(AuthHelper.getCountryCode(), AuthHelper.getPhoneNumber(), new ResultCallback() {
               @Override public void onSuccess(Object result) {
                  if (getActivity() == null | !isAdded()) return;
                  getActivity().runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                        RegistrationHelper.Companion.storeRegistration(AuthHelper.getCountryCode(), AuthHelper.getPhoneNumber());
                        Toast.makeText(getContext(), (String) result, Toast.LENGTH_LONG).show();
                        resendLabel.setEnabled(RegistrationHelper.Companion.hasMoreAttempts(AuthHelper.getPhoneNumber()));
                     }
                  });
               }

               @Override public void onFailure(String message) {
                  if (getActivity() == null | !isAdded()) return;
                  getActivity().runOnUiThread(new Runnable() {
                     @Override public void run() {
                        resendLabel.setEnabled(RegistrationHelper.Companion.hasMoreAttempts(AuthHelper.getPhoneNumber()));
                        showError(message, true);
                     }
                  });
               }
            });
         }

         // The attempt check refused the resend. The label state is computed again and the message
         // is shown as an error.
         @Override public void onRegistrationError(@NotNull String message) {
            resendLabel.setEnabled(RegistrationHelper.Companion.hasMoreAttempts(AuthHelper.getPhoneNumber()));
            showError(message, true);
         }
      });
   }

   /**
    * Fills the caption format from AppSettings with the country code joined to the number. Country
    * code "44" and number "123" give "44123" as the argument.
    */
   private void setUpViews() {
      descLabel.setText(String.format(Locale.getDefault(),
         AppSettings.getString("text_validation_code_caption"),
         AuthHelper.getCountryCode() + AuthHelper.getPhoneNumber()));


      resendLabel.setEnabled(RegistrationHelper.Companion.hasMoreAttempts(AuthHelper.getPhoneNumber()));

      // The label is disabled before the request starts so repeated taps cannot start a second
      // resend. The resend callbacks enable it again according to the attempts left.
      resendLabel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            resendLabel.setEnabled(false);
            resendCode();
            trackingService().trackActionRegistrationValidationCodeResend();
         }
      });

      // The watcher sits only on the hidden field, so all input reaches the boxes through
      // onTextChanged.
      codeField.addTextChangedListener(codeTextWatcher);

      for (View codeField : codeFields) {
         codeField.setOnTouchListener(codeFieldTouchListener);
      }

      Spannable spannable = new SpannableString(AppSettings.getString("text_validation_code_resend"));
      spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      resendLabel.setText(spannable);

      // The keyboard opens straight away so the user can type without tapping a box.
      showKeyboard();
   }

   /**
    * Focus is requested first so that showSoftInput targets codeField. The keyboard call is
    * skipped when the fragment has no context.
    */
   private void showKeyboard() {
      codeField.requestFocus();
      if (getContext() != null) {
         InputMethodManager imm = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
         if (imm != null) {
            imm.showSoftInput(codeField, InputMethodManager.SHOW_IMPLICIT);
         }
      }
   }

   /**
    * Sends the full text of codeField. Success goes on to finishRegistration and records the
    * confirmation event. Failure shows the error on the UI thread.
    */
   private void verifyCode() {
      AuthHelper.verify(codeField.getText().toString(), new ResultCallback() {
         @Override
         public void onSuccess(Object result) {
            finishRegistration();
            trackingService().trackActionRegistrationValidationCodeConfirmed();
         }

         @Override
         public void onFailure(String errorMessage) {
            if (getActivity() == null | !isAdded()) return;
            getActivity().runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  showError(errorMessage, true);
               }
            });
         }
      });
   }



   @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Not attached to container here, since the fragment framework adds the returned view
      // itself.
      return inflater.inflate(R.layout.fragment_auth_code_input, container, false);
   }

   @Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
      // Must come before the ViewModelProvider line, because viewModelFactory is null until this
      // injection runs.
      Objects.requireNonNull(app().initAuthComponent()).inject(this);

      AuthCodeViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(AuthCodeViewModel.class);

      CustomBackgroundImageView bg = view.findViewById(R.id.custom_bg_reg_code);
      bg.setCustomBackgroundImageParameters(viewModel.getCustomBackground());

      descLabel = view.findViewById(R.id.code_desc_label);
      descLabel.setCustomTexViewParameters(viewModel.getCustomTextMainLabelTitle());

      resendLabel = view.findViewById(R.id.resend_label);
      resendLabel.setEnabled(RegistrationHelper.Companion.hasMoreAttempts(AuthHelper.getPhoneNumber()));
      resendLabel.setCustomTexViewParameters(viewModel.getCustomTextResendTitle());

      CustomTextViewComponent customTextViewComponent = view.findViewById(R.id.tv_component_toolbar_title);
      customTextViewComponent.setCustomTexViewParameters(viewModel.getCustomNavigationTitle());
      customTextViewComponent.setText(AppSettings.getString("text_validation_code_header"));

      codeField = view.findViewById(R.id.code_field);
      codeFields.clear();
      codeFields.add((TextView)view.findViewById(R.id.code_field_1));
      codeFields.add((TextView)view.findViewById(R.id.code_field_2));
      codeFields.add((TextView)view.findViewById(R.id.code_field_3));
      codeFields.add((TextView)view.findViewById(R.id.code_field_4));
      codeInputLayout = view.findViewById(R.id.code_input_layout);
      errorLabel = view.findViewById(R.id.error_label);

      // The back arrow is shown only for the MILLIONAIRE project, and it forwards to the
      // activity's back handling.
      if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
         ImageView ivBack = view.findViewById(R.id.iv_back);
         ivBack.setVisibility(View.VISIBLE);
         ivBack.setOnClickListener(v -> {
            if (getActivity() != null) {
               getActivity().onBackPressed();
            }
         });
      }

      // Toolbar changes apply only when the host is an AuthActivity, which guards the casts.
      if (getActivity() instanceof AuthActivity) {
         ((AuthActivity) getActivity()).hideToolbar();
         ((AuthActivity) getActivity()).showBackBtn(true);
      }

      // Runs last because it uses descLabel, resendLabel, codeField and codeFields, which are all
      // assigned above.
      setUpViews();
   }

   /**
    * With show true, it marks and colours the boxes as errors, shakes the layout and clears the
    * input later. With show false, it restores the normal colour and hides the label with
    * INVISIBLE, so its space stays in the layout. Nothing happens without a context.
    */
   private void showError(String message, boolean show) {
      if (getContext() == null) return;

      int textColor = ContextCompat.getColor(getContext(), R.color.registration_code_main_label_font_color);
      int errorColor = ContextCompat.getColor(getContext(), R.color.text_color_error);

      for (TextView codeField : codeFields) {
         codeField.setSelected(show);
         codeField.setTextColor(show ? errorColor : textColor);
      }

      if (show) {
         codeInputLayout.startAnimation(getShakeAnimation());
         // Clearing is posted 330 ms later, so the wrong digits stay visible as the shake starts.
         // The isAdded check skips the clearing if the fragment has gone by then.
         codeField.postDelayed(new Runnable() {
            @Override
            public void run() {
               if (!isAdded()) return;
               // Clearing a four-character codeField reports start 0 and count 0 to the watcher,
               // which empties only box 1. The loop below empties the other boxes.
               codeField.setText(null);
               for (TextView codeField : codeFields) {
                  codeField.setText(null);
               }
            }
         }, 330L);
      }

      errorLabel.setText(message);
      errorLabel.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
      // Recorded last so the watcher's next insertion knows whether an error needs hiding.
      showingError = show;
   }
}
