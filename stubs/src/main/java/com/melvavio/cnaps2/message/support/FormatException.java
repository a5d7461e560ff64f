/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: a message field that could
 * not be converted.
 */
package com.melvavio.cnaps2.message.support;

public class FormatException extends RuntimeException {

    public FormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
