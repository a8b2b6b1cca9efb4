package com.brameren.room;

/**
 * Determines the member role
 *
 * @see Member
 */
public enum MemberRole {
    /**
     * Participant role
     */
    PARTICIPANT,
    /**
     * Moderator role
     */
    MODERATOR,
    /**
     * Presenter role
     */
    PRESENTER,
    /**
     * Audience role
     */
    AUDIENCE
}
