package io.realm;

import android.content.Context;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Realm 0.88's io.realm.RealmConfiguration: names a store, its schema version and its
 * model classes. The model classes come from the mediator Realm generates for each module,
 * io.realm.&lt;Module&gt;Mediator; without modules any RealmObject class may be stored. The store is
 * in memory, so an encryption key is only checked.
 */
public final class RealmConfiguration {

    private final String name;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;
    private final Set<Class<? extends RealmModel>> modelClasses;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        modelClasses = builder.modelClasses;
    }

    String getRealmFileName() {
        return name;
    }

    /**
     * Only the name here; Realm gives the absolute path of the file in the app's files directory.
     */
    String getPath() {
        return name;
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    /** The model classes of the modules, or null when no module was set. */
    Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    public static class Builder {

        private String name = "default.realm";
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;
        private Set<Class<? extends RealmModel>> modelClasses;

        /**
         * The context is only checked for null here; Realm takes its files directory as the folder
         * of the file.
         */
        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        /**
         * Each module must carry @RealmModule; the schema is the union of their mediators' model
         * classes.
         */
        public Builder setModules(Object baseModule, Object... additionalModules) {
            modelClasses = new HashSet<Class<? extends RealmModel>>(mediatorOf(baseModule).getModelClasses());
            for (Object module : additionalModules) {
                modelClasses.addAll(mediatorOf(module).getModelClasses());
            }
            return this;
        }

        /** Realm encrypts the file with a 64-byte key and refuses any other length. */
        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes.");
            }
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }

        private static RealmProxyMediator mediatorOf(Object module) {
            if (module == null || !module.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            String mediatorName = "io.realm." + module.getClass().getSimpleName() + "Mediator";
            try {
                Constructor<?> constructor = Class.forName(mediatorName).getDeclaredConstructor();
                constructor.setAccessible(true);
                return (RealmProxyMediator) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not find " + mediatorName, e);
            }
        }
    }
}
