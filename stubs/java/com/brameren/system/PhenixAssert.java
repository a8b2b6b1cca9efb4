package com.brameren.system;

// Stand-in for a type of the streaming SDK that the vendored sources name but do not contain; only the members they use.
public final class PhenixAssert {
    private PhenixAssert() {
    }

    public static void phenixAssert(boolean condition, String message) {
        if (!condition) {
            throw new PhenixRuntimeException(message);
        }
    }
}
