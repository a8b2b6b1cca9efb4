/*
 * Lists the two named stream selection strategies; no behavior attaches here.
 */
package com.brameren.express;

public enum StreamSelectionStrategy {
    HIGH_AVAILABILITY,
    MOST_RECENT
}
