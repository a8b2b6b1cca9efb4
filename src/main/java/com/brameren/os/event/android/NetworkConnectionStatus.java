/*
 * Watches the device's network connection type and reports each change to native code. The
 * constructor creates a Receiver that registers for connectivity and Wi-Fi state broadcasts. Each
 * broadcast, or a call to refreshStatusNow, reads the active network from ConnectivityManager and
 * maps it to a NetworkConnectionType; for mobile networks it asks TelephonyManager for the radio
 * generation. updateNetworkConnectionTypeIfChanged keeps the last value in networkConnectionType_
 * under the object's lock and calls the native hook only when that value changes. disposing
 * unregisters the receiver.
 */
package com.brameren.os.event.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.environment.android.AndroidContext;
import com.brameren.network.NetworkConnectionType;

@SuppressWarnings("unused")
public final class NetworkConnectionStatus extends JavaObject {

    public static final String TAG = NetworkConnectionStatus.class.getSimpleName();
    /**
     * Starts as UNKNOWN, so the first read that yields any other type fires a native event; writes
     * happen only under the lock in updateNetworkConnectionTypeIfChanged.
     */
    public NetworkConnectionType networkConnectionType_ = NetworkConnectionType.UNKNOWN;
    public final Receiver receiver_;

    /**
     * The Receiver registers itself inside its own constructor, so broadcasts can arrive as soon
     * as this constructor runs.
     */
    public NetworkConnectionStatus(long objectBase) {
        super(objectBase);
        receiver_ = new Receiver(AndroidContext.getContext());
    }

    @Override
    public void disposing() {
        // One call drops both registrations made in Receiver.register.
        AndroidContext.getContext().unregisterReceiver(receiver_);
    }

    /**
     * Takes the same path as a broadcast but runs on the caller's thread; the native hook fires
     * only if the freshly read type differs from the stored one.
     */
    public void refreshStatusNow() {
        Context context = AndroidContext.getContext();
        updateNetworkConnectionTypeIfChanged(getCurrentType(context));
    }

    public final class Receiver extends BroadcastReceiver {

        public Receiver(Context context) {
            register(context);
        }

        private void register(Context context) {
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            context.registerReceiver(this, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions lead to a full re-read of the active network rather than to the
            // intent's extras, so the result reflects the state at handling time.
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION) ||
                    intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                onNetworkConnectivityChanged(context);
            }
        }
    }

    private void onNetworkConnectivityChanged(Context context) {
        NetworkConnectionType networkConnectionType = getCurrentType(context);
        updateNetworkConnectionTypeIfChanged(networkConnectionType);
    }

    private NetworkConnectionType getCurrentType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // A null NetworkInfo or a network that is not connected gives NOT_CONNECTED. A
            // connected Wi-Fi or Bluetooth network gives WIFI, WiMAX gives CELLULAR_4G, and any
            // other unlisted type gives UNKNOWN_CELLULAR.
            if (networkInfo != null && networkInfo.isConnected()) {
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_ETHERNET:
                        return NetworkConnectionType.WIRED;
                    case ConnectivityManager.TYPE_MOBILE:
                        return getMobileConnectionQuality(context);
                    case ConnectivityManager.TYPE_WIMAX:
                        return NetworkConnectionType.CELLULAR_4G;
                    case ConnectivityManager.TYPE_BLUETOOTH:
                    case ConnectivityManager.TYPE_WIFI:
                        return NetworkConnectionType.WIFI;
                    default:
                        return NetworkConnectionType.UNKNOWN_CELLULAR;
                }
            } else {
                return NetworkConnectionType.NOT_CONNECTED;
            }
        } catch (SecurityException exception) {
            Logger.warn(TAG, "Permission to access network state appears to be missing. Add " +
                    "\"android.permission.ACCESS_NETWORK_STATE\" to app manifest");
            return NetworkConnectionType.UNKNOWN;
        }
    }

    private NetworkConnectionType getMobileConnectionQuality(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service the generation can't be read, so the result is the generic
        // cellular type.
        if (null == telephonyManager) {
            return NetworkConnectionType.UNKNOWN_CELLULAR;
        }
        NetworkConnectionType connectionTypeByQuality;
        // Example: NETWORK_TYPE_HSPA falls into the 3G group and gives CELLULAR_3G; any code not
        // listed below gives UNKNOWN_CELLULAR.
        switch (telephonyManager.getNetworkType()) {
            // 2G
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                connectionTypeByQuality = NetworkConnectionType.CELLULAR_2G;
                break;
            // 3G
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                connectionTypeByQuality = NetworkConnectionType.CELLULAR_3G;
                break;
            // 4G
            case TelephonyManager.NETWORK_TYPE_LTE:
                connectionTypeByQuality = NetworkConnectionType.CELLULAR_4G;
                break;
            // Unknown
            default:
                connectionTypeByQuality = NetworkConnectionType.UNKNOWN_CELLULAR;
        }
        return connectionTypeByQuality;
    }

    private void updateNetworkConnectionTypeIfChanged(NetworkConnectionType networkConnectionType) {
        boolean isChanged = false;
        // Compare and store happen under one lock, so a broadcast and a concurrent
        // refreshStatusNow can't both report the same change. The native call is made after the
        // lock is released.
        synchronized (this) {
            if (networkConnectionType != networkConnectionType_) {
                networkConnectionType_ = networkConnectionType;
                isChanged = true;
            }
        }
        if (isChanged) {
            networkConnectionTypeChanged(networkConnectionType);
        }
    }

    /**
     * Receives the new type, and is called only when it differs from the previously stored value.
     */
    private native void networkConnectionTypeChanged(NetworkConnectionType networkConnectionType);
}
