/*
 * Static log call taking a location and a message; it returns without any effect.
 */
package co.evrato.fancompanion.util;

public class Logger {
    public static void log(String location, String message) {}
}
