/*
 * Stand-in for the maker's MyBatis extension, written from its callers: a marker passed to
 * selectByPrimaryKey(id, lock); the mapper XML adds FOR UPDATE when it is given.
 */
package com.melvavio.mybatis.ext.plugin;

public final class Lock {

    public static final Lock forUpdate = new Lock();

    private Lock() {
    }
}
