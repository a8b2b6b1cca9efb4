package com.brameren.express;

import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.pcast.PCastInitializeOptions;

/**
 * Builds a new parameters object to pass to create PCastExpress instance.
 * All methods except build methods return this builder instance for chaining calls.
 * Needs three mandatory parameters:
 * - authenticationToken
 * - pCastUri
 * - backendUri
 *
 * @see PCastExpressOptions
 * @see PCastExpressFactory#createPCastExpressOptionsBuilder
 * @see PCastExpressFactory#createPCastExpress
 *
 * @export
 * @nodoc
 */
public final class PCastExpressOptionsBuilder extends JavaObject {

  /**
   * Log tag for the argument errors below; it resolves to "PCastExpressOptionsBuilder".
   */
  public static final String TAG = PCastExpressOptionsBuilder.class.getSimpleName();

  public PCastExpressOptionsBuilder(long handle) {
    // The builder keeps no fields besides TAG, so every option set through it lives behind the
    // native handle. Each with-method returns whatever builder the native call hands back.
    super(handle);
  }

  /**
   * Add extra HTTP header to authentication requests.
   *
   * @param headerName String
   * @param headerValue String
   * @return PCastExpressOptionsBuilder
   * @see PCastExpressOptionsBuilder
   */
  public PCastExpressOptionsBuilder addAuthenticationHeader(String headerName, String headerValue) {
    throwIfDisposed();
    // Only headerName is required. A null headerValue is passed to native as given, and so is a
    // repeated headerName.
    if (headerName == null) {
      Logger.error(TAG, "addAuthenticationHeader() called with null headerName");
      throw new IllegalArgumentException("addAuthenticationHeader() called with null headerName");
    }
    return addAuthenticationHeaderNative(headerName, headerValue);
  }

  /**
   * Build new PCastExpress parameters object.
   *
   * @return PCastExpressOptions object to pass to the creation of the PCastExpress instance.
   * @see PCastExpressOptions
   */
  public PCastExpressOptions buildPCastExpressOptions() {
    throwIfDisposed();
    // Nothing here checks that the three mandatory values (token, pCastUri, backendUri) were set;
    // the build call goes to native in any case.
    return buildPCastExpressOptionsNative();
  }

  /**
   * Pass arbitrary data too the PCast authentication processor.
   *
   * @param authenticationData String
   * @return PCastExpressOptionsBuilder
   * @see PCastExpressOptionsBuilder
   */
  public PCastExpressOptionsBuilder withAuthenticationData(String authenticationData) {
    throwIfDisposed();
    // Like the other string setters here, apart from addAuthenticationHeader's name, the value is
    // passed through unchecked, null and empty strings included.
    return withAuthenticationDataNative(authenticationData);
  }

  /**
   * Override route to use for all PCast authentication requests.
   *
   * @param route String
   * @return PCastExpressOptionsBuilder
   * @see PCastExpressOptionsBuilder
   */
  public PCastExpressOptionsBuilder withAuthenticationRouteOverride(String route) {
    throwIfDisposed();
    return withAuthenticationRouteOverrideNative(route);
  }

  /**
   * Set the authentication token that identifies you and your authorization to use the Phenix
   * service for specific tasks, such as publishing or consuming a media stream. A best practice is
   * to dynamically generate authentication tokens via a web service specific to your organization.
   *
   * @param authenticationToken String
   * @return PCastExpressOptionsBuilder
   * @see PCastExpressOptionsBuilder
   */
  public PCastExpressOptionsBuilder withAuthenticationToken(String authenticationToken) {
    throwIfDisposed();
    return withAuthenticationTokenNative(authenticationToken);
  }

  /**
   * Set the Server ping URL the SDK should use to verify the connection status of PCastExpress.
   *
   * @param backendUri String
   * @return PCastExpressOptionsBuilder
   * @see PCastExpressOptionsBuilder
   */
  public PCastExpressOptionsBuilder withBackendUri(String backendUri) {
    throwIfDisposed();
    return withBackendUriNative(backendUri);
  }

  /**
   * Add additional PCastExpress initialization options.
   *
   * @param pcastOptions PCastInitializeOptions
   * @return PCastExpressOptionsBuilder
   * @see PCastExpressOptionsBuilder
   * @see PCastInitializeOptionsBuilder
   */
  public PCastExpressOptionsBuilder withPCastInitializationOptions(PCastInitializeOptions pcastOptions) {
    throwIfDisposed();
    return withPCastInitializationOptionsNative(pcastOptions);
  }

  /**
   * Set the URI for the Phenix media streaming Web Service.
   *
   * @param pcastUri String
   * @return PCastExpressOptionsBuilder
   * @see PCastExpressOptionsBuilder
   */
  public PCastExpressOptionsBuilder withPCastUri(String pcastUri) {
    throwIfDisposed();
    return withPCastUriNative(pcastUri);
  }

  /**
   * Override route to use for all stream requests.
   *
   * @param route String
   * @return PCastExpressOptionsBuilder
   * @see PCastExpressOptionsBuilder
   */
  public PCastExpressOptionsBuilder withStreamRouteOverride(String route) {
    throwIfDisposed();
    return withStreamRouteOverrideNative(route);
  }

  /**
   * Set a callback to be called if an unrecoverable error occurs.
   *
   * @param callback UnrecoverableErrorCallback
   * @return PCastExpressOptionsBuilder
   * @see PCastExpressOptionsBuilder
   * @see PCastExpressOptions.UnrecoverableErrorCallback
   */
  public PCastExpressOptionsBuilder withUnrecoverableErrorCallback(PCastExpressOptions.UnrecoverableErrorCallback callback) {
    throwIfDisposed();
    // Of the with-methods, only this one rejects null. The check logs under TAG and throws
    // IllegalArgumentException before native sees the callback.
    if (callback == null) {
      Logger.error(TAG, "PCastExpressOptionsBuilder.withUnrecoverableErrorCallback() called with null callback");
      throw new IllegalArgumentException("PCastExpressOptionsBuilder.withUnrecoverableErrorCallback() called with null callback");
    }
    return withUnrecoverableErrorCallbackNative(callback);
  }

  /**
   * These declarations must match the native library's JNI symbols. Renaming one or changing its
   * parameter types breaks linkage when it is first called.
   */
  private native PCastExpressOptionsBuilder addAuthenticationHeaderNative(String headerName, String headerValue);

  private native PCastExpressOptions buildPCastExpressOptionsNative();

  private native PCastExpressOptionsBuilder withAuthenticationDataNative(String authenticationBody);

  private native PCastExpressOptionsBuilder withAuthenticationRouteOverrideNative(String route);

  private native PCastExpressOptionsBuilder withAuthenticationTokenNative(String authenticationToken);

  private native PCastExpressOptionsBuilder withBackendUriNative(String backendUri);

  private native PCastExpressOptionsBuilder withPCastInitializationOptionsNative(PCastInitializeOptions pcastInitializeOptions);

  private native PCastExpressOptionsBuilder withPCastUriNative(String pcastUri);

  private native PCastExpressOptionsBuilder withStreamRouteOverrideNative(String route);

  private native PCastExpressOptionsBuilder withUnrecoverableErrorCallbackNative(PCastExpressOptions.UnrecoverableErrorCallback callback);
}
