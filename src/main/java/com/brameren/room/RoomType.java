package com.brameren.room;

/**
 * Room types used when creating a new room
 *
 * @see Room
 */
public enum RoomType {
    /**
     * <p>
     * One-to-one communication between two clients.
     * </p>
     */
    DIRECT_CHAT,
    /**
     * <p>
     * Multi party communication.
     * </p>
     */
    MULTI_PARTY_CHAT,
    /**
     * <p>
     * Moderated communication.
     * </p>
     */
    MODERATED_CHAT,
    /**
     * <p>
     * Presenter / attendee communication style.
     * </p>
     */
    TOWN_HALL,
    /**
     * <p>
     * Broadcaster / audience communication style.
     * </p>
     */
    CHANNEL
}
