package io.realm.exceptions;

/**
 * Stand-in for Realm's RealmMigrationNeededException: the stored schema differs from the configured
 * one and the configuration does not allow deleting the data.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        // Unlike Realm, the path is folded into the message, with no getPath.
        super(canonicalRealmPath + ": " + detailMessage);
    }
}
