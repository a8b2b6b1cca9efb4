package com.brameren.room;

/**
 * Determines the member status
 *
 * @see Member
 */
public enum MemberState {
    /**
     * Member is active
     */
    ACTIVE,
    /**
     * Member is passive
     */
    PASSIVE,
    /**
     * Member raised hand
     */
    HAND_RAISED,
    /**
     * Member is inactive
     */
    INACTIVE,
    /**
     * Member is offline
     */
    OFFLINE
}
