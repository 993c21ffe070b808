package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Realm 0.88's io.realm.RealmResults: a read-only List of the managed objects that
 * matched a query when it ran. It is live for deletions, as Realm's results are: an object deleted
 * from the Realm, through this list or any other way, drops out of it at once, so the later
 * objects move down one index.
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
        // No thread check here; Realm's results throw IllegalStateException when read from a
        // thread other than their Realm's.
        return live().get(location);
    }

    @Override
    public int size() {
        return live().size();
    }

    /**
     * The first object; throws IndexOutOfBoundsException when there is none.
     */
    public E first() {
        return live().get(0);
    }

    /**
     * A new result of the same objects sorted by a field's value; this one keeps its order.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<E>(live());
        if (!sorted.isEmpty()) {
            RealmQuery.sort(sorted, sorted.get(0).getClass(), fieldName, sortOrder);
        }
        return new RealmResults<E>(realm, sorted);
    }

    /**
     * Deletes the object at location from the Realm, inside a write transaction.
     */
    public void deleteFromRealm(int location) {
        ((RealmObject) live().get(location)).deleteFromRealm();
    }

    /** The objects, without those deleted from the Realm since the query ran. */
    private List<E> live() {
        for (Iterator<E> it = objects.iterator(); it.hasNext(); ) {
            if (!RealmObject.isValid(it.next())) {
                it.remove();
            }
        }
        return objects;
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
