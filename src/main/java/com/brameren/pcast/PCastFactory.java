package com.brameren.pcast;

/**
 * Entry point into the Phenix API to create an instance of PCast or PCastAdmin.
 */
public final class PCastFactory {
  static {
    // Runs once, when the class is first initialized, so PhenixSdk is loaded before any native
    // factory method binds. If loading fails, class initialization fails and every later use of
    // this class fails.
    System.loadLibrary("PhenixSdk");
  }

  /**
   * Creates an instance of a {@link PCast} object, representing a connection to Phenix backend with default sdk configuration.
   * @return native pcast object
   */
  public static native PCast createPCast();

  /**
   * Creates an instance of a {@link PCast} object, representing a connection to Phenix backend, with custom sdk configuration.
   * @param configurationJsonString json document containing key-value pairs for custom configuration
   * @return native pcast object
   */
  public static native PCast createPCast(String configurationJsonString);

  /**
   * Creates an instance of a {@link PCastAdmin} object, representing a connection to Phenix backend with default sdk configuration.
   * @return native PCastAdmin object
   */
  public static native PCastAdmin createPCastAdmin();

  /**
   * Creates an instance of a {@link PCastAdmin} object, representing a connection to Phenix backend, with custom sdk configuration.
   * @param configurationJsonString json document containing key-value pairs for custom configuration
   * @return native PCastAdmin object
   */
  public static native PCastAdmin createPCastAdmin(String configurationJsonString);
}
