/*
 * Keeps one category's analytics entries in an EntryStore and makes the stored set match an
 * incoming list. The store is fetched from the provider on every use. replaceEntries turns the
 * incoming maps into entries and deletes stored entries that are not in the incoming list. It then
 * passes only the new entries to insertAndTrim, which evicts the oldest records to stay within the
 * store's limit for the category. Two entries match when both their entry id and variant id are
 * equal.
 */
package app.analytics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import inject.Provider;

import storage.EntryRecord;
import storage.EntryStore;

public final class AnalyticsCache {
    public final Provider databaseHolder;
    public final String category;
    /**
     * Null until the first insertAndTrim, which fills it from the store's per-category limit;
     * later calls reuse that value.
     */
    public Integer maxEntries;

    public AnalyticsCache(Provider provider, String str) {
        this.databaseHolder = provider;
        this.category = str;
        this.maxEntries = null;
    }

    /**
     * Linear scan that needs both ids to be equal, so an entry with the same id but another
     * variant counts as absent.
     */
    public static boolean containsEntry(ArrayList arrayList, AnalyticsEntry entry) {
        String str = entry.getEntryId();
        String str2 = entry.getVariantId();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AnalyticsEntry other = (AnalyticsEntry) it.next();
            if (other.getEntryId().equals(str) && other.getVariantId().equals(str2)) {
                return true;
            }
        }
        return false;
    }

    public final void insertAndTrim(ArrayList arrayList) {
        Provider provider = this.databaseHolder;
        String str = this.category;
        // Seeded in the order getAll returns records; pollFirst evicts from the head, so the head
        // is treated as the oldest record.
        ArrayDeque arrayDeque = new ArrayDeque(((EntryStore) provider.get()).getAll(str));
        if (this.maxEntries == null) {
            this.maxEntries = Integer.valueOf(((EntryStore) provider.get()).getMaxEntries(str));
        }
        int intValue = this.maxEntries.intValue();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AnalyticsEntry entry = (AnalyticsEntry) it.next();
            // Evicts before each insert so the count after inserting stays at the limit; for
            // example, with a limit of 3 and 3 stored records, one is deleted and one inserted,
            // leaving 3.
            while (arrayDeque.size() >= intValue) {
                ((EntryStore) provider.get()).delete(((EntryRecord) arrayDeque.pollFirst()).id);
            }
            EntryRecord record = entry.toRecord(str);
            ((EntryStore) provider.get()).insert(record);
            // The new record goes to the tail, so everything already stored is evicted before it.
            arrayDeque.offer(record);
        }
    }

    public final List getEntries() {
        return ((EntryStore) this.databaseHolder.get()).getAll(this.category);
    }

    /**
     * Deletes by record id, fetching the store once per record.
     */
    public final void deleteEntries(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((EntryStore) this.databaseHolder.get()).delete(((EntryRecord) it.next()).id);
        }
    }

    public final void replaceEntries(ArrayList arrayList) throws AnalyticsUnavailableException {
        // Each store access below is preceded by checkAvailable, so a missing store raises
        // AnalyticsUnavailableException.
        checkAvailable();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(AnalyticsEntry.fromMap((Map) it.next()));
        }
        // An empty incoming list clears every stored record of the category.
        if (arrayList2.isEmpty()) {
            checkAvailable();
            deleteEntries(getEntries());
            return;
        }
        checkAvailable();
        List<EntryRecord> entries = getEntries();
        ArrayList arrayList3 = new ArrayList();
        Iterator<EntryRecord> it2 = entries.iterator();
        while (it2.hasNext()) {
            arrayList3.add(AnalyticsEntry.fromRecord(it2.next()));
        }
        ArrayList arrayList4 = new ArrayList();
        Iterator it3 = arrayList3.iterator();
        while (it3.hasNext()) {
            AnalyticsEntry entry = (AnalyticsEntry) it3.next();
            // Stored entries with no incoming match are deleted, using the id of the record
            // rebuilt by toRecord.
            if (!containsEntry(arrayList2, entry)) {
                arrayList4.add(entry.toRecord(this.category));
            }
        }
        deleteEntries(arrayList4);
        ArrayList arrayList5 = new ArrayList();
        Iterator it4 = arrayList2.iterator();
        while (it4.hasNext()) {
            AnalyticsEntry entry2 = (AnalyticsEntry) it4.next();
            // Only incoming entries not already stored are inserted, and matches stay as they are;
            // for example, stored {A,B} and incoming {B,C} delete A and insert C.
            if (!containsEntry(arrayList3, entry2)) {
                arrayList5.add(entry2);
            }
        }
        insertAndTrim(arrayList5);
    }

    public final void checkAvailable() throws AnalyticsUnavailableException {
        // Throws when the provider yields null instead of a store.
        if (((EntryStore) this.databaseHolder.get()) == null) {
            throw new AnalyticsUnavailableException();
        }
    }
}
