/*
 * ProtoWriterAdapter keeps one untyped delegate, and each method casts it to the type that method
 * expects, so which methods work depends on what the instance was built with; a mismatched call
 * fails with ClassCastException. Built by create around a protobuf output, it writes single and
 * repeated fields, packed or unpacked, through that output. Built in other ways, it can do several
 * other jobs: error-correct byte blocks, fill an ASCII BitSet, parse rollout metadata through a
 * ParameterLookup, assemble a display session from a DisplayModule, pick a port from a
 * DataStoreError, forward event bundles, or act as the auto-dismiss callback of ImageLoadTarget.
 */
package display;

import android.os.Bundle;
import android.util.Log;

import analytics.ClickIntent;

import barcode.ChecksumError;

import caching.CachingProvider;

import checks.ObjectChecks;

import com.google.protobuf.i0_2;
import com.google.protobuf.i_2;
import com.google.protobuf.l1_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.p_2;
import com.google.protobuf.v0_2;

import components.DisplayComponentFactory;

import config.ConfigException;

import configstore.ConfigSnapshot;
import configstore.ParameterLookup;

import enums.ContentDetail;

import events.EventsHandler;

import functions.Mapper;

import galois.CorrectionException;
import galois.GaloisField;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import app.json.ErrorException;
import app.json.WrappedResource;

import listeners.ContextListener;

import messaging.BackCallback;
import messaging.SettingNotificationConfig;

import modes.ModeHandler;

import modules.DisplayModule;
import modules.DisplayModuleProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import placement.AndroidViewPlacement;

import providers.ValueProvider;

import reactive.ActionPayload;

import reedsolomon.ErrorCorrector;

import rollouts.RolloutAssignment;
import rollouts.RolloutAssignmentBuilder;
import rollouts.RolloutSnapshot;

import settings.SettingNetworkConfig;

import text.Strings;

import timer.ContentCardPreviewLambda;
import timer.ModuleProvider;

import transport.DataStoreError;

public final class ProtoWriterAdapter implements ContentCardPreviewLambda, ContextListener, AndroidViewPlacement, Mapper, ClickIntent {

    /**
     * Holds whichever collaborator the instance was built with; it is reassigned only by create
     * and setParent.
     */
    public Object delegate;

    /**
     * Only mode 6 builds an ErrorCorrector over the default field; any other mode leaves delegate
     * null, so decodeBytes would fail.
     */
    public ProtoWriterAdapter(int mode) {
        if (mode != 6) {
            return;
        }
        delegate = new ErrorCorrector(GaloisField.DEFAULT_FIELD, 6);
    }

    public ProtoWriterAdapter(Object delegate) {
        this.delegate = delegate;
    }

    public static ProtoWriterAdapter forParameterLookup(ParameterLookup lookup) {
        return new ProtoWriterAdapter(lookup);
    }

    @Override
    public final Object apply(Object value) {
        // The zipper receives the single value wrapped in a one-element array; its result is
        // passed to requireNonNull with the given message before being returned.
        Object result = ((ActionPayload) this.delegate).zipper.apply(new Object[]{value});
        ObjectChecks.requireNonNull(result, "The zipper returned a null value");
        return result;
    }

