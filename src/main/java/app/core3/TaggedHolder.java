/*
 * Packs many small unrelated roles into one class: a tag in kind and two untyped slots, primary
 * and secondary. Each constructor fixes kind and fills the slots, and each method casts the slots
 * to the types its own role needs, so calling a method on an instance built for another role fails
 * with ClassCastException. The roles include polynomial arithmetic over a GenericField (kind 20)
 * or a ModulusField (kind 21), per-key lock release, table parsing for a transport-stream reader,
 * emoji wiring for an EditText, preference database access, backend factory lookup, and small
 * builders. The polynomial methods rely on coefficients stored highest degree first, with leading
 * zeros stripped by the constructors.
 */
package app.core3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation.Bounds;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import io.ConfigSource;
import io.ConfigWrapper;

import media.HandlerCallback;
import media.Target;

import dispatch.DispatchRunnable;

import constant.ConstantSource;
import constant.Constant;
import constant.MethodRefConstant;
import constant.TypeConstant;
import constant.NumericConstant;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import insets.BoundsFactory;

import graphics.BoundValue;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import lifecycle.Cancellable;

import jobs.CancelableTask;

import db.Database;
import db.PreferenceDao;
import db.RoomStatement;

import query.QueryFactory;

import sql.DbUtil;

import emoji.EmojiDelegate;

import widget.EditTextDelegate;
import widget.EditorHolder;

import res.Styleable;

import pool.ArrayHolder;
import pool.Dispatch;

import locks.LockPool;

import sync.LockEntry;

import collection.Cache;
import collection.LongMap;

import parser.ParserContext;
import parser.SegmentParser;

import v4.BitReader;
import v4.ByteSource;
import v4.TrackHeader;

import ts.PesReader;
import ts.PesSection;
import ts.SectionListener;
import ts.SectionPayload;
import ts.TsPayloadReader;

import dex.ClassWriter;
import dex.IntConstantTable;
import dex.Operand;
import dex.TypeConstantTable;

import core.Checks;
import app.pellavia.util.Listener;
import app.pellavia.util.ResultCallback;

import holders.CallbackHolder;

import modulus.ModulusField;

import galois.GenericField;

import cache.CacheKey;
import cache.ErrorHolder;

import image.BitmapDeliverer;

import bitmap.BitmapCallback;

import factory.Completer;

import app.json.ErrorException;

import files.FileContents;

import text.TextModel;

import app.util2.TaskSource;

public final class TaggedHolder implements SectionListener, Cancellable, BitmapDeliverer, Dispatch, SuccessContinuation, Completer, ResultCallback {
    // selects which of the merged roles this instance plays
    public final int kind;
    /**
     * Role-dependent first slot, for example the field of a polynomial, the EditText, the Handler,
     * the database or the Context; its type is fixed only by the constructor that set kind.
     */
    public Object primary;
    /**
     * Role-dependent second slot, for example polynomial coefficients, the EditorHolder, the
     * PreferenceDao or the lazily built backend map.
     */
    public Object secondary;

