/*
 * Classifies an app version against a minimum and a recommended version as must-update,
 * should-update or up to date. Both thresholds go through one dotted-version comparison.
 */
package co.evrato.mercury.config;

import co.evrato.mercury.MLog;

public class UpdateChecker {

    public enum UpdateStatus {
        UP_TO_DATE, MUST_UPDATE, SHOULD_UPDATE
    }

    public static final String TAG = UpdateChecker.class.getSimpleName();

    /**
     * Returns -1, 0 or 1. A part that is not an integer throws NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");

        int i = 0;
        // Skips leading parts whose text is equal. Parts such as "01" and "1" differ as text, so
        // they reach the numeric comparison, which then returns 0.
        while (i < v1.length && i < v2.length && v1[i].equals(v2[i])) {
            i++;
        }

        // The first part that differs decides, compared as an integer: "1.2.10" against "1.2.9"
        // stops at index 2, and 10 > 9 gives 1.
        if (i < v1.length && i < v2.length) {
            return Integer.signum(Integer.valueOf(v1[i]).compareTo(Integer.valueOf(v2[i])));
        } else {
            // One list is a prefix of the other, so the longer one is greater: "1.2" against
            // "1.2.0" gives -1.
            return Integer.signum(v1.length - v2.length);
        }
    }

    public static UpdateStatus checkForUpdate(String appVersion, String minVersion, String recommendedVersion) {
        boolean isMust = compareVersions(appVersion, minVersion) < 0;
        boolean isShould = compareVersions(appVersion, recommendedVersion) < 0;

        UpdateStatus updateStatus;
        // Being below the minimum takes precedence, so a version below both thresholds reports
        // MUST_UPDATE.
        if (isMust) {
            updateStatus = UpdateStatus.MUST_UPDATE;
        } else if (isShould) {
            updateStatus = UpdateStatus.SHOULD_UPDATE;
        } else {
            updateStatus = UpdateStatus.UP_TO_DATE;
        }

        MLog.d(TAG, "checkForUpdate appVersion=" + appVersion + " minVersion=" + minVersion + " recommendedVersion=" + recommendedVersion + " updateStatus=" + updateStatus);
        return updateStatus;
    }
}
