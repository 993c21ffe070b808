package io.realm.internal;

import android.util.JsonReader;

import io.realm.Realm;
import io.realm.RealmModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Realm's io.realm.internal.RealmProxyMediator: the base of the mediator Realm generates
 * per module. The stand-in Realm reads only getModelClasses, its schema.
 */
public abstract class RealmProxyMediator {

    public abstract Table createTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction);

    public abstract ColumnInfo validateTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction);

    public abstract List<String> getFieldNames(Class<? extends RealmModel> clazz);

    public abstract String getTableName(Class<? extends RealmModel> clazz);

    public abstract RealmModel newInstance(Class clazz, ColumnInfo columnInfo);

    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    public abstract RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, Map cache);

    public abstract RealmModel createOrUpdateUsingJsonObject(Class clazz, Realm realm, JSONObject json, boolean update) throws JSONException;

    public abstract RealmModel createUsingJsonStream(Class clazz, Realm realm, JsonReader reader) throws IOException;

    public abstract RealmModel createDetachedCopy(RealmModel realmObject, int maxDepth, Map cache);

    public abstract boolean transformerApplied();

    protected static void checkClass(Class<? extends RealmModel> clazz) {
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    /**
     * Returns an IllegalArgumentException in this stub, where Realm's mediator gives a
     * RealmException with the same message.
     */
    protected static IllegalArgumentException getMissingProxyClassException(Class<? extends RealmModel> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }
}
