package io.realm;

/**
 * Stand-in for Realm's io.realm.Sort: the order of sorted results.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
