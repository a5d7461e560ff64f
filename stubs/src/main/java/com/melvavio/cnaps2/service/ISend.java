/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: a sender of one message type T (annotated with @Message).
 */
package com.melvavio.cnaps2.service;

public interface ISend<T> {
}
