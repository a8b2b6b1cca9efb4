package com.brameren.pcast;

/**
 * Class describing current renderer statistics
 */
public final class RendererStatistics {
 /*
  * End-to-end latency for a stream in milliseconds.
  */
 public final long lagInMilliSeconds;

 /**
  * Immutable snapshot holding one lag value in milliseconds, fixed at construction.
  */
 public RendererStatistics(long lagInMilliSeconds) {
  this.lagInMilliSeconds = lagInMilliSeconds;
 }
}
