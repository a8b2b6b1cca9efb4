package com.brameren.network;

/**
 * Network connection type. An event is dispatched when the connection type changes.
 */
public enum NetworkConnectionType {
    /**
     * Type of connection is not defined
     */
    UNKNOWN,

    /**
     * Device is not connected
     */
    NOT_CONNECTED,

    /**
     * Connection type is not defined and device is connected over cellular
     */
    UNKNOWN_CELLULAR,

    /**
     * Device is connected over 2G network
     */
    CELLULAR_2G,

    /**
     * Device is connected over 3G network
     */
    CELLULAR_3G,

    /**
     * Device is connected over 4G network
     */
    CELLULAR_4G,

    /**
     * Device is connected over WiFi network
     */
    WIFI,

    /**
     * Device is connected to wired network
     */
    WIRED
}
