/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: sends the stored package of a type and id to the clearing centre.
 */
package com.melvavio.cnaps2.service;

public interface ISendSuper {
    String send(String pkgNo, String id);
}
