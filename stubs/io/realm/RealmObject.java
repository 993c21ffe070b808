package io.realm;

/**
 * Stand-in for Realm 0.88's io.realm.RealmObject, the base class of the models. An object is managed
 * once a Realm stores it; deleting it removes it from that Realm and makes it invalid.
 */
public abstract class RealmObject implements RealmModel {

    /** The Realm that stores this object, or null when unmanaged. */
    transient Realm realm;
    /** Set when the object was deleted from its Realm. */
    transient boolean removed;

    /**
     * Deletes this managed object from its Realm, inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalArgumentException(removed ? "Object was already deleted." : "Object not managed by Realm, so it cannot be removed.");
        }
        // No thread check here; Realm throws when an object is deleted from a thread other than
        // its Realm's.
        realm.delete(this);
    }

    /**
     * The older name of deleteFromRealm.
     */
    public final void removeFromRealm() {
        deleteFromRealm();
    }

    /**
     * False once the object was deleted from its Realm; unmanaged objects are valid.
     */
    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || !((RealmObject) object).removed;
    }
}
