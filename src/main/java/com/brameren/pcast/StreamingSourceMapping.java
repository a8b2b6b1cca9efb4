package com.brameren.pcast;

/**
 * A mapping for input streaming sources
 */
public final class StreamingSourceMapping {
 /**
  * A pattern to replace (contains validation elements of the URI)
  */
 public final String patternToReplace;
 /**
  * A replacement for the matched pattern
  */
 public final String replacement;

 /**
  * Both strings are stored as given. Null is not rejected here.
  */
 public StreamingSourceMapping(String patternToReplace, String replacement) {
   this.patternToReplace = patternToReplace;
   this.replacement = replacement;
 }
}
