// Plain stand-in for the maker's ads/analytics SDK (not served); shows nothing: page tabs reported to it.
package com.viterbi.basecore;

public enum PageTab { FIRST, SECOND, THIRD }