    /**
     * Only kinds 12, 16 and 18 are tested: 12 gets an AtomicReference and a Cache, 16 and 18 leave
     * both slots null, and every other kind gets the HashMap and LockPool that releaseLock works
     * on.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 12) {
            if (kind != 16) {
                if (kind == 18) {
                    return;
                }
                this.primary = new HashMap();
                this.secondary = new LockPool(21);
                return;
            }
            return;
        }
        this.primary = new AtomicReference();
        this.secondary = new Cache();
    }

    /**
     * Slots are taken in order here, primary then secondary, which is the reverse of the (Object,
     * Object, int) constructor below.
     */
    public TaggedHolder(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * secondary starts null so that getBackendFactory builds its name map on the first lookup and
     * reuses it afterwards.
     */
    public TaggedHolder(Context context) {
        this.kind = 13;
        this.secondary = null;
        this.primary = context;
    }

    public TaggedHolder(Handler handler, HandlerCallback handlerCallback) {
        this.kind = 3;
        this.primary = handler;
        this.secondary = handlerCallback;
    }

    /**
     * Converts the platform bounds into BoundValue objects; toBounds turns them back.
     */
    public TaggedHolder(Bounds bounds) {
        this.kind = 2;
        this.primary = BoundValue.fromPlatform(bounds.getLowerBound());
        this.secondary = BoundValue.fromPlatform(bounds.getUpperBound());
    }

    /**
     * The slot and the EditorHolder fields are set before the null check, yet a null editText
     * still throws before construction completes.
     */
    public TaggedHolder(EditText editText) {
        this.kind = 1;
        this.primary = editText;
        EditorHolder editorHolder = new EditorHolder();
        editorHolder.maxCount = Integer.MAX_VALUE;
        editorHolder.mode = 0;
        if (editText != null) {
            editorHolder.delegate = new EditTextDelegate(editText);
            this.secondary = editorHolder;
            return;
        }
        throw new NullPointerException("editText cannot be null");
    }

    /**
     * The insert adapter gets this holder and the database, so its statements run against the same
     * database as primary.
     */
    public TaggedHolder(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new EntityInsertAdapter(this, workDatabase, 1);
    }

    /**
     * The argument order is reversed compared with the three-argument constructor above: the first
     * object goes to secondary and the second to primary.
     */
    public TaggedHolder(Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Normalizes the coefficients so that index 0 holds the highest nonzero coefficient, which
     * isZero depends on. For example {0, 0, 3, 5} scans to i = 2 and copies two entries, giving
     * {3, 5}; {0, 0, 0} becomes {0}; an array whose first entry is nonzero, or that has one entry,
     * is stored as given. An empty array throws.
     */
    public TaggedHolder(ModulusField modulusField, int[] iArr) {
        this.kind = 21;
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        this.primary = modulusField;
        int length = iArr.length;
        if (length <= 1 || iArr[0] != 0) {
            this.secondary = iArr;
            return;
        }
        int i = 1;
        while (i < length && iArr[i] == 0) {
            i++;
        }
        if (i == length) {
            this.secondary = new int[]{0};
            return;
        }
        int i2 = length - i;
        this.secondary = new int[i2];
        System.arraycopy(iArr, i, this.secondary, 0, i2);
    }

    /**
     * Starts with an empty LongMap, so getOrAssignId hands out ids from the parser's counter as
     * new keys appear.
     */
    public TaggedHolder(SegmentParser segmentParser) {
        this.kind = 6;
        this.secondary = segmentParser;
        this.primary = new LongMap();
    }

    /**
     * The four-byte buffer is reused by parsePsi for every four-byte entry it reads.
     */
    public TaggedHolder(TsPayloadReader tsPayloadReader) {
        this.kind = 5;
        this.secondary = tsPayloadReader;
        this.primary = new BitReader(new byte[4], 0, null);
    }

    /**
     * Same leading-zero stripping as the ModulusField constructor, so {0, 7} becomes {7} and an
     * all-zero array becomes {0}.
     */
    public TaggedHolder(GenericField genericField, int[] iArr) {
        this.kind = 20;
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        this.primary = genericField;
        int length = iArr.length;
        if (length <= 1 || iArr[0] != 0) {
            this.secondary = iArr;
            return;
        }
        int i = 1;
        while (i < length && iArr[i] == 0) {
            i++;
        }
        if (i == length) {
            this.secondary = new int[]{0};
            return;
        }
        int i2 = length - i;
        this.secondary = new int[i2];
        System.arraycopy(iArr, i, this.secondary, 0, i2);
    }

    public static TaggedHolder fromBounds(Bounds bounds) {
        return new TaggedHolder(bounds);
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * True for every listener that is not a NumberKeyListener, including null, which is the same
     * test filterKeyListener uses to decide on wrapping.
     */
    public static boolean isNotNumeric(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener);
    }

    /**
     * Reads boolean attribute 14 of the EDIT_TEXT styleable and defaults to enabled when it is
     * absent. The TypedArray is recycled in finally before setEnabled runs, so a failing read does
     * not leak it.
     */
    public final void applyEditTextAttributes(AttributeSet attributeSet, int i) {
        boolean z;
        TypedArray obtainStyledAttributes = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, Styleable.EDIT_TEXT, i, 0);
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            } else {
                z = true;
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        setEnabled(z);
    }

    /**
     * Multiplies every coefficient by the scalar i using the field's multiply. 0 returns the
     * field's shared zero polynomial and 1 returns this without copying; any other value goes
     * through the constructor, so leading zeros in the product are stripped.
     */
    public final TaggedHolder scaleByPower(int i) {
        if (i == 0) {
            return ((GenericField) this.primary).zero;
        }
        if (i == 1) {
            return this;
        }
        int length = ((int[]) this.secondary).length;
        int[] iArr = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr[i2] = ((GenericField) this.primary).multiply(((int[]) this.secondary)[i2], i);
        }
        return new TaggedHolder((GenericField) this.primary, iArr);
    }

