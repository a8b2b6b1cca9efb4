/*
 * Wraps a native handle to issue authentication and stream tokens, list streams and start an admin
 * session, with each public method checking its inputs in Java before handing off to a private
 * native method. Every public method first calls throwIfDisposed. A null callback then throws
 * IllegalArgumentException. A null applicationId or secret, or a null streamId for stream tokens,
 * is instead reported to the callback at once as BAD_REQUEST with a null result, and the native
 * call is skipped. Shorter overloads fill in defaults and delegate to the full form, and any other
 * results arrive through the callback interfaces with this object as sender.
 */
package com.brameren.pcast;

import com.brameren.common.RequestStatus;
import com.brameren.environment.Logger;

@Deprecated
public final class PCastAdmin extends PCast {
  /**
   * Log tag for each Logger call in this class, which is the simple class name.
   */
  public static final String TAG = PCastAdmin.class.getSimpleName();

  /**
   * Hands the native handle to PCast unchanged; nothing here checks it.
   */
  public PCastAdmin(long nativeHandle) {
    super(nativeHandle);
  }

  /*
   * Requests an authentication token to connect to Phenix backend
   */
  public final void issueAuthenticationToken(String applicationId, String secret, IssueAuthenticationTokenCallback callback, String[] tags) {
    // The disposal check runs before any argument check, so a disposed object fails even when the
    // arguments are also bad.
    throwIfDisposed();
    // Only a missing callback throws, because without it there is nowhere to report a status.
    if (callback == null) {
      Logger.error(TAG, "PCastAdmin.issueAuthenticationToken() called with null callback");
      throw new IllegalArgumentException("PCastAdmin.issueAuthenticationToken() called with null callback");
    }
    // Checks run in order and each returns, so the callback fires exactly once: with both
    // applicationId and secret null, only the applicationId warning is logged.
    if (applicationId == null) {
      Logger.warn(TAG, "PCastAdmin.issueAuthenticationToken(): applicationId is null, returning status BAD_REQUEST");
      callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
      return;
    }
    if (secret == null) {
      Logger.warn(TAG, "PCastAdmin.issueAuthenticationToken(): secret is null, returning status BAD_REQUEST");
      callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
      return;
    }
    // The tags array may be null; it is passed on without inspection.
    issueAuthenticationTokenNative(applicationId, secret, callback, tags);
  }
  /**
   * Delegates with null tags, so the disposal check runs again in the full overload.
   */
  public final void issueAuthenticationToken(String applicationId, String secret, IssueAuthenticationTokenCallback callback) {
    throwIfDisposed();
    issueAuthenticationToken(applicationId, secret, callback, null);
  }
  private native void issueAuthenticationTokenNative(String applicationId, String secret, IssueAuthenticationTokenCallback callback, String[] tags);
  /**
   * The token argument is null whenever the Java-side checks above report BAD_REQUEST.
   */
  public interface IssueAuthenticationTokenCallback {
    void onEvent(PCast sender, RequestStatus status, String authenticationToken);
  }

  /*
   * Requests a connection token for the stream specified
   */
  public final void issueStreamToken(String applicationId, String secret, String streamId, IssueStreamTokenCallback callback, String expiry, String[] tags) {
    throwIfDisposed();
    if (callback == null) {
      Logger.error(TAG, "PCastAdmin.issueStreamToken() called with null callback");
      throw new IllegalArgumentException("PCastAdmin.issueStreamToken() called with null callback");
    }
    // The same one-callback, first-failure-wins order applies here, with streamId as the third
    // required value.
    if (applicationId == null) {
      Logger.warn(TAG, "PCastAdmin.issueStreamToken(): applicationId is null, returning status BAD_REQUEST");
      callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
      return;
    }
    if (secret == null) {
      Logger.warn(TAG, "PCastAdmin.issueStreamToken(): secret is null, returning status BAD_REQUEST");
      callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
      return;
    }
    if (streamId == null) {
      Logger.warn(TAG, "PCastAdmin.issueStreamToken(): sessionId is null, returning status BAD_REQUEST");
      callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
      return;
    }
    // Both expiry and tags are optional and may reach native code as null.
    issueStreamTokenNative(applicationId, secret, streamId, callback, expiry, tags);
  }
  public final void issueStreamToken(String applicationId, String secret, String streamId, IssueStreamTokenCallback callback, String expiry) {
    throwIfDisposed();
    // Supplies null tags while keeping the caller's expiry.
    issueStreamToken(applicationId, secret, streamId, callback, expiry, null);
  }
  public final void issueStreamToken(String applicationId, String secret, String streamId, IssueStreamTokenCallback callback) {
    throwIfDisposed();
    // Supplies null for both expiry and tags.
    issueStreamToken(applicationId, secret, streamId, callback, null, null);
  }
  private native void issueStreamTokenNative(String applicationId, String secret, String streamId, IssueStreamTokenCallback callback, String expiry, String[] tags);
  public interface IssueStreamTokenCallback {
    void onEvent(PCast sender, RequestStatus status, String streamToken);
  }

