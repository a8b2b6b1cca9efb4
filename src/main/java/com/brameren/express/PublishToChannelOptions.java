package com.brameren.express;

import com.brameren.environment.JavaObject;

/**
 * Contains {@link ChannelExpress} {@code publishToChannel} parameters.
 * Created by {@link PublishToChannelOptionsBuilder#buildPublishToChannelOptions}.
 *
 * @see PublishToChannelOptionsBuilder
 * @see ChannelExpress
 * @export
 * @nodoc
 */
public final class PublishToChannelOptions extends JavaObject {

  public PublishToChannelOptions(long handle) {
    // No Java state; the handle refers to native options from
    // PublishToChannelOptionsBuilder.buildPublishToChannelOptions.
    super(handle);
  }
}