    /**
     * Same scalar multiplication as scaleByPower, but for a ModulusField polynomial.
     */
    public final TaggedHolder scaleByPowerMod(int i) {
        if (i == 0) {
            return ((ModulusField) this.primary).zero;
        }
        if (i == 1) {
            return this;
        }
        int length = ((int[]) this.secondary).length;
        int[] iArr = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr[i2] = ((ModulusField) this.primary).multiply(((int[]) this.secondary)[i2], i);
        }
        return new TaggedHolder((ModulusField) this.primary, iArr);
    }

    /**
     * Long multiplication of coefficient arrays: the product of entries i and i3 is added into
     * slot i + i3 and reduced mod 929, giving length len1 + len2 - 1. If multiply returns the
     * plain product for small values, {2, 1} times {1, 3} gives slot 0 = 2, slot 1 = 6 + 1 = 7,
     * slot 2 = 3, that is {2, 7, 3}. A zero operand returns the field's zero, and both operands
     * must share one field.
     */
    public final TaggedHolder multiplyPoly(TaggedHolder taggedHolder) {
        if (((ModulusField) this.primary).equals((ModulusField) taggedHolder.primary)) {
            if (isZero() || taggedHolder.isZero()) {
                return ((ModulusField) this.primary).zero;
            }
            int[] iArr = (int[]) this.secondary;
            int length = iArr.length;
            int[] iArr2 = (int[]) taggedHolder.secondary;
            int length2 = iArr2.length;
            int[] iArr3 = new int[length + length2 - 1];
            for (int i = 0; i < length; i++) {
                int i2 = iArr[i];
                for (int i3 = 0; i3 < length2; i3++) {
                    int i4 = i + i3;
                    int product = ((ModulusField) this.primary).multiply(i2, iArr2[i3]);
                    iArr3[i4] = (product + iArr3[i4]) % 929;
                }
            }
            return new TaggedHolder((ModulusField) this.primary, iArr3);
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    /**
     * Maps each coefficient c to (929 - c) % 929, so 5 becomes 924 and 0 stays 0 instead of
     * becoming 929.
     */
    public final TaggedHolder negate() {
        int length = ((int[]) this.secondary).length;
        int[] iArr = new int[length];
        for (int i = 0; i < length; i++) {
            int i2 = ((int[]) this.secondary)[i];
            iArr[i] = (929 - i2) % 929;
        }
        return new TaggedHolder((ModulusField) this.primary, iArr);
    }

    /**
     * A null connection gives null and is not wrapped; otherwise the emoji delegate wraps the
     * given connection.
     */
    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EditorHolder editorHolder = (EditorHolder) this.secondary;
        if (inputConnection == null) {
            return null;
        }
        return ((EmojiDelegate) editorHolder.delegate).wrapInputConnection(inputConnection, editorInfo);
    }

    /**
     * Locks on the cache object itself, so writers of this cache that synchronize on it are
     * serialized with this put.
     */
    public final void putCache(Class cls, Class cls2, Class cls3, List list) {
        synchronized (((Cache) this.secondary)) {
            ((Cache) this.secondary).put(new CacheKey(cls, cls2, cls3), list);
        }
    }

    /**
     * Lowers the entry's count of interested threads under this object's lock. When the count
     * reaches zero, the entry is removed from the map and offered back to the pool. The unlock
     * happens after the synchronized block, so other callers are not held behind it. A missing key
     * fails checkNotNull, and a count already below 1 throws without changing the map.
     */
    public final void releaseLock(String str) {
        LockEntry lockEntry;
        synchronized (this) {
            LockEntry lockEntry2 = (LockEntry) ((Map) this.primary).get(str);
            Checks.checkNotNull(lockEntry2);
            lockEntry = lockEntry2;
            int i = lockEntry.interestedThreads;
            if (i >= 1) {
                if ((lockEntry.interestedThreads = i - 1) == 0) {
                    LockEntry lockEntry3 = (LockEntry) ((Map) this.primary).remove(str);
                    // The removed entry must be the one just decremented; anything else means the
                    // map was changed for this key while the entry was in use.
                    if (lockEntry3.equals(lockEntry)) {
                        ((LockPool) this.secondary).offer(lockEntry3);
                    } else {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + lockEntry3 + ", safeKey: " + str);
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + lockEntry.interestedThreads);
            }
        }
        lockEntry.lock.unlock();
    }

    /**
     * Both setters reject null at once, which buildFileContents otherwise reports as a missing
     * property.
     */
    public final void setContents(byte[] bArr) {
        if (bArr != null) {
            this.secondary = bArr;
            return;
        }
        throw new NullPointerException("Null contents");
    }

    public final void setEnabled(boolean z) {
        ((EmojiDelegate) ((EditorHolder) this.secondary).delegate).setEnabled(z);
    }

    public final void setFilename(String str) {
        if (str != null) {
            this.primary = str;
            return;
        }
        throw new NullPointerException("Null filename");
    }

    /**
     * Computed as this plus the negation of the argument, so the mod 929 handling of add and
     * negate applies; subtracting zero returns this unchanged.
     */
    public final TaggedHolder subtract(TaggedHolder taggedHolder) {
        if (((ModulusField) this.primary).equals((ModulusField) taggedHolder.primary)) {
            return taggedHolder.isZero() ? this : add(taggedHolder.negate());
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    /**
     * BoundsFactory.prepare runs before every create call; the two stored values are converted
     * back to platform bounds.
     */
    public final Bounds toBounds() {
        BoundsFactory.prepare();
        return BoundsFactory.create(((BoundValue) this.primary).toPlatform(), ((BoundValue) this.secondary).toPlatform());
    }

    @Override
    public final void cancel() {
        ((CancelableTask) this.primary).cancel();
    }

    @Override
    public final void onSectionStart(TrackHeader trackHeader, ParserContext parserContext, SectionPayload sectionPayload) {
    }

    @Override
    public final void parsePsi(ByteSource byteSource) {
        // Returns without reading further unless the first byte is 0 and the top bit of the second
        // byte is set. After 6 more bytes are skipped, the rest is read as whole four-byte
        // entries, and a trailing group shorter than 4 bytes is ignored.
        if (byteSource.readUnsignedByte() != 0 || (byteSource.readUnsignedByte() & 128) == 0) {
            return;
        }
        byteSource.skipBytes(6);
        int count = byteSource.bytesLeft() / 4;
        for (int i = 0; i < count; i++) {
            byteSource.readBytes(((BitReader) this.primary).data, 0, 4);
            ((BitReader) this.primary).setPosition(0);
            // Each entry is a 16-bit number, 3 skipped bits and a 13-bit id. For example, bytes 00
            // 01 E1 00 give number 1, skip the bits 111, and give id 0x100 = 256.
            int i2 = ((BitReader) this.primary).readBits(16);
            ((BitReader) this.primary).skipBits(3);
            // Entries whose number is 0 register no reader; their 13 bits are skipped only so
            // every entry is consumed alike.
            if (i2 == 0) {
                ((BitReader) this.primary).skipBits(13);
            } else {
                int i3 = ((BitReader) this.primary).readBits(13);
                // A reader is created only for an id that has none, so repeated entries add no
                // duplicates and pendingCount counts only new readers.
                if (((TsPayloadReader) this.secondary).readers.get(i3) == null) {
                    TsPayloadReader tsPayloadReader = (TsPayloadReader) this.secondary;
                    tsPayloadReader.readers.put(i3, new PesReader(new PesSection(tsPayloadReader, i3)));
                    ((TsPayloadReader) this.secondary).pendingCount++;
                }
            }
        }
        TsPayloadReader tsPayloadReader2 = (TsPayloadReader) this.secondary;
        // Unless the reader is in mode 2, the reader stored under key 0 is removed once the table
        // has been read.
        if (tsPayloadReader2.mode != 2) {
            tsPayloadReader2.readers.remove(0);
        }
    }

    /**
     * The listener is always stored on the holder, but it is passed on to the wrapped callback
     * only while the holder is not yet completed.
     */
    @Override
    public final void setListener(Listener listener) {
        ((CallbackHolder) this.secondary).listener = listener;
        if (!((CallbackHolder) this.secondary).completed) {
            ((ResultCallback) this.primary).setListener(listener);
        }
    }

    /**
     * Adds coefficient by coefficient, aligned at the constant term. The longer array (the
     * argument when lengths are equal) keeps its extra high-order terms, and the overlap is summed
     * mod 929. For example {1, 2, 3} + {4, 5}: one leading term is copied, then 2 + 4 = 6 and 3 +
     * 5 = 8, giving {1, 6, 8}. Zero operands return the other polynomial itself.
     */
    public final TaggedHolder add(TaggedHolder taggedHolder) {
        if (((ModulusField) this.primary).equals((ModulusField) taggedHolder.primary)) {
            if (isZero()) {
                return taggedHolder;
            }
            if (taggedHolder.isZero()) {
                return this;
            }
            int[] iArr = (int[]) this.secondary;
            int[] iArr2 = (int[]) taggedHolder.secondary;
            if (iArr.length <= iArr2.length) {
                int[] swap = iArr;
                iArr = iArr2;
                iArr2 = swap;
            }
            int[] iArr3 = new int[iArr.length];
            int length = iArr.length - iArr2.length;
            System.arraycopy(iArr, 0, iArr3, 0, length);
            for (int i = length; i < iArr.length; i++) {
                iArr3[i] = (iArr2[i - length] + iArr[i]) % 929;
            }
            return new TaggedHolder((ModulusField) this.primary, iArr3);
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    /**
     * With no stored exception this does nothing. With one, a non-null bitmap is handed to the
     * callback's put first and the stored IOException is then thrown unchecked through
     * sneakyRethrow.
     */
    @Override
    public final void deliverBitmap(Bitmap bitmap, BitmapCallback bitmapCallback) {
        try {
            IOException iOException = ((ErrorHolder) this.secondary).exception;
            if (iOException != null) {
                if (bitmap != null) {
                    bitmapCallback.put(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Same aligned addition as add, but over a GenericField, where coefficients combine with XOR.
     * For example {1, 2, 3} and {4, 5} give {1, 2 ^ 4, 3 ^ 5} = {1, 6, 6}.
     */
    public final TaggedHolder xor(TaggedHolder taggedHolder) {
        if (((GenericField) this.primary).equals((GenericField) taggedHolder.primary)) {
            if (isZero()) {
                return taggedHolder;
            }
            if (taggedHolder.isZero()) {
                return this;
            }
            int[] iArr = (int[]) this.secondary;
            int[] iArr2 = (int[]) taggedHolder.secondary;
            if (iArr.length <= iArr2.length) {
                int[] swap = iArr;
                iArr = iArr2;
                iArr2 = swap;
            }
            int[] iArr3 = new int[iArr.length];
            int length = iArr.length - iArr2.length;
            System.arraycopy(iArr, 0, iArr3, 0, length);
            for (int i = length; i < iArr.length; i++) {
                iArr3[i] = iArr2[i - length] ^ iArr[i];
            }
            return new TaggedHolder((GenericField) this.primary, iArr3);
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    /**
     * Always throws, with primary as the message, and never returns a value.
     */
    @Override
    public final Object throwFromMessage() {
        throw new ErrorException((String) this.primary);
    }

    /**
     * The first request for a key takes the parser's next id and advances the counter; later
     * requests for the same key return the stored id. If nextId is 7, key 500 gets 7 and nextId
     * becomes 8, and asking for 500 again still returns 7.
     */
    @Override
    public final long getOrAssignId(long j) {
        Long l = (Long) ((LongMap) this.primary).get(j);
        if (l == null) {
            l = Long.valueOf(((SegmentParser) this.secondary).nextId);
            ((SegmentParser) this.secondary).nextId++;
            ((LongMap) this.primary).put(j, l);
        }
        return l.longValue();
    }

    /**
     * Under the holder's lock, size is set to the full array length.
     */
    @Override
    public final void reset() {
        ArrayHolder arrayHolder = (ArrayHolder) this.primary;
        synchronized (arrayHolder) {
            arrayHolder.size = arrayHolder.items.length;
        }
    }

    /**
     * Builds the missing-property list before failing. With both slots null the message becomes
     * "Missing required properties: filename contents"; with both set, the contents object is
     * created.
     */
    public final FileContents buildFileContents() {
        String str = " filename";
        if (((String) this.primary) != null) {
            str = "";
        }
        if (((byte[]) this.secondary) == null) {
            str = str.concat(" contents");
        }
        if (str.isEmpty()) {
            return new FileContents((String) this.primary, (byte[]) this.secondary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Only the second string must be non-empty; the first is passed through even if null or empty.
     */
    public final TextModel buildTextModel() {
        if (!TextUtils.isEmpty((String) this.secondary)) {
            return new TextModel((String) this.primary, (String) this.secondary);
        }
        throw new IllegalArgumentException("Text model must have a color");
    }

    public final ConfigWrapper wrap() {
        return new ConfigWrapper((ConfigSource) this.primary);
    }

    public final void dispatchTo(Target target) {
        // waits for any writer currently holding the target's monitor
        synchronized (target) {
        }
        // With no Handler, nothing is posted and the target is not dispatched.
        if (((Handler) this.primary) != null) {
            ((Handler) this.primary).post(new DispatchRunnable(this, target, 0));
        }
    }

    /**
     * Acts only on the release of the back key (KEYCODE_BACK with ACTION_UP). It returns TRUE
     * after calling the click listener with the view in primary, FALSE when no listener is set,
     * and null for every other event, so callers can tell "not handled here" apart from "no
     * listener".
     */
    public final Boolean handleBackKey(KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
            if (((View.OnClickListener) this.secondary) != null) {
                ((View.OnClickListener) this.secondary).onClick((ViewGroup) this.primary);
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Evaluates the polynomial at i with Horner's rule: start from the highest coefficient, then
     * repeatedly multiply by i and add the next one. At 0 it returns the constant term, and at 1
     * it only sums the coefficients, by XOR for kind 20 and mod 929 otherwise. For {1, 6, 8} at 2,
     * if multiply is the plain product: 1, then 2·1 + 6 = 8, then 2·8 + 8 = 24.
     */
    public final int evaluate(int i) {
        switch (this.kind) {
            case 20:
                if (i == 0) {
                    return getCoefficient(0);
                }
                if (i == 1) {
                    int[] iArr = (int[]) this.secondary;
                    int i2 = 0;
                    for (int i3 : iArr) {
                        GenericField genericField = GenericField.DEFAULT;
                        i2 ^= i3;
                    }
                    return i2;
                }
                int[] iArr2 = (int[]) this.secondary;
                int i4 = iArr2[0];
                int length2 = iArr2.length;
                for (int i5 = 1; i5 < length2; i5++) {
                    i4 = ((GenericField) this.primary).multiply(i, i4) ^ ((int[]) this.secondary)[i5];
                }
                return i4;
            default:
                if (i == 0) {
                    return getCoefficient(0);
                }
                if (i == 1) {
                    int[] iArr3 = (int[]) this.secondary;
                    int i6 = 0;
                    for (int i7 : iArr3) {
                        i6 = (i6 + i7) % 929;
                    }
                    return i6;
                }
                int[] iArr4 = (int[]) this.secondary;
                int i8 = iArr4[0];
                int length4 = iArr4.length;
                for (int i9 = 1; i9 < length4; i9++) {
                    i8 = (((ModulusField) this.primary).multiply(i, i8) + ((int[]) this.secondary)[i9]) % 929;
                }
                return i8;
        }
    }

    /**
     * On the first call, builds a map from backend name to factory class name using the meta-data
     * of the discovery service (flag 128 is PackageManager.GET_META_DATA). It stores that map in
     * secondary, even when empty, so later calls skip the package lookup. The class name found for
     * str is then instantiated through its no-argument constructor. An unknown name or any
     * reflection failure logs and returns null.
     */
    public final CctBackendFactory getBackendFactory(String str) {
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map map;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only String values under keys with the "backend:" prefix count, and
                    // substring(8) drops exactly that prefix. For example, key "backend:p.Factory"
                    // with value "a, b,," maps "a" and "b" to "p.Factory"; empty pieces from the
                    // trailing commas are skipped.
                    if (value instanceof String && key.startsWith("backend:")) {
                        for (String name : ((String) value).split(",", -1)) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
                                hashMap.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.secondary = map;
        }
        String str2 = (String) ((Map) this.secondary).get(str);
        if (str2 == null) {
            return null;
        }
        try {
            return (CctBackendFactory) Class.forName(str2).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", str2), e);
            return null;
        } catch (IllegalAccessException | InstantiationException e2) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", str2), e2);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e3) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", str2), e3);
            return null;
        }
    }

    /**
     * Index i counts from the end of the array, so i = 0 is the constant term; for {3, 0, 1},
     * getCoefficient(2) is 3.
     */
    public final int getCoefficient(int i) {
        switch (this.kind) {
            case 20:
                return ((int[]) this.secondary)[(((int[]) this.secondary).length - 1) - i];
            default:
                return ((int[]) this.secondary)[(((int[]) this.secondary).length - 1) - i];
        }
    }

    /**
     * The degree is one less than the array length, which is exact only because the constructors
     * strip leading zeros; zero has degree 0.
     */
    public final int getDegree() {
        switch (this.kind) {
            case 20:
                return ((int[]) this.secondary).length - 1;
            default:
                return ((int[]) this.secondary).length - 1;
        }
    }

    /**
     * Picks the pool by the constant's runtime type. Method references and sources use their
     * pool's find. Type and numeric constants are looked up directly in their tables after
     * checkPrepared, and those throw when the entry is absent. A constant of any other type, or a
     * find that gives null, returns -1.
     */
    public final int getConstantIndex(Constant constant) {
        ClassWriter classWriter = (ClassWriter) this.primary;
        Operand operand;
        if (constant instanceof MethodRefConstant) {
            operand = classWriter.methodPool.find(constant);
        } else if (constant instanceof ConstantSource) {
            operand = classWriter.sourcePool.find(constant);
        } else if (constant instanceof TypeConstant) {
            TypeConstantTable typeTable = classWriter.typeTable;
            if (constant == null) {
                throw new NullPointerException("cst == null");
            }
            typeTable.checkPrepared();
            operand = (Operand) typeTable.entries.get((TypeConstant) constant);
            if (operand == null) {
                throw new IllegalArgumentException("not found");
            }
        } else if (constant instanceof NumericConstant) {
            IntConstantTable intConstantTable = classWriter.numberTable;
            if (constant == null) {
                throw new NullPointerException("cst == null");
            }
            intConstantTable.checkPrepared();
            operand = (Operand) intConstantTable.entries.get((NumericConstant) constant);
            if (operand == null) {
                throw new IllegalArgumentException("not found");
            }
        } else {
            operand = null;
        }
        if (operand == null) {
            return -1;
        }
        return operand.getIndex();
    }

    /**
     * The continuation's input is cast to Boolean and passed, with this holder, into a kind-6
     * TaggedTask submitted to the source's runner; the returned task is that submission.
     */
    @Override
    public final Task then(Object obj) {
        Boolean bool = (Boolean) obj;
        return ((TaskSource) this.secondary).runner.submit(new TaggedTask(6, this, bool));
    }

    /**
     * Kinds 20 and 21 print the polynomial from the highest degree down, skip zero terms, and omit
     * a coefficient of 1 except for the constant term. For kind 21, {3, 0, 1} prints "3x^2 + 1".
     * Kind 20 prints each coefficient as a power of a from the field's log table, so log 0 prints
     * 1 and log 1 prints a.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "Bounds{lower=" + ((BoundValue) this.primary) + " upper=" + ((BoundValue) this.secondary) + "}";
            case 20:
                if (isZero()) {
                    return "0";
                }
                StringBuilder sb = new StringBuilder(getDegree() * 8);
                for (int degree2 = getDegree(); degree2 >= 0; degree2--) {
                    int coefficient = getCoefficient(degree2);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            if (degree2 == getDegree()) {
                                sb.append("-");
                            } else {
                                sb.append(" - ");
                            }
                            coefficient = -coefficient;
                        } else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        if (degree2 == 0 || coefficient != 1) {
                            GenericField genericField = (GenericField) this.primary;
                            if (coefficient == 0) {
                                throw new IllegalArgumentException();
                            }
                            int i = genericField.logTable[coefficient];
                            if (i == 0) {
                                sb.append('1');
                            } else if (i != 1) {
                                sb.append("a^");
                                sb.append(i);
                            } else {
                                sb.append('a');
                            }
                        }
                        if (degree2 == 0) {
                            continue;
                        } else if (degree2 == 1) {
                            sb.append('x');
                        } else {
                            sb.append("x^");
                            sb.append(degree2);
                        }
                    }
                }
                return sb.toString();
            case 21:
                StringBuilder sb2 = new StringBuilder(getDegree() * 8);
                for (int degree3 = getDegree(); degree3 >= 0; degree3--) {
                    int coefficient2 = getCoefficient(degree3);
                    if (coefficient2 != 0) {
                        if (coefficient2 < 0) {
                            sb2.append(" - ");
                            coefficient2 = -coefficient2;
                        } else if (sb2.length() > 0) {
                            sb2.append(" + ");
                        }
                        if (degree3 == 0 || coefficient2 != 1) {
                            sb2.append(coefficient2);
                        }
                        if (degree3 == 0) {
                            continue;
                        } else if (degree3 == 1) {
                            sb2.append('x');
                        } else {
                            sb2.append("x^");
                            sb2.append(degree3);
                        }
                    }
                }
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Number-only listeners are returned unchanged; every other listener is wrapped by the emoji
     * delegate.
     */
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            return ((EmojiDelegate) ((EditorHolder) this.secondary).delegate).wrapKeyListener(keyListener);
        }
        return keyListener;
    }

    /**
     * Returns the stored long for the key, or null when there is no row or the column is null. The
     * cursor is closed and the statement released in finally, so both are freed even if reading
     * fails.
     */
    public final Long getLongPreference(String str) {
        RoomStatement statement = QueryFactory.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, str);
        ((Database) this.primary).checkThread();
        Cursor cursor = DbUtil.query((Database) this.primary, statement, false);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * setTransactionSuccessful is reached only if the insert did not throw, so a failing insert
     * ends the transaction without marking it successful and the change is rolled back.
     */
    public final void insertPreference(Preference preference) {
        ((Database) this.primary).checkThread();
        ((Database) this.primary).beginTransaction();
        try {
            ((PreferenceDao) this.secondary).insert(preference);
            ((Database) this.primary).setTransactionSuccessful();
        } finally {
            ((Database) this.primary).endTransaction();
        }
    }

    /**
     * Checking only the leading coefficient is enough because the constructors reduce any all-zero
     * array to {0} and strip other leading zeros.
     */
    public final boolean isZero() {
        switch (this.kind) {
            case 20:
                return ((int[]) this.secondary)[0] == 0;
            default:
                return ((int[]) this.secondary)[0] == 0;
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        // The unchecked cast lets a checked Throwable such as the IOException in deliverBitmap
        // escape a method that declares none; the declared RuntimeException return value is never
        // actually produced.
        throw (T) th;
    }
}
