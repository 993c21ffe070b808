package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for Realm 0.88's io.realm.RealmResults: a read-only List of the managed objects that
 * matched a query when it ran. Deleting through it removes objects from the Realm: clear() empties
 * the list as well, deleteFromRealm(int) leaves the slot in place holding the now invalid object,
 * so a loop over the indexes deletes every object.
 */
public final class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * The first object; throws IndexOutOfBoundsException when there is none.
     */
    public E first() {
        return objects.get(0);
    }

    /**
     * Sorts this list in place by a field's value.
     */
    public void sort(String fieldName, Sort sortOrder) {
        if (!objects.isEmpty()) {
            RealmQuery.sort(objects, objects.get(0).getClass(), fieldName, sortOrder);
        }
    }

    /**
     * Deletes the object at location from the Realm, inside a write transaction.
     */
    public void deleteFromRealm(int location) {
        ((RealmObject) objects.get(location)).deleteFromRealm();
    }

    /**
     * Deletes every listed object from the Realm, inside a write transaction, and empties the list.
     */
    @Override
    public void clear() {
        realm.checkInTransaction();
        for (E object : objects) {
            if (RealmObject.isValid(object)) {
                ((RealmObject) object).deleteFromRealm();
            }
        }
        objects.clear();
    }
}
