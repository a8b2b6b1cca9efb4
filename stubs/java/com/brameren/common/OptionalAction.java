package com.brameren.common;

// Stand-in for a type of the streaming SDK that the vendored sources name but do not contain; only the members they use.
public class OptionalAction {
}
