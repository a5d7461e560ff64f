/*
 * Stand-in for the maker's CPG library, written from its callers: the one keyword holder that the STP keyword screening reloads.
 */
package com.melvavio.cpg.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class KeywordHandler {

    private static final KeywordHandler INSTANCE = new KeywordHandler();

    private volatile Set<String> keywords = Collections.emptySet();

    private KeywordHandler() {
    }

    public static KeywordHandler getInstance() {
        return INSTANCE;
    }

    public void reloadSensitiveWord(Set<String> words) {
        keywords = Collections.unmodifiableSet(new HashSet<>(words));
    }

    @Override
    public String toString() {
        return "KeywordHandler" + keywords;
    }
}
