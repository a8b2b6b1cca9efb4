package com.brameren.express;

import com.brameren.environment.JavaObject;

/**
 * Contains PCastExpress publishRemote parameters to pass to the publishRemote method.
 *
 * Created by PublishRemoteOptionsBuilder.buildPublishRemoteOptions().
 *
 * @see PublishRemoteOptionsBuilder#buildPublishRemoteOptions()
 * @see PCastExpress#publishRemote
 *
 * @export
 * @nodoc
 */
public final class PublishRemoteOptions extends JavaObject {

  public PublishRemoteOptions(long handle) {
    // No Java state; the handle refers to native options from
    // PublishRemoteOptionsBuilder.buildPublishRemoteOptions.
    super(handle);
  }
}
