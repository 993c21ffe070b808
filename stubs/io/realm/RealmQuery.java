package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm 0.88's io.realm.RealmQuery: conditions on a model's fields, read by reflection.
 * Conditions in a row must all hold; or() starts another group of conditions, and an object matches
 * when any group holds.
 */
public final class RealmQuery<E extends RealmModel> {

    /** One condition on a field's value. */
    private interface Condition {
        boolean holds(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Object[]>> groups = new ArrayList<List<Object[]>>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<Object[]>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, equal(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, equal(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, equal(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, equal(value));
    }

    public RealmQuery<E> endsWith(String fieldName, final String value) {
        return add(fieldName, new Condition() {
            public boolean holds(Object stored) {
                // A field that is not a String throws ClassCastException here when the query runs;
                // Realm throws IllegalArgumentException when the condition is added.
                return stored != null && ((String) stored).endsWith(value);
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, final String value) {
        return add(fieldName, new Condition() {
            public boolean holds(Object stored) {
                return stored != null && ((String) stored).contains(value);
            }
        });
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Object[]>());
        return this;
    }

    public long count() {
        return matches().size();
    }

    /**
     * The largest value of a number field, or null when nothing matches.
     */
    public Number max(String fieldName) {
        Field field = field(fieldName);
        Number max = null;
        for (E object : matches()) {
            Number value = (Number) read(object, field);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    /**
     * The first match, or null.
     */
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        // These results hold the matches found now and follow only deletions; Realm's results are
        // also refreshed for objects added or changed later.
        return new RealmResults<E>(realm, matches());
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAll().sort(fieldName, sortOrder);
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        groups.get(groups.size() - 1).add(new Object[]{field(fieldName), condition});
        return this;
    }

    private static Condition equal(final Object value) {
        return new Condition() {
            public boolean holds(Object stored) {
                return same(stored, value);
            }
        };
    }

    /** Stored objects of the class, in stored order, that satisfy the conditions. */
    @SuppressWarnings("unchecked")
    private List<E> matches() {
        List<E> matches = new ArrayList<E>();
        for (RealmObject object : realm.table(clazz)) {
            for (List<Object[]> group : groups) {
                boolean all = true;
                for (Object[] condition : group) {
                    all = all && ((Condition) condition[1]).holds(read(object, (Field) condition[0]));
                }
                if (all) {
                    matches.add((E) object);
                    break;
                }
            }
        }
        return matches;
    }

    private Field field(String fieldName) {
        return field(clazz, fieldName);
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz);
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equal values; numbers of different box types compare by value. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Orders by a field's value; null values come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> void sort(List<T> list, Class<?> clazz, String fieldName, final Sort sortOrder) {
        final Field field = field(clazz, fieldName);
        Collections.sort(list, new Comparator<T>() {
            public int compare(T a, T b) {
                Comparable x = (Comparable) read(a, field);
                Comparable y = (Comparable) read(b, field);
                int order = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                return sortOrder == Sort.DESCENDING ? -order : order;
            }
        });
    }
}
