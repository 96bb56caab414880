package androidx.versionedparcelable;

import android.os.Parcelable;

import com.shared.collection.util.CacheMap;

import java.lang.reflect.Method;

/**
 * Base of the versioned parcels: fields are written and read by id; the caches are shared with
 * child parcels.
 */
abstract class a {
    protected final CacheMap<String, Method> a;
    protected final CacheMap<String, Method> b;
    protected final CacheMap<String, Class> c;

    a(CacheMap<String, Method> writeMethods, CacheMap<String, Method> readMethods, CacheMap<String, Class> classes) {
        this.a = writeMethods;
        this.b = readMethods;
        this.c = classes;
    }

    // Moves to the field with the given id; returns whether it was found
    public abstract boolean b(int fieldId);

    // Starts writing the field with the given id
    public abstract void c(int fieldId);

    // Closes the field being written
    public abstract void b();

    // A parcel for a child object, sharing this one's caches
    protected abstract a c();

    public abstract void a(byte[] bytes);

    public abstract void a(int value);

    public abstract void a(String value);

    public abstract void a(Parcelable parcelable);

    public abstract int d();

    public abstract String e();

    public abstract byte[] f();

    public abstract <T extends Parcelable> T g();
}
