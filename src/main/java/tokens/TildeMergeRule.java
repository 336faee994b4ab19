/*
 * Merges an earlier and a later '~' run, each at least one node long, when both have the same node
 * count and that count is at most 2. The nodes between the runs are appended to a new WrapperNode,
 * along with their collected spans. The wrapper is inserted after the earlier run's last node, and
 * the method returns the run length; otherwise it returns 0 and changes nothing.
 */
package tokens;

import androidx.datastore.preferences.protobuf.x1_2;

import builders.ContentDetailSerializer;

import inlines.WrapperNode;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import markup.CatalogSearchHeaderPreviewLambda;

import nodes.ContentCardCatalogKey;
import nodes.DetailEvent;

import parsing.MergeRule;

public final class TildeMergeRule implements MergeRule {
    @Override
    public final int merge(CatalogSearchHeaderPreviewLambda earlier, CatalogSearchHeaderPreviewLambda later) {
        List fromCards = earlier.nodes;
        // For example, runs of 1 and 1 or 2 and 2 merge, while 2 and 1 or 3 and 3 return 0 before
        // any node is touched.
        if (fromCards.size() != later.nodes.size() || fromCards.size() > 2) {
            return 0;
        }
        DetailEvent lastFrom = (ContentCardCatalogKey) fromCards.get(fromCards.size() - 1);
        DetailEvent inner = new WrapperNode();
        // Spans are gathered in document order: the earlier run's leading spans, then each inner
        // node's spans, then the later run's trailing spans.
        ContentDetailSerializer between = new ContentDetailSerializer(2);
        List extrasFrom = (List) earlier.leadingSpans(fromCards.size());
        between.addAll(extrasFrom);
        List toCards = later.nodes;
        ContentCardCatalogKey cardTo = (ContentCardCatalogKey) toCards.get(0);
        // The walk starts at the node after the earlier run's last node and is bounded by the
        // later run's first node.
        DetailEvent cardFrom = lastFrom.next;
        // walks the nodes lying between the two delimiter runs
        Iterator it = new x1_2(cardFrom, cardTo, 0);
        while (it.hasNext()) {
            DetailEvent node = (DetailEvent) it.next();
            inner.appendChild(node);
            between.add(node.getSpans());
        }
        List extrasTo = (List) later.trailingSpans(toCards.size());
        between.addAll(extrasTo);
        List nodes = between.items;
        // Falls back to an empty list when the collector holds no item list.
        inner.setSpans(nodes == null ? Collections.emptyList() : nodes);
        // The wrapper is inserted only after it has been filled with nodes and spans.
        lastFrom.insertAfter(inner);
        return fromCards.size();
    }

    @Override
    public final char openingChar() {
        return '~';
    }

    @Override
    public final int minLength() {
        return 1;
    }

    @Override
    public final char closingChar() {
        return '~';
    }
}