    /**
     * Needs a DisplayModule delegate (set by setParent or the Object constructor); a null one
     * raises IllegalStateException naming the module class.
     */
    public final android.support.v4.media.n_2 buildSession() {
        DisplayModule module = (DisplayModule) this.delegate;
        if (module != null) {
            // Each DisplayModuleProvider is built with a distinct index from 0 to 5, plus one
            // ModuleProvider with index 2. The same instances go both into the session fields and
            // into the factory, so both share them.
            ModuleProvider indexedProvider = new ModuleProvider(module, 2);
            DisplayModuleProvider provider2 = new DisplayModuleProvider(module, 2);
            DisplayModuleProvider provider1 = new DisplayModuleProvider(module, 1);
            DisplayModuleProvider provider5 = new DisplayModuleProvider(module, 5);
            DisplayModuleProvider provider3 = new DisplayModuleProvider(module, 3);
            DisplayModuleProvider provider0 = new DisplayModuleProvider(module, 0);
            DisplayModuleProvider provider4 = new DisplayModuleProvider(module, 4);
            android.support.v4.media.n_2 session = new android.support.v4.media.n_2();
            session.a_2 = indexedProvider;
            session.b = provider2;
            session.c = provider1;
            session.d = provider5;
            session.e = provider3;
            session.f = provider0;
            session.g = provider4;
            ValueProvider factory = new DisplayComponentFactory(indexedProvider, provider2, provider1, provider5, provider3, provider0, provider4);
            Object unset = CachingProvider.UNSET;
            // Wrap the factory so its value is created only once
            if (!(factory instanceof CachingProvider)) {
                // A new CachingProvider starts with instance set to UNSET.
                CachingProvider cached = new CachingProvider();
                cached.instance = unset;
                cached.delegate = factory;
                factory = cached;
            }
            session.h = factory;
            return session;
        }
        throw new IllegalStateException(DisplayModule.class.getCanonicalName() + " must be set");
    }

    public ProtoWriterAdapter() {
    }

    /**
     * Returns the adapter already stored in output.c, so there is at most one adapter per output,
     * created on first use. The link goes both ways: the adapter writes to output, and output.c
     * points back to the adapter, which writeGroup hands to the schema.
     */
    public static ProtoWriterAdapter create(p_2 output) {
        ProtoWriterAdapter existing = output.c;
        if (existing != null) {
            return existing;
        }
        ProtoWriterAdapter adapter = new ProtoWriterAdapter();
        Charset charset = i0_2.a;
        adapter.delegate = output;
        output.c = adapter;
        return adapter;
    }

    /**
     * Inclusive on both ends; when first > last nothing is set. For 'a' to 'c', bits 97, 98 and 99
     * are set. A range that reaches past 127 throws at the first such char, leaving earlier bits
     * set.
     */
    public final void addRange(char first, char last) {
        while (first <= last) {
            setAsciiBit(first);
            first = (char) (first + 1);
        }
    }

    public final WrappedResource createAdapter() {
        return new WrappedResource(this, 0);
    }

    @Override
    public final Object fail() {
        // Always throws; the delegate must be the message String.
        throw new ErrorException((String) this.delegate);
    }