  /*
   * Provides a list of the streams for the customer
   */
  public final void listStreams(String applicationId, String secret, ListStreamsCallback callback, String channelAlias, int count) {
    throwIfDisposed();
    if (callback == null) {
      Logger.error(TAG, "PCastAdmin.listStreams() called with null callback");
      throw new IllegalArgumentException("PCastAdmin.listStreams() called with null callback");
    }
    if (applicationId == null) {
      Logger.warn(TAG, "PCastAdmin.listStreams(): applicationId is null, returning status BAD_REQUEST");
      callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
      return;
    }
    if (secret == null) {
      Logger.warn(TAG, "PCastAdmin.listStreams(): secret is null, returning status BAD_REQUEST");
      callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
      return;
    }
    // Neither channelAlias nor count is checked, so a null alias or a zero or negative count goes
    // straight to native code as limitCount.
    listStreamsNative(applicationId, secret, callback, channelAlias, count);
  }
  public final void listStreams(String applicationId, String secret, ListStreamsCallback callback, String channelAlias) {
    throwIfDisposed();
    // Default limit of 32 streams, shared with the overload below.
    listStreams(applicationId, secret, callback, channelAlias, 32);
  }
  public final void listStreams(String applicationId, String secret, ListStreamsCallback callback) {
    throwIfDisposed();
    // A null channelAlias together with the default limit of 32.
    listStreams(applicationId, secret, callback, null, 32);
  }
  private native void listStreamsNative(String applicationId, String secret, ListStreamsCallback callback, String channelAlias, int limitCount);
  public interface ListStreamsCallback {
    void onEvent(PCast sender, RequestStatus status, String[] streams);
  }

  /*
   * Starts PCastAdmin session.
   * Once you have set up authentication and status callbacks you can start using the rest of this API.
   */
  public final void start(String applicationId, String secret, AuthenticationCallback authenticationCallback, OnlineCallback onlineCallback, OfflineCallback offlineCallback) {
    throwIfDisposed();
    // Only authenticationCallback is required here; onlineCallback and offlineCallback may be null
    // and are forwarded unchecked.
    if (authenticationCallback == null) {
      Logger.error(TAG, "PCastAdmin.start() called with null authenticationCallback");
      throw new IllegalArgumentException("PCastAdmin.start() called with null authenticationCallback");
    }
    // Input failures are reported through the authentication callback, not the online or offline
    // ones.
    if (applicationId == null) {
      Logger.warn(TAG, "PCastAdmin.start(): applicationId is null, returning status BAD_REQUEST");
      authenticationCallback.onEvent(this, RequestStatus.BAD_REQUEST, null);
      return;
    }
    if (secret == null) {
      Logger.warn(TAG, "PCastAdmin.start(): secret is null, returning status BAD_REQUEST");
      authenticationCallback.onEvent(this, RequestStatus.BAD_REQUEST, null);
      return;
    }
    startNative(applicationId, secret, authenticationCallback, onlineCallback, offlineCallback);
  }
  private native void startNative(String applicationId, String secret, AuthenticationCallback authenticationCallback, OnlineCallback onlineCallback, OfflineCallback offlineCallback);
}
