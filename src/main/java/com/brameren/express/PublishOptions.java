package com.brameren.express;

import com.brameren.environment.JavaObject;

/**
 * Contains PCastExpress publish parameters to pass to the publish method.
 *
 * Created by PublishOptionsBuilder.buildPublishOptions().
 *
 * @see PublishOptionsBuilder#buildPublishOptions()
 * @see PCastExpress#publish
 *
 * @export
 * @nodoc
 */
public final class PublishOptions extends JavaObject {

  public PublishOptions(long handle) {
    // No Java state; the handle refers to native options from
    // PublishOptionsBuilder.buildPublishOptions.
    super(handle);
  }
}
