/*
 * Immutable holder of SDK start-up flags. The shorter constructors chain to the three-argument
 * one, so omitted values default to true for both flags and to null for the source mapping.
 */
package com.brameren.pcast;

/**
 * SDK options
 */
public final class PCastInitializeOptions {
  public final boolean enableProcessTerminationSignalHandling;
  public final boolean configureLogging;
  /**
   * Null when no mapping is given, which is what every shorter constructor passes.
   */
  public final StreamingSourceMapping streamingSourceMapping;

  public PCastInitializeOptions() {
    this(true, true, null);
  }
  public PCastInitializeOptions(boolean enableProcessTerminationSignalHandling) {
    this(enableProcessTerminationSignalHandling, true, null);
  }
  public PCastInitializeOptions(boolean enableProcessTerminationSignalHandling, boolean configureLogging) {
    this(enableProcessTerminationSignalHandling, configureLogging, null);
  }
  public PCastInitializeOptions(boolean enableProcessTerminationSignalHandling, boolean configureLogging, StreamingSourceMapping streamingSourceMapping) {
    this.enableProcessTerminationSignalHandling = enableProcessTerminationSignalHandling;
    this.configureLogging = configureLogging;
    this.streamingSourceMapping = streamingSourceMapping;
  }
}
