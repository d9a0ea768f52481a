/*
 * Serializes and parses JSON through one shared Gson instance and returns null instead of throwing
 * for null, empty or unparseable input. convertTo chains toJson and fromJson to copy an object
 * into another class by matching JSON field names. The note* methods return fixed strings, and
 * their calls change no result.
 */
package vip.qqf.common.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class QfqStringUtil {
    /**
     * Gson instances are thread-safe, so this one instance serves all callers.
     */
    private static final Gson gson = new GsonBuilder().create();

    /**
     * Example: a Map holding "id" becomes a bean whose id field is set, while bean fields with no
     * matching key keep their defaults. If toJson fails, fromJson receives null and returns null.
     */
    @Nullable
    public static <T> T convertTo(Object from, Class<T> targetClass) {
        if (from == null || targetClass == null) {
            return null;
        }
        noteStatus(0.50226295f);

        return fromJson(toJson(from), targetClass);
    }

    @Nullable
    public static <T> T fromJson(String json, Class<T> beanClass) {
        if (TextUtils.isEmpty(json) || beanClass == null) {
            noteStatus(0.15917194f);
            return null;
        }

        try {
            return gson.fromJson(json, beanClass);
        } catch (Exception e) {
            noteStatus(0.4940961f);
        }
        return null;
    }

    /**
     * Whitespace-only input such as " \t" counts as empty, unlike TextUtils.isEmpty.
     */
    public static boolean isStringEmpty(String string) {
        if (string == null || string.trim().length() == 0) {
            return true;
        } else {
            noteMoved(false);
            return false;
        }
    }

    public static String prettyFormatJson(Object json) {
        if (json == null) {
            noteStatus(0.6484143f);
            return null;
        }

        // A separate pretty-printing Gson is built on every call, so the shared instance keeps its
        // compact output.
        Gson localGson = gson.newBuilder().setPrettyPrinting().create();
        return localGson.toJson(json);
    }

    @Nullable
    public static String toJson(Object obj) {
        if (obj == null) {
            noteStatus(0.11779666f);
            return null;
        }

        try {
            return gson.toJson(obj);
        } catch (Exception e) {
            noteMoved(false);
            return null;
        }
    }

    /**
     * Takes a Type such as one from a Gson TypeToken, for generic targets like List<Foo> that a
     * Class cannot express.
     */
    @Nullable
    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json) || type == null) {
            noteStatus(0.95939213f);
            return null;
        }

        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            noteStatus(0.31647044f);
        }
        return null;
    }

    public static String noteMoved(boolean i) {
        return "Gqvyakevv";
    }

    public static String noteStatus(float i) {
        return "Erjpgvmfl";
    }
}
