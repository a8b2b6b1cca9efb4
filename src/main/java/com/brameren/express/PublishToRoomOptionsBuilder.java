package com.brameren.express;

import com.brameren.environment.JavaObject;
import com.brameren.room.MemberRole;
import com.brameren.room.RoomOptions;
import com.brameren.room.StreamType;

/**
 * Builds a new publish to room parameters object to pass to the publishToRoom method.
 *
 * All methods except build methods return this builder instance for chaining calls.
 * Needs at least one mandatory parameter:
 * - roomId, typically the same as what was used to join the room
 *
 * @see PublishToRoomOptions
 * @see RoomExpress#publishToRoom
 * @export
 * @nodoc
 */
public final class PublishToRoomOptionsBuilder extends JavaObject {

  public PublishToRoomOptionsBuilder(long handle) {
    // No argument is checked in this builder; nulls reach native as given.
    super(handle);
  }

  /**
   * Build new PublishToRoomOptions
   *
   * @return PublishToRoomOptions object to pass to the publishToRoom method.
   * @see PublishToRoomOptions
   */
  public PublishToRoomOptions buildPublishToRoomOptions() {
    throwIfDisposed();
    // roomId is documented as mandatory but is not verified before building.
    return buildPublishToRoomOptionsNative();
  }

  /**
   * Role for The member in the room.
   *
   * @param memberRole role of the member in the room
   * @return current {@link PublishToRoomOptionsBuilder}
   */
  public PublishToRoomOptionsBuilder withMemberRole(MemberRole memberRole) {
    throwIfDisposed();
    return withMemberRoleNative(memberRole);
  }

  /**
   * Set the {@link PublishOptions} that will be passed to underlying {@link ExpressPublisher}.
   *
   * PublishToRoomOptions.withPublishOptions must not be used if PublishToRoomOptions.withPublishRemoteOptions
   * is used.
   *
   * @param publishOptions PublishOptions
   * @return PublishToRoomOptionsBuilder
   * @see PublishOptions
   * @see PublishToRoomOptionsBuilder
   * @see PublishRemoteOptions
   */
  public PublishToRoomOptionsBuilder withPublishOptions(PublishOptions publishOptions) {
    throwIfDisposed();
    // The exclusivity with withPublishRemoteOptions stated above is not enforced here. Both
    // setters forward independently, so keeping to it is left to the caller.
    return withPublishOptionsNative(publishOptions);
  }

  /**
   * Set the {@link PublishRemoteOptions} that will be passed to underlying {@link ExpressPublisher}.
   *
   * PublishToRoomOptions.withPublishRemoteOptions must not be used if PublishToRoomOptions.withPublishOptions
   * is used or if the member is not authorized to publish.
   *
   * @param publishOptions PublishRemoteOptions
   * @return PublishToRoomOptionsBuilder
   * @see PublishRemoteOptions
   * @see PublishRemoteOptionsBuilder
   * @see PublishOptions
   */
  public PublishToRoomOptionsBuilder withPublishRemoteOptions(PublishRemoteOptions publishOptions) {
    throwIfDisposed();
    // Likewise, this does not check whether withPublishOptions was already called or whether the
    // member may publish.
    return withPublishRemoteOptionsNative(publishOptions);
  }

  /**
   * Set the room ID of room to join (connect).
   *
   * @param roomId ID of the room to join
   * @return current {@link PublishToRoomOptionsBuilder}
   */
  public PublishToRoomOptionsBuilder withRoomId(String roomId) {
    throwIfDisposed();
    return withRoomIdNative(roomId);
  }

  /**
   * Set the specific options passed to the room channel.
   *
   * @param roomOptions object contains {@link RoomExpress} request {@link RoomOptions}
   * @return current {@link PublishToRoomOptionsBuilder}
   * @see RoomOptions
   * @see RoomOptionsBuilder
   */
  public PublishToRoomOptionsBuilder withRoomOptions(RoomOptions roomOptions) {
    throwIfDisposed();
    return withRoomOptionsNative(roomOptions);
  }

  /**
   * Set current member screen name in the room.
   *
   * @param screenName name which will be used by UI
   * @return current {@link PublishToRoomOptionsBuilder}
   */
  public PublishToRoomOptionsBuilder withScreenName(String screenName) {
    throwIfDisposed();
    return withScreenNameNative(screenName);
  }

  /**
   * Set published stream type.
   *
   * @param type current stream type
   * @return current {@link PublishToRoomOptionsBuilder}
   * @see StreamType
   */
  public PublishToRoomOptionsBuilder withStreamType(StreamType type) {
    throwIfDisposed();
    return withStreamTypeNative(type);
  }

  /**
   * Use wildcard room ID prefixed and member tokens after the room ID is automatically generated.
   *
   * @see RoomExpressFactory#createRoomOptionsBuilder
   * @return current {@link PublishToRoomOptionsBuilder}
   */
  public PublishToRoomOptionsBuilder withWildcardTokens() {
    throwIfDisposed();
    // Takes no argument; the call itself is the whole setting.
    return withWildcardTokensNative();
  }

  /**
   * Set viewer stream selection strategy for the room member.
   *
   * @param strategy Viewer stream selection strategy
   * @return current {@link PublishToRoomOptionsBuilder}
   * @see StreamSelectionStrategy
   */
  public PublishToRoomOptionsBuilder withViewerStreamSelectionStrategy(StreamSelectionStrategy strategy) {
    throwIfDisposed();
    return withViewerStreamSelectionStrategyNative(strategy);
  }

  /**
   * Native declarations must keep their names and parameter types in step with the native library;
   * their order here is free.
   */
  private native PublishToRoomOptions buildPublishToRoomOptionsNative();

  private native PublishToRoomOptionsBuilder withMemberRoleNative(MemberRole memberRole);

  private native PublishToRoomOptionsBuilder withPublishOptionsNative(PublishOptions publishOptions);

  private native PublishToRoomOptionsBuilder withPublishRemoteOptionsNative(PublishRemoteOptions publishOptions);

  private native PublishToRoomOptionsBuilder withRoomIdNative(String roomId);

  private native PublishToRoomOptionsBuilder withRoomOptionsNative(RoomOptions roomOptions);

  private native PublishToRoomOptionsBuilder withScreenNameNative(String screenName);

  private native PublishToRoomOptionsBuilder withStreamTypeNative(StreamType streamType);

  private native PublishToRoomOptionsBuilder withWildcardTokensNative();

  private native PublishToRoomOptionsBuilder withViewerStreamSelectionStrategyNative(StreamSelectionStrategy strategy);
}
