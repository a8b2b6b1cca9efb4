package com.brameren.system;

// Stand-in for a type of the streaming SDK that the vendored sources name but do not contain; only the members they use.
public final class Utilities {
    private Utilities() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
