package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Realm 0.88's io.realm.Realm: an in-memory object store, one per configuration name for
 * the life of the process. Each model class has a list of managed objects. Writing copies a model's
 * fields by reflection into a managed object of the same class; queries return those managed objects,
 * so editing one inside a transaction changes what is stored. Writes need an open transaction.
 */
public final class Realm {

    private static final Map<String, Realm> STORES = new HashMap<String, Realm>();

    final long threadId = Thread.currentThread().getId();
    final RealmSchema schema = new RealmSchema();
    private final RealmConfiguration configuration;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<Class<?>, List<RealmObject>>();
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Returns the store named by the configuration, creating it on first use. A later configuration of
     * the same name with another schema version or model set needs a migration: the store is then
     * emptied when deleteRealmIfMigrationNeeded was set, else RealmMigrationNeededException is thrown.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Stores are keyed by name alone and shared by every thread, whereas Realm gives each
        // thread its own instance and counts references until close.
        Realm realm = STORES.get(configuration.getRealmFileName());
        if (realm != null && (realm.configuration.getSchemaVersion() != configuration.getSchemaVersion()
                || !equalSchemas(realm.configuration.getModelClasses(), configuration.getModelClasses()))) {
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                throw new RealmMigrationNeededException(configuration.getPath(), "Schema version or classes changed from "
                        + realm.configuration.getSchemaVersion() + " to " + configuration.getSchemaVersion());
            }
            realm = null;
        }
        if (realm == null) {
            realm = new Realm(configuration);
            STORES.put(configuration.getRealmFileName(), realm);
        }
        return realm;
    }

    private static boolean equalSchemas(Set<?> a, Set<?> b) {
        return a == null ? b == null : a.equals(b);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        // Edits take effect as they are made, so commit only clears the flag and nothing can be
        // rolled back; Realm applies them at commit and then notifies change listeners.
        inTransaction = false;
    }

    /**
     * Stores a managed copy of object and returns it. A primary key already stored is refused.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        // A null object throws NullPointerException here, where Realm throws
        // IllegalArgumentException.
        checkClass(object.getClass());
        if (isManagedHere(object)) {
            return object;
        }
        if (findByPrimaryKey(object) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue(object));
        }
        // The copy is shallow: linked model objects and lists are shared as they are, while Realm
        // copies them into the store as well.
        return add(copyOf(object));
    }

    /**
     * Stores object by its @PrimaryKey field: the managed object with the same key takes object's
     * field values and is returned, or a managed copy is added. An object already managed by this
     * store is returned as it is.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkClass(object.getClass());
        if (isManagedHere(object)) {
            return object;
        }
        if (primaryKeyField(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        E existing = findByPrimaryKey(object);
        if (existing != null) {
            copyFields(object, existing);
            return existing;
        }
        return add(copyOf(object));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        // No thread check here; Realm throws IllegalStateException when a Realm is queried from a
        // thread other than its own.
        checkClass(clazz);
        return new RealmQuery<E>(this, clazz);
    }

    /**
     * Adds a new managed object of clazz with default field values.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        checkClass(clazz);
        return add(newInstance(clazz));
    }

    /**
     * Adds a new managed object of clazz whose primary key is primaryKeyValue.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = newInstance(clazz);
        try {
            primaryKeyField(clazz).set(object, primaryKeyValue);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copyToRealm(object);
    }

    /**
     * The store keeps model objects, not tables; the generated row layer is not available.
     */
    public Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("This Realm keeps model objects, not tables: " + clazz);
    }

    /**
     * A Realm may only be used on the thread that opened it.
     */
    void checkIfValid() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread.");
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * A class outside the configuration's modules is refused, as Realm refuses it.
     */
    void checkClass(Class<?> clazz) {
        Set<Class<? extends RealmModel>> modelClasses = configuration.getModelClasses();
        if (modelClasses != null ? !modelClasses.contains(clazz) : !RealmObject.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
    }

    /** Managed objects of clazz, in the order they were added. */
    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<RealmObject>();
            tables.put(clazz, table);
        }
        return table;
    }

    void delete(RealmObject object) {
        checkInTransaction();
        if (object.realm != this) {
            throw new IllegalArgumentException("Object is not managed by this Realm, so it cannot be removed.");
        }
        table(object.getClass()).remove(object);
        object.realm = null;
        object.removed = true;
    }

    private boolean isManagedHere(RealmModel object) {
        return ((RealmObject) object).realm == this;
    }

    private <E extends RealmModel> E add(E object) {
        ((RealmObject) object).realm = this;
        table(object.getClass()).add((RealmObject) object);
        return object;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E findByPrimaryKey(E object) {
        Field key = primaryKeyField(object.getClass());
        if (key == null) {
            return null;
        }
        Object value = primaryKeyValue(object);
        for (RealmObject stored : table(object.getClass())) {
            if (RealmQuery.same(RealmQuery.read(stored, key), value)) {
                return (E) stored;
            }
        }
        return null;
    }

    private static Object primaryKeyValue(RealmModel object) {
        return RealmQuery.read(object, primaryKeyField(object.getClass()));
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Stored fields of a model: its own and its superclasses' up to RealmObject, without static and
     * transient ones.
     */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Fields marked @Ignore are kept here, so they are copied and stored; Realm does
                // not persist them.
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Names of the stored fields of a model. */
    static List<String> fieldNames(Class<?> clazz) {
        List<String> names = new ArrayList<String>();
        for (Field field : fields(clazz)) {
            names.add(field.getName());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a constructor without arguments", e);
        }
    }

    /** An unmanaged object of the same class with the same field values. */
    @SuppressWarnings("unchecked")
    static <E> E copyOf(E object) {
        E copy = (E) newInstance(object.getClass());
        copyFields(object, copy);
        return copy;
    }

    /** Dates are copied, so a stored object shares no mutable value with the caller's. */
    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                Object value = field.get(from);
                field.set(to, value instanceof Date ? new Date(((Date) value).getTime()) : value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
