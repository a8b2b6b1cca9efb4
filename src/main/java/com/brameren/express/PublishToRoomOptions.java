package com.brameren.express;

import com.brameren.environment.JavaObject;

/**
 * Contains {@link RoomExpress} {@code publishToRoom} parameters.
 * Created by {@link PublishToRoomOptionsBuilder#buildPublishToRoomOptions}.
 *
 * @see PublishToRoomOptionsBuilder
 * @see RoomExpress
 * @export
 * @nodoc
 */
public final class PublishToRoomOptions extends JavaObject {

  public PublishToRoomOptions(long handle) {
    // No Java state; the handle refers to native options from
    // PublishToRoomOptionsBuilder.buildPublishToRoomOptions.
    super(handle);
  }
}
