/*
 * Stand-in for the maker's T24 communication API, written from its callers: sends one XML message to T24 and answers "failed" when it could not.
 */
package com.melvavio.cs.comm.api;

public interface IT24CommSend {
    String send(String xml);
}
