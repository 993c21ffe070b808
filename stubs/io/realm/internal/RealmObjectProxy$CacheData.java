package io.realm.internal;

/**
 * Stand-in for Realm's RealmObjectProxy.CacheData, which the generated proxy imports as a top-level
 * class: an unmanaged copy made from a managed object and the depth it was made at.
 */
public class RealmObjectProxy$CacheData<E> {
    public int minDepth;
    public final E object;

    public RealmObjectProxy$CacheData(int minDepth, E object) {
        this.minDepth = minDepth;
        this.object = object;
    }
}
