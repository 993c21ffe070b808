/*
 * Bundles a private SharedPreferences file, an AES key made from a password, and a flag that says
 * whether entry names are encrypted too. Instances come only from create, because the constructor
 * is private.
 */
package com.tk.browser.bitbrowser.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.SecretKeySpec;

/**
 * A named preferences file whose entries are kept encrypted with an AES key derived from the
 * given password. With encryptKeys set the entry names are encrypted as well.
 */
public class SecureStorage {
    private final SharedPreferences preferences;
    private final SecretKeySpec key;
    /**
     * When true, entry names go through the key as well as the values.
     */
    private final boolean encryptKeys;

    private SecureStorage(SharedPreferences preferences, SecretKeySpec key, boolean encryptKeys) {
        this.preferences = preferences;
        this.key = key;
        this.encryptKeys = encryptKeys;
    }

    /**
     * Opens the private preferences file of that name and derives the key as the SHA-256 digest
     * of the password. Returns null when the platform offers no SHA-256.
     */
    public static SecureStorage create(Context context, String name, String password, boolean encryptKeys) {
        try {
            // The password's UTF-8 bytes are hashed into a 32-byte digest, which is the length of
            // an AES-256 key. The same password always gives the same key, so data written earlier
            // can be read with it again. A null password throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return new SecureStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE),
                    new SecretKeySpec(digest, "AES"), encryptKeys);
        } catch (NoSuchAlgorithmException e) {
            // Callers must check for null, because no storage object exists when the platform has
            // no SHA-256.
            return null;
        }
    }
}
