package com.brameren.express;

import com.brameren.environment.JavaObject;

/**
 * Builds a new parameters object to pass to the publishRemote method.
 *
 * All methods except build methods return this builder instance for chaining calls.
 * Needs at least two mandatory parameters:
 * - streamUri, cannot be retrieved from Current Account portal service, but from Broadcast Web Service
 * - streamToken, can be created in Current Account portal service
 *
 * @see PublishRemoteOptions
 * @see PCastExpress#publishRemote
 * @see PCastExpressFactory#createPublishRemoteOptionsBuilder
 *
 * @export
 * @nodoc
 */
public final class PublishRemoteOptionsBuilder extends JavaObject {

  public PublishRemoteOptionsBuilder(long handle) {
    // Unlike the other builders, this class has no TAG and rejects no argument; every value
    // reaches native as given.
    super(handle);
  }

  /**
   * Build new PublishRemoteOptions
   *
   * @return PublishRemoteOptions object to pass to the publishRemote method.
   * @see PublishRemoteOptions
   */
  public PublishRemoteOptions buildPublishRemoteOptions() {
    throwIfDisposed();
    // Neither mandatory value, streamUri nor streamToken, is checked before building.
    return buildPublishRemoteOptionsNative();
  }

  /**
   * Describes media stream capabilities and features.
   *
   * @param capabilities String[]
   * @return PublishRemoteOptionsBuilder
   * @see PublishRemoteOptionsBuilder
   */
  public PublishRemoteOptionsBuilder withCapabilities(String[] capabilities) {
    throwIfDisposed();
    return withCapabilitiesNative(capabilities);
  }

  /**
   * Pass additional stream connectivity options.
   *
   * @param connectOptions String[]
   * @return PublishRemoteOptionsBuilder
   * @see PublishRemoteOptionsBuilder
   */
  public PublishRemoteOptionsBuilder withConnectOptions(String[] connectOptions) {
    throwIfDisposed();
    return withConnectOptionsNative(connectOptions);
  }

  /**
   * Publish as a detached publisher.
   *
   * @return PublishRemoteOptionsBuilder
   * @see PublishRemoteOptionsBuilder
   */
  public PublishRemoteOptionsBuilder withDetachedPublisher() {
    throwIfDisposed();
    return withDetachedPublisherNative();
  }

  /**
   * Set an exact frame rate constraint.
   *
   * @param exactFrameRateConstraint double
   * @return PublishRemoteOptionsBuilder
   * @see PublishRemoteOptionsBuilder
   */
  public PublishRemoteOptionsBuilder withExactFrameRateConstraint(double exactFrameRateConstraint) {
    throwIfDisposed();
    // No range check in Java: zero, negative, NaN or infinite values reach native unchanged.
    return withExactFrameRateConstraintNative(exactFrameRateConstraint);
  }

  /**
   * Set a maximum frame rate constraint.
   *
   * @param maximumFrameRateConstraint double
   * @return PublishRemoteOptionsBuilder
   * @see PublishRemoteOptionsBuilder
   */
  public PublishRemoteOptionsBuilder withMaximumFrameRateConstraint(double maximumFrameRateConstraint) {
    throwIfDisposed();
    // Like the exact constraint, the double is forwarded with no range check.
    return withMaximumFrameRateConstraintNative(maximumFrameRateConstraint);
  }

  /**
   * Do not resume a live, HLS, or DASH stream until after skipping this time from the start (initial
   * connection), retry, or a time jump.
   *
   * @param milliseconds long
   * @return PublishRemoteOptionsBuilder
   * @see PublishRemoteOptionsBuilder
   */
  public PublishRemoteOptionsBuilder withPrerollSkipDuration(long milliseconds) {
    throwIfDisposed();
    // The value is in milliseconds, so 1.5 seconds of preroll is 1500. A negative value is not
    // rejected here.
    return withPrerollSkipDurationNative(milliseconds);
  }

  /**
   * Set the security token that verifies your authorization to publish the stream.
   *
   * @param streamToken String
   * @return PublishRemoteOptionsBuilder
   * @see PublishRemoteOptionsBuilder
   */
  public PublishRemoteOptionsBuilder withStreamToken(String streamToken) {
    throwIfDisposed();
    return withStreamTokenNative(streamToken);
  }

  /**
   * Set the URI that identifies the stream's location.
   *
   * @param streamUri String
   * @return PublishRemoteOptionsBuilder
   * @see PublishRemoteOptionsBuilder
   */
  public PublishRemoteOptionsBuilder withStreamUri(String streamUri) {
    throwIfDisposed();
    return withStreamUriNative(streamUri);
  }

  /**
   * Assign additional stream identifiers that can be used in stream filtering.
   *
   * @param tags String[]
   * @return PublishRemoteOptionsBuilder
   * @see PublishRemoteOptionsBuilder
   */
  public PublishRemoteOptionsBuilder withTags(String[] tags) {
    throwIfDisposed();
    return withTagsNative(tags);
  }

  /**
   * Declaration names and parameter types must match the native library's JNI symbols; their order
   * here does not matter.
   */
  private native PublishRemoteOptions buildPublishRemoteOptionsNative();

  private native PublishRemoteOptionsBuilder withCapabilitiesNative(String[] capabilities);

  private native PublishRemoteOptionsBuilder withConnectOptionsNative(String[] connectOptions);

  private native PublishRemoteOptionsBuilder withDetachedPublisherNative();

  private native PublishRemoteOptionsBuilder withExactFrameRateConstraintNative(double exactFrameRateConstraint);

  private native PublishRemoteOptionsBuilder withMaximumFrameRateConstraintNative(double maximumFrameRateConstraint);

  private native PublishRemoteOptionsBuilder withPrerollSkipDurationNative(long prerollSkipDurationMilliseconds);

  private native PublishRemoteOptionsBuilder withStreamTokenNative(String streamToken);

  private native PublishRemoteOptionsBuilder withStreamUriNative(String streamUri);

  private native PublishRemoteOptionsBuilder withTagsNative(String[] tags);
}
