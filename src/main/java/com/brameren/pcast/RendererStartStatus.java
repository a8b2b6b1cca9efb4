/*
 * Renderer.start results; BAD_REQUEST also signals a null surface.
 */
package com.brameren.pcast;

public enum RendererStartStatus {
  OK,
  BAD_REQUEST,
  CONFLICT,
  FAILED,
  TIMEOUT
}
