/*
 * A single object whose meaning depends on kind and target: a reflected Field (kind 0), a File
 * opened by getChannel, a SwitchDispatcher checked by apply, or a BitSet (kind 5) copied into new
 * ProtoWriterAdapters. Each method casts target to the type it needs, so calling one on an
 * instance built for another role throws ClassCastException. Only toString reads kind, and it
 * treats only kind 0 specially.
 */
package app.json;

import app.SwitchDispatcher;

import data.Payload;

import functions.Function;

import j$.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.util.BitSet;

import math.ModulusField;

import display.ProtoWriterAdapter;

import result.NamedPayload;

public final class WrappedResource implements Function, org.chromium.net.c_2 {
    public int kind;
    public final Object target;

    @Override // org.chromium.net.c_2
    public final FileChannel getChannel() throws FileNotFoundException {
        return new FileInputStream((File) this.target).getChannel();
    }

    public WrappedResource() {
        this.kind = 2;
        this.target = ModulusField.DEFAULT;
    }

    public WrappedResource(Field field) {
        this.kind = 0;
        Objects.requireNonNull(field);
        this.target = field;
    }

    /**
     * General constructor; the caller must pair kind with a matching target.
     */
    public WrappedResource(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public WrappedResource(ProtoWriterAdapter adapter) {
        this.kind = 5;
        // Stores a reference to the adapter's BitSet rather than a copy, so changes made through
        // either object are seen by both.
        this.target = (BitSet) adapter.delegate;
    }

    public WrappedResource(ProtoWriterAdapter adapter, int i) {
        // The int argument is ignored.
        this(adapter);
    }

    public static ProtoWriterAdapter newAdapter() {
        return new ProtoWriterAdapter(new BitSet());
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        Object[] array = (Object[]) obj;
        // Only two-element arrays are accepted; the first element must be a String and the second
        // a Payload.
        if (array.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + array.length);
        }
        SwitchDispatcher dispatcher = (SwitchDispatcher) this.target;
        Object first = array[0];
        Object second = array[1];
        // The dispatcher only has to be non-null; the result pairs the name and the payload in a
        // NamedPayload.
        Objects.requireNonNull(dispatcher);
        String str = (String) first;
        Payload payload = (Payload) second;
        return new NamedPayload(str, payload);
    }

    public final ProtoWriterAdapter copy() {
        // Clones the BitSet so the new adapter does not share bits with this one.
        return new ProtoWriterAdapter((BitSet) ((BitSet) this.target).clone());
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }
}
