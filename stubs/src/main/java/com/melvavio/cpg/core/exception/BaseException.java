/*
 * Stand-in for the maker's CPG library, written from its callers: the unchecked business exception; {} in the message is filled from the arguments.
 */
package com.melvavio.cpg.core.exception;

import org.slf4j.helpers.MessageFormatter;

public class BaseException extends RuntimeException {

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Object[] args) {
        super(MessageFormatter.arrayFormat(message, args).getMessage());
    }
}
