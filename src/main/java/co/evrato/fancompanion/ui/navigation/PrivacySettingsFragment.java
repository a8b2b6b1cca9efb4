/*
 * Shows a privacy screen with one switch that turns the app's analytics collection on or off.
 * onViewCreated reads the saved opt-out flag from the lobby helper to set the switch and then
 * attaches the listener. Toggling the switch updates the label, saves the new flag, enables or
 * disables the adjust helper, FacebookEventsLogger and GA tracker, and records an opt-in or
 * opt-out through the tracking service. All visible text comes from AppSettings string keys.
 */
package co.evrato.fancompanion.ui.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.ui.BaseFragment;
import co.evrato.fancompanion.ui.HomeActivity;
import co.evrato.fancompanion.util.FacebookEventsLogger;

public class PrivacySettingsFragment extends BaseFragment {

    public TextView switchText;

    /**
     * Forwards to updateSwitchText; the listener below uses it to refresh the label.
     */
    public static void applySwitchState(PrivacySettingsFragment fragment, boolean isChecked) {
        fragment.updateSwitchText(isChecked);
    }

    @NonNull
    public static PrivacySettingsFragment newInstance() {
        return new PrivacySettingsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_settings, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity is null when the fragment is detached, and the cast expects the host to be
        // a HomeActivity.
        if (getActivity() != null) {
            getActivity().setTitle(AppSettings.getString("text_privacy_header"));
            ((HomeActivity) getActivity()).setNavigationLightColor();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TextView titleTextView = view.findViewById(R.id.title);
        TextView descriptionTextView = view.findViewById(R.id.desc);
        this.switchText = view.findViewById(R.id.switch_text);

        Switch privacySwitch = view.findViewById(R.id.privacy_switch);
        // The switch shows the enabled state, the inverse of the stored flag: a stored true leaves
        // it unchecked.
        privacySwitch.setChecked(!lobbyHelper().getAnalyticsDisabled());
        // The listener is attached only after setChecked, so restoring the saved state does not
        // save the flag or send any tracking events.
        privacySwitch.setOnCheckedChangeListener(checkedChangeListener);

        titleTextView.setText(AppSettings.getString("text_privacy_title"));
        descriptionTextView.setText(AppSettings.getString("text_privacy_caption"));

        // The label is set by hand from the switch state, because the listener was not attached
        // when the state was restored.
        updateSwitchText(privacySwitch.isChecked());
    }

    /**
     * switchText is assigned in onViewCreated, so this must not run before the view exists.
     */
    public final void updateSwitchText(boolean isChecked) {
        if (isChecked) {
            this.switchText.setText(AppSettings.getString("text_privacy_switch_enabled"));
        } else {
            this.switchText.setText(AppSettings.getString("text_privacy_switch_disabled"));
        }
    }

    public final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // When detached, the change is ignored entirely, because the helpers below need the
            // activity's application context.
            if (getActivity() != null) {
                PrivacySettingsFragment.applySwitchState(PrivacySettingsFragment.this, isChecked);

                if (isChecked) {
                    // The flag is saved first, then each analytics helper is enabled, and the
                    // opt-in is tracked last.
                    lobbyHelper().saveAnalyticsDisabled(false);
                    adjustAnalyticsHelper().enableAnalytics();
                    FacebookEventsLogger.enableAnalytics(getActivity().getApplicationContext());
                    gATracker().enableAnalytics(getActivity().getApplicationContext());

                    trackingService().trackOptIn();
                } else {
                    lobbyHelper().saveAnalyticsDisabled(true);
                    adjustAnalyticsHelper().disableAnalytics();
                    FacebookEventsLogger.disableAnalytics(getActivity().getApplicationContext());
                    gATracker().disableAnalytics(getActivity().getApplicationContext());

                    // The opt-out event is recorded after the other helpers have been turned off.
                    trackingService().trackOptOut();
                }
            }

        }
    };
}
