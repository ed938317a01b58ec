// Stand-in for the maker's base library (not served): request failure.
package com.viterbi.common.exception;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
