package com.brameren.express;

import com.brameren.environment.JavaObject;
import com.brameren.room.ChannelOptions;
import com.brameren.room.MemberRole;
import com.brameren.room.StreamType;

/**
 * Builds a new publish to channel parameters object to pass to the publishToChannel method.
 *
 * All methods except build methods return this builder instance for chaining calls.
 * Needs at least one mandatory parameter:
 * - channelId, typically the same as what was used to join the channel
 *
 * @see PublishToChannelOptions
 * @see ChannelExpress#publishToChannel
 * @export
 * @nodoc
 */
public final class PublishToChannelOptionsBuilder extends JavaObject {

  public PublishToChannelOptionsBuilder(long handle) {
    // No argument is checked in this builder: null strings, roles, types, strategies and option
    // objects all reach native as given.
    super(handle);
  }

  /**
   * Build new {@link PublishToChannelOptions} object.
   *
   * @return {@link PublishToChannelOptions} object to pass to the {@link ChannelExpress}
   *     {@code publishToChannel} method
   */
  public PublishToChannelOptions buildPublishToChannelOptions() {
    throwIfDisposed();
    // channelId is documented as mandatory but is not verified before building.
    return buildPublishToChannelOptionsNative();
  }

  /**
   * Set channel ID which will be used to join the channel.
   *
   * @param channelId the channel identifier
   * @return current {@link PublishToChannelOptionsBuilder}
   */
  public PublishToChannelOptionsBuilder withChannelId(String channelId) {
    throwIfDisposed();
    return withChannelIdNative(channelId);
  }

  /**
   * Set the specific options passed to the room channel.
   *
   * @param channelOptions object contains {@link ChannelExpress} request {@link ChannelOptions}
   * @return current {@link PublishToChannelOptionsBuilder}
   * @see ChannelOptions
   * @see ChannelOptionsBuilder
   */
  public PublishToChannelOptionsBuilder withChannelOptions(ChannelOptions channelOptions) {
    throwIfDisposed();
    return withChannelOptionsNative(channelOptions);
  }

  /**
   * Role for The member in the channel.
   *
   * @param memberRole The role of the allowed member in the channel
   * @return current {@link PublishToChannelOptionsBuilder}
   * @see MemberRole
   */
  public PublishToChannelOptionsBuilder withMemberRole(MemberRole memberRole) {
    throwIfDisposed();
    return withMemberRoleNative(memberRole);
  }

  /**
   * Set the {@link PublishOptions} that will be passed to underlying {@link ExpressPublisher}.
   *
   * @param publishOptions parameters to pass to the publish method
   * @return current {@link PublishToChannelOptionsBuilder}
   * @see PublishOptions
   * @see PublishOptionsBuilder
   */
  public PublishToChannelOptionsBuilder withPublishOptions(PublishOptions publishOptions) {
    throwIfDisposed();
    // withPublishOptions and withPublishRemoteOptions can both be called on the same builder.
    // Nothing here prevents it, and each value is forwarded to native separately.
    return withPublishOptionsNative(publishOptions);
  }

  /**
   * Set the {@link PublishRemoteOptions} that will be passed to underlying {@link ExpressPublisher}.
   *
   * @param publishRemoteOptions parameters to pass to the publishRemote method
   * @return this PublishToChannelOptionsBuilder for chaining calls
   * @see PublishRemoteOptions
   * @see PublishRemoteOptionsBuilder
   */
  public PublishToChannelOptionsBuilder withPublishRemoteOptions(PublishRemoteOptions publishRemoteOptions) {
    throwIfDisposed();
    return withPublishRemoteOptionsNative(publishRemoteOptions);
  }

  /**
   * Set channel screen name.
   *
   * @param screenName name which will be used by UI
   * @return current {@link PublishToChannelOptionsBuilder}
   */
  public PublishToChannelOptionsBuilder withScreenName(String screenName) {
    throwIfDisposed();
    return withScreenNameNative(screenName);
  }

  /**
   * Set published stream type.
   *
   * @param streamType current stream type
   * @return current {@link PublishToChannelOptionsBuilder}
   * @see StreamType
   */
  public PublishToChannelOptionsBuilder withStreamType(StreamType streamType) {
    throwIfDisposed();
    return withStreamTypeNative(streamType);
  }

  /**
   * Set viewer stream selection strategy for channel guest.
   *
   * @param strategy Viewer stream selection strategy
   * @return current {@link PublishToChannelOptionsBuilder}
   * @see StreamSelectionStrategy
   */
  public PublishToChannelOptionsBuilder withViewerStreamSelectionStrategy(StreamSelectionStrategy strategy) {
    throwIfDisposed();
    return withViewerStreamSelectionStrategyNative(strategy);
  }

  /**
   * The native declarations are listed in a different order from the public methods. Order does
   * not matter to JNI; only each name and signature must match the native side.
   */
  private native PublishToChannelOptions buildPublishToChannelOptionsNative();

  private native PublishToChannelOptionsBuilder withMemberRoleNative(MemberRole memberRole);

  private native PublishToChannelOptionsBuilder withChannelIdNative(String channelId);

  private native PublishToChannelOptionsBuilder withPublishOptionsNative(PublishOptions publishOptions);

  private native PublishToChannelOptionsBuilder withPublishRemoteOptionsNative(PublishRemoteOptions publishOptions);

  private native PublishToChannelOptionsBuilder withChannelOptionsNative(ChannelOptions roomOptions);

  private native PublishToChannelOptionsBuilder withScreenNameNative(String screenName);

  private native PublishToChannelOptionsBuilder withStreamTypeNative(StreamType streamType);

  private native PublishToChannelOptionsBuilder withViewerStreamSelectionStrategyNative(StreamSelectionStrategy strategy);
}