    /**
     * Pulls total = dataCount + ecCount bytes from offset, corrects them in place and copies
     * corrected data bytes back. Mode 1 takes even positions and mode 2 odd ones, each halving the
     * codeword and EC counts. Example: dataCount 4, ecCount 6, mode 1 reads positions 0,2,4,6,8
     * into 5 codewords and passes 3 EC codewords. It then writes back only positions 0 and 2,
     * since i stays below 4. A CorrectionException becomes a ChecksumError and leaves bytes
     * untouched.
     */
    public final void decodeBytes(byte[] bytes, int offset, int dataCount, int ecCount, int mode) throws ChecksumError {
        int total = dataCount + ecCount;
        // Mode 0 uses every byte, otherwise only the even or odd positions
        int divisor = mode == 0 ? 1 : 2;
        int[] codewords = new int[total / divisor];
        for (int i = 0; i < total; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewords[i / divisor] = bytes[i + offset] & 255;
            }
        }
        try {
            ((ErrorCorrector) this.delegate).decode(codewords, ecCount / divisor);
            for (int i = 0; i < dataCount; i++) {
                if (mode == 0 || i % 2 == mode - 1) {
                    bytes[i + offset] = (byte) codewords[i / divisor];
                }
            }
        } catch (CorrectionException e) {
            throw ChecksumError.instance();
        }
    }

    @Override
    public final void dispatchBundle(int code, Bundle bundle) {
        // Only code 2 is handled; every other code is ignored. The delegate must be an
        // EventsHandler, and it receives the "events" string from the bundle.
        if (code == 2) {
            ((EventsHandler) this.delegate).handleEvents(bundle.getString("events"));
        }
    }

    /**
     * Chars above 127 are rejected before touching the BitSet, so only bits 0 to 127 are ever set
     * this way.
     */
    public final void setAsciiBit(char c) {
        if (c > 127) {
            throw new IllegalArgumentException("Can only match ASCII characters");
        }
        ((BitSet) this.delegate).set(c);
    }

    public final void setParent(DisplayModule module) {
        this.delegate = module;
    }

    public ProtoWriterAdapter(DataStoreError dataStoreError) {
        this.delegate = dataStoreError;
    }

    /**
     * Maps the scheme type's ordinal: 0 gives 443, 1 gives 80, and any other ordinal throws
     * AssertionError with the scheme's description.
     */
    @Override
    public final int getPort() {
        int schemeType = ((DataStoreError) this.delegate).schemeType;
        int ordinal = ContentDetail.ordinal(schemeType);
        if (ordinal != 0) {
            if (ordinal == 1) {
                return 80;
            }
            throw new AssertionError(Strings.describe(schemeType).concat(" not handled"));
        }
        return 443;
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((p_2) this.delegate).Z(fieldNumber, value);
    }

    /**
     * Packed form: the field number goes out with wire type 2, then the byte length, then the bare
     * values. Each Boolean is one byte, so [true, false, true] gives length 3 followed by 1, 0, 1.
     * Unpacked form emits one tagged field per element. An empty packed list still emits the tag
     * and a zero length.
     */
    public final void writeBoolList(int fieldNumber, List list, boolean packed) throws IOException {
        int index = 0;
        if (packed) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            int size = 0;
            for (int j = 0; j < list.size(); j++) {
                ((Boolean) list.get(j)).getClass();
                Logger logger = p_2.d;
                size++;
            }
            ((p_2) this.delegate).q0(size);
            while (index < list.size()) {
                ((p_2) this.delegate).Y(((Boolean) list.get(index)).booleanValue() ? (byte) 1 : (byte) 0);
                index++;
            }
            return;
        }
        while (index < list.size()) {
            p_2 output = (p_2) this.delegate;
            Boolean bool = (Boolean) list.get(index);
            output.Z(fieldNumber, bool);
            index++;
        }
    }

    public final void writeBytes(int fieldNumber, i_2 bytes) throws IOException {
        p_2 output = (p_2) this.delegate;
        output.b0(fieldNumber, bytes);
    }

    public final void writeBytesList(int fieldNumber, List list) throws IOException {
        for (int index = 0; index < list.size(); index++) {
            ((p_2) this.delegate).b0(fieldNumber, (i_2) list.get(index));
        }
    }

    /**
     * Raw bits keep the exact IEEE pattern, including NaN payloads, so the 8 written bytes
     * round-trip exactly.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        ((p_2) this.delegate).f0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Doubles are fixed width, so the packed length is 8 per element; three values give 24.
     */
    public final void writeDoubleList(int fieldNumber, List list, boolean packed) throws IOException {
        int index = 0;
        if (packed) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            int size = 0;
            for (int j = 0; j < list.size(); j++) {
                ((Double) list.get(j)).getClass();
                Logger logger = p_2.d;
                size += 8;
            }
            ((p_2) this.delegate).q0(size);
            while (index < list.size()) {
                ((p_2) this.delegate).g0(Double.doubleToRawLongBits(((Double) list.get(index)).doubleValue()));
                index++;
            }
            return;
        }
        while (index < list.size()) {
            ((p_2) this.delegate).f0(fieldNumber, Double.doubleToRawLongBits(((Double) list.get(index)).doubleValue()));
            index++;
        }
    }

    /**
     * Wire type 4 closes a group opened with type 3 under the same field number.
     */
    public final void writeEndGroup(int fieldNumber) throws IOException {
        ((p_2) this.delegate).o0(fieldNumber, 4);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).i0(fieldNumber, value);
    }

    /**
     * Same layout as writeInt32List. Enum values are varint-sized per element, so the length
     * prefix is the sum of p_2.E over the values rather than a fixed multiple.
     */
    public final void writeEnumList(int fieldNumber, List list, boolean packed) throws IOException {
        int index = 0;
        if (packed) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            int size = 0;
            for (int j = 0; j < list.size(); j++) {
                size += p_2.E(((Integer) list.get(j)).intValue());
            }
            ((p_2) this.delegate).q0(size);
            while (index < list.size()) {
                ((p_2) this.delegate).j0(((Integer) list.get(index)).intValue());
                index++;
            }
            return;
        }
        while (index < list.size()) {
            ((p_2) this.delegate).i0(fieldNumber, ((Integer) list.get(index)).intValue());
            index++;
        }
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).d0(fieldNumber, value);
    }

    /**
     * Each fixed32 packs as exactly 4 bytes, so the length is 4 × size; five elements give 20.
     */
    public final void writeFixed32List(int fieldNumber, List list, boolean packed) throws IOException {
        if (!packed) {
            for (int index = 0; index < list.size(); index++) {
                p_2 output = (p_2) this.delegate;
                int value = ((Integer) list.get(index)).intValue();
                output.d0(fieldNumber, value);
            }
            return;
        }
        ((p_2) this.delegate).o0(fieldNumber, 2);
        int size = 0;
        for (int j = 0; j < list.size(); j++) {
            ((Integer) list.get(j)).getClass();
            Logger logger = p_2.d;
            size += 4;
        }
        ((p_2) this.delegate).q0(size);
        for (int k = 0; k < list.size(); k++) {
            p_2 output = (p_2) this.delegate;
            int value = ((Integer) list.get(k)).intValue();
            output.e0(value);
        }
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((p_2) this.delegate).f0(fieldNumber, value);
    }

    /**
     * Fixed64 elements count 8 bytes each in the packed length.
     */
    public final void writeFixed64List(int fieldNumber, List list, boolean packed) throws IOException {
        if (!packed) {
            for (int index = 0; index < list.size(); index++) {
                ((p_2) this.delegate).f0(fieldNumber, ((Long) list.get(index)).longValue());
            }
            return;
        }
        ((p_2) this.delegate).o0(fieldNumber, 2);
        int size = 0;
        for (int j = 0; j < list.size(); j++) {
            ((Long) list.get(j)).getClass();
            Logger logger = p_2.d;
            size += 8;
        }
        ((p_2) this.delegate).q0(size);
        for (int k = 0; k < list.size(); k++) {
            ((p_2) this.delegate).g0(((Long) list.get(k)).longValue());
        }
    }

    /**
     * Floats go out as their raw 32-bit pattern through the same call as fixed32, so they always
     * take 4 bytes.
     */
    public final void writeFloat(int fieldNumber, float value) throws IOException {
        ((p_2) this.delegate).d0(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * The packed length is 4 bytes per float.
     */
    public final void writeFloatList(int fieldNumber, List list, boolean packed) throws IOException {
        int index = 0;
        if (packed) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            int size = 0;
            for (int j = 0; j < list.size(); j++) {
                ((Float) list.get(j)).getClass();
                Logger logger = p_2.d;
                size += 4;
            }
            ((p_2) this.delegate).q0(size);
            while (index < list.size()) {
                ((p_2) this.delegate).e0(Float.floatToRawIntBits(((Float) list.get(index)).floatValue()));
                index++;
            }
            return;
        }
        while (index < list.size()) {
            p_2 output = (p_2) this.delegate;
            float floatValue = ((Float) list.get(index)).floatValue();
            output.getClass();
            output.d0(fieldNumber, Float.floatToRawIntBits(floatValue));
            index++;
        }
    }

    /**
     * The group is bracketed by a start tag (wire type 3) and an end tag (wire type 4) with the
     * same field number. In between, the schema writes the message through output.c, the adapter
     * that create linked to this output, so nested fields reuse this writer.
     */
    public final void writeGroup(int fieldNumber, l1_2 schema, Object value) throws IOException {
        p_2 output = (p_2) this.delegate;
        com.google.protobuf.a message = (com.google.protobuf.a) value;
        output.o0(fieldNumber, 3);
        schema.h(message, output.c);
        output.o0(fieldNumber, 4);
    }

    /**
     * Each element becomes its own bracketed group under the same field number.
     */
    public final void writeGroupList(int fieldNumber, List list, l1_2 schema) throws IOException {
        for (int index = 0; index < list.size(); index++) {
            writeGroup(fieldNumber, schema, list.get(index));
        }
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).i0(fieldNumber, value);
    }

    /**
     * The length prefix must equal the bytes the element loop later writes; it is the sum of p_2.E
     * over the values, because varint sizes vary per element.
     */
    public final void writeInt32List(int fieldNumber, List list, boolean packed) throws IOException {
        int index = 0;
        if (packed) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            int size = 0;
            for (int j = 0; j < list.size(); j++) {
                size += p_2.E(((Integer) list.get(j)).intValue());
            }
            ((p_2) this.delegate).q0(size);
            while (index < list.size()) {
                ((p_2) this.delegate).j0(((Integer) list.get(index)).intValue());
                index++;
            }
            return;
        }
        while (index < list.size()) {
            ((p_2) this.delegate).i0(fieldNumber, ((Integer) list.get(index)).intValue());
            index++;
        }
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((p_2) this.delegate).r0(fieldNumber, value);
    }

    /**
     * Int64 and UInt64 lists share this logic: the length prefix is the sum of p_2.U over the
     * values, then each value is written without a tag.
     */
    public final void writeInt64List(int fieldNumber, List list, boolean packed) throws IOException {
        int index = 0;
        if (packed) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            int size = 0;
            for (int j = 0; j < list.size(); j++) {
                size += p_2.U(((Long) list.get(j)).longValue());
            }
            ((p_2) this.delegate).q0(size);
            while (index < list.size()) {
                ((p_2) this.delegate).s0(((Long) list.get(index)).longValue());
                index++;
            }
            return;
        }
        while (index < list.size()) {
            ((p_2) this.delegate).r0(fieldNumber, ((Long) list.get(index)).longValue());
            index++;
        }
    }

    /**
     * Each map entry becomes its own length-delimited field under fieldNumber: wire type 2, then
     * the size v0_2.a gives for that key and value, then v0_2.c writes the entry. An empty map
     * writes nothing.
     */
    public final void writeMap(int fieldNumber, SettingNetworkConfig metadata, Map map) throws IOException {
        ((p_2) this.delegate).getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            ((p_2) this.delegate).q0(v0_2.a(metadata, entry.getKey(), entry.getValue()));
            v0_2.c((p_2) this.delegate, metadata, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Each message gets a tag and is written with its own schema; writeMessageList repeats this
     * per element instead of packing.
     */
    public final void writeMessage(int fieldNumber, l1_2 schema, Object value) throws IOException {
        ((p_2) this.delegate).k0(fieldNumber, (com.google.protobuf.a) value, schema);
    }

    public final void writeMessageList(int fieldNumber, List list, l1_2 schema) throws IOException {
        for (int index = 0; index < list.size(); index++) {
            writeMessage(fieldNumber, schema, list.get(index));
        }
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).d0(fieldNumber, value);
    }

    /**
     * Signed fixed32 has the same 4-byte layout as fixed32, so the sign is carried in the bit
     * pattern unchanged.
     */
    public final void writeSFixed32List(int fieldNumber, List list, boolean packed) throws IOException {
        if (!packed) {
            for (int index = 0; index < list.size(); index++) {
                p_2 output = (p_2) this.delegate;
                int value = ((Integer) list.get(index)).intValue();
                output.d0(fieldNumber, value);
            }
            return;
        }
        ((p_2) this.delegate).o0(fieldNumber, 2);
        int size = 0;
        for (int j = 0; j < list.size(); j++) {
            ((Integer) list.get(j)).getClass();
            Logger logger = p_2.d;
            size += 4;
        }
        ((p_2) this.delegate).q0(size);
        for (int k = 0; k < list.size(); k++) {
            p_2 output = (p_2) this.delegate;
            int value = ((Integer) list.get(k)).intValue();
            output.e0(value);
        }
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((p_2) this.delegate).f0(fieldNumber, value);
    }

    /**
     * Signed fixed64 matches fixed64: 8 bytes each, both in the packed length and on output.
     */
    public final void writeSFixed64List(int fieldNumber, List list, boolean packed) throws IOException {
        if (!packed) {
            for (int index = 0; index < list.size(); index++) {
                ((p_2) this.delegate).f0(fieldNumber, ((Long) list.get(index)).longValue());
            }
            return;
        }
        ((p_2) this.delegate).o0(fieldNumber, 2);
        int size = 0;
        for (int j = 0; j < list.size(); j++) {
            ((Long) list.get(j)).getClass();
            Logger logger = p_2.d;
            size += 8;
        }
        ((p_2) this.delegate).q0(size);
        for (int k = 0; k < list.size(); k++) {
            ((p_2) this.delegate).g0(((Long) list.get(k)).longValue());
        }
    }

    /**
     * Zigzag mapping keeps small negative numbers short as varints: 0→0, -1→1, 1→2, -2→3. The
     * arithmetic shift spreads the sign bit across all 32 bits before the XOR.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).p0(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * The packed length sums p_2.S over the zigzagged values, so it matches the varints written
     * afterwards. Example: [-1, 1] zigzags to 1 and 2.
     */
    public final void writeSInt32List(int fieldNumber, List list, boolean packed) throws IOException {
        int index = 0;
        if (packed) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            int size = 0;
            for (int j = 0; j < list.size(); j++) {
                int value = ((Integer) list.get(j)).intValue();
                size += p_2.S((value >> 31) ^ (value << 1));
            }
            ((p_2) this.delegate).q0(size);
            while (index < list.size()) {
                p_2 output = (p_2) this.delegate;
                int value = ((Integer) list.get(index)).intValue();
                output.q0((value >> 31) ^ (value << 1));
                index++;
            }
            return;
        }
        while (index < list.size()) {
            p_2 output = (p_2) this.delegate;
            int value = ((Integer) list.get(index)).intValue();
            output.p0(fieldNumber, (value >> 31) ^ (value << 1));
            index++;
        }
    }

    /**
     * The 64-bit zigzag uses a 63-bit shift, so -1L becomes 1L and Long.MIN_VALUE becomes -1L (all
     * bits set).
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        p_2 output = (p_2) this.delegate;
        output.r0(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * Sizing and writing both apply the same zigzag, so the length prefix matches the bytes
     * written after it.
     */
    public final void writeSInt64List(int fieldNumber, List list, boolean packed) throws IOException {
        int index = 0;
        if (packed) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            int size = 0;
            for (int j = 0; j < list.size(); j++) {
                long value = ((Long) list.get(j)).longValue();
                size += p_2.U((value >> 63) ^ (value << 1));
            }
            ((p_2) this.delegate).q0(size);
            while (index < list.size()) {
                p_2 output = (p_2) this.delegate;
                long value = ((Long) list.get(index)).longValue();
                output.s0((value >> 63) ^ (value << 1));
                index++;
            }
            return;
        }
        while (index < list.size()) {
            p_2 output = (p_2) this.delegate;
            long value = ((Long) list.get(index)).longValue();
            output.r0(fieldNumber, (value >> 63) ^ (value << 1));
            index++;
        }
    }

    /**
     * Pairs with writeEndGroup; the group's fields have to be written between the two calls.
     */
    public final void writeStartGroup(int fieldNumber) throws IOException {
        ((p_2) this.delegate).o0(fieldNumber, 3);
    }

    public final void writeString(int fieldNumber, String value) throws IOException {
        ((p_2) this.delegate).m0(fieldNumber, value);
    }

    /**
     * When the list is an n0_2, elements are read through e instead of get. String elements go out
     * as strings; all others are cast to i_2 and written with b0, as in writeBytes. Other lists
     * are assumed to hold only Strings.
     */
    public final void writeStringList(int fieldNumber, List list) throws IOException {
        if (list instanceof n0_2) {
            n0_2 lazyList = (n0_2) list;
            for (int index = 0; index < list.size(); index++) {
                Object raw = lazyList.e(index);
                if (raw instanceof String) {
                    ((p_2) this.delegate).m0(fieldNumber, (String) raw);
                } else {
                    ((p_2) this.delegate).b0(fieldNumber, (i_2) raw);
                }
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            ((p_2) this.delegate).m0(fieldNumber, (String) list.get(index));
        }
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).p0(fieldNumber, value);
    }

    /**
     * UInt32 values are written unsigned as given, so the length prefix sums p_2.S over the raw
     * ints with no zigzag.
     */
    public final void writeUInt32List(int fieldNumber, List list, boolean packed) throws IOException {
        int index = 0;
        if (packed) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            int size = 0;
            for (int j = 0; j < list.size(); j++) {
                size += p_2.S(((Integer) list.get(j)).intValue());
            }
            ((p_2) this.delegate).q0(size);
            while (index < list.size()) {
                ((p_2) this.delegate).q0(((Integer) list.get(index)).intValue());
                index++;
            }
            return;
        }
        while (index < list.size()) {
            ((p_2) this.delegate).p0(fieldNumber, ((Integer) list.get(index)).intValue());
            index++;
        }
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((p_2) this.delegate).r0(fieldNumber, value);
    }

    /**
     * The packed length sums p_2.U over the values, matching the untagged values written
     * afterwards.
     */
    public final void writeUInt64List(int fieldNumber, List list, boolean packed) throws IOException {
        int index = 0;
        if (packed) {
            ((p_2) this.delegate).o0(fieldNumber, 2);
            int size = 0;
            for (int j = 0; j < list.size(); j++) {
                size += p_2.U(((Long) list.get(j)).longValue());
            }
            ((p_2) this.delegate).q0(size);
            while (index < list.size()) {
                ((p_2) this.delegate).s0(((Long) list.get(index)).longValue());
                index++;
            }
            return;
        }
        while (index < list.size()) {
            ((p_2) this.delegate).r0(fieldNumber, ((Long) list.get(index)).longValue());
            index++;
        }
    }

    /**
     * Builds one assignment per entry of rolloutMetadata, each carrying the snapshot's
     * templateVersion. Any JSONException, such as a missing rolloutId or variantId, aborts the
     * whole parse as a ConfigException; no partial snapshot is returned. An empty array yields an
     * empty RolloutSnapshot.
     */
    public final RolloutSnapshot parseRollouts(ConfigSnapshot snapshot) throws ConfigException {
        JSONArray rollouts = snapshot.rolloutMetadata;
        long templateVersion = snapshot.templateVersion;
        HashSet assignments = new HashSet();
        for (int i = 0; i < rollouts.length(); i++) {
            try {
                JSONObject rollout = rollouts.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray affectedKeys = rollout.getJSONArray("affectedParameterKeys");
                if (affectedKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in %s. rolloutId: %s, affectedParameterKeys: %s", "RolloutsState", rolloutId, affectedKeys));
                }
                // Only the first affected key is used; an empty key array falls back to "", which
                // is still looked up through the ParameterLookup delegate.
                String parameterKey = affectedKeys.optString(0, "");
                String parameterValue = ((ParameterLookup) this.delegate).getValue(parameterKey);
                int marker = RolloutAssignment.initMarker;
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = templateVersion;
                // Sets bit 1 of setFlags right after templateVersion is assigned.
                builder.setFlags |= 1;
                assignments.add(builder.build());
            } catch (JSONException e) {
                throw new ConfigException("Exception parsing rollouts metadata to create RolloutsState.", (Throwable) e);
            }
        }
        return new RolloutSnapshot(assignments);
    }

    /**
     * Runs when the 20000 auto-dismiss countdown from ImageLoadTarget fires, so the delegate must
     * be that target. applyMode(AUTO) is called only while the display still has both a current
     * message and a back callback; onLoadFailed clears both. Dismiss runs in every case.
     */
    @Override
    public final void startLoading() {
        ImageLoadTarget imageLoadTarget = (ImageLoadTarget) this.delegate;
        if (imageLoadTarget.display.currentMessage != null && imageLoadTarget.display.backCallback != null) {
            BackCallback backCallback = imageLoadTarget.display.backCallback;
            ((ModeHandler) backCallback).applyMode(SettingNotificationConfig.AUTO);
        }
        CatalogSearchHeaderPreviewLambda.dismiss(imageLoadTarget.display, imageLoadTarget.activity);
    }
}
