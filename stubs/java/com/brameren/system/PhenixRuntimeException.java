package com.brameren.system;

// Stand-in for a type of the streaming SDK that the vendored sources name but do not contain; only the members they use.
public class PhenixRuntimeException extends RuntimeException {
    public PhenixRuntimeException(String message) {
        super(message);
    }

    public PhenixRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
