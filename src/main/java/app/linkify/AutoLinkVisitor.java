/*
 * Splits bare links out of markup text into link nodes while walking the tree. Text inside an
 * existing link is skipped by means of a depth counter; other text is cut into plain and link
 * spans by the context's link detector, and new nodes replace the original.
 */
package app.linkify;

import com.bumptech.glide.c_2;

import common.Strings;

import receiver.LinkDetector;

import markup.LinkNode;
import markup.Node;
import markup.SourceRange;
import markup.TextNode;

import java.util.List;

import linkscan.LinkFinder;
import linkscan.LinkKind;
import linkscan.TextSpan;
import linkscan.TextSpanIterator;

import linkspans.FoundLink;

public final class AutoLinkVisitor extends c_2 {
    public final ParserContext context;
    public int depth;

    public AutoLinkVisitor(ParserContext parserContext) {
        this.context = parserContext;
        this.depth = 0;
    }

    @Override
    public final void g1(LinkNode linkNode) {
        // Depth stays raised only while a link's children are visited, so text nested in links is
        // left alone and later sibling text is still processed.
        this.depth++;
        i1(linkNode);
        this.depth--;
    }

    @Override
    public final void h1(TextNode textNode) {
        if (this.depth == 0) {
            ParserContext parserContext = this.context;
            parserContext.getClass();
            String str = textNode.literal;
            SourceRange sourceRange = null;
            List<SourceRange> sourceRanges = textNode.getSourceRanges();
            // A source range is copied only when the text has exactly one; with none or several,
            // the pieces get none.
            if (sourceRanges.size() == 1) {
                sourceRange = sourceRanges.get(0);
            }
            LinkDetector linkDetector = parserContext.linkParser;
            linkDetector.getClass();
            if (str != null) {
                TextSpanIterator spanIterator = new TextSpanIterator(str, new LinkFinder(linkDetector, str));
                Node current = textNode;
                while (spanIterator.hasNext()) {
                    TextSpan span = (TextSpan) spanIterator.next();
                    // If the first span is also the last and is not a link, there is nothing to
                    // change, so the node is kept as it is.
                    if (current != textNode || spanIterator.hasNext() || (span instanceof FoundLink)) {
                        int beginIndex = span.getBeginIndex();
                        int endIndex = span.getEndIndex();
                        TextNode piece = new TextNode(str.substring(beginIndex, endIndex));
                        if (sourceRange != null) {
                            // Columns shift by the span start: a range at column 10 with a span
                            // from 4 to 15 gives column 14 and length 11.
                            piece.addSourceRange(new SourceRange(sourceRange.lineIndex, sourceRange.columnIndex + beginIndex, endIndex - beginIndex));
                        }
                        if (span instanceof FoundLink) {
                            FoundLink foundLink = (FoundLink) span;
                            String str2 = piece.literal;
                            // Emails get a mailto: prefix in the destination only; the visible
                            // child text keeps the bare address.
                            if (foundLink.kind == LinkKind.EMAIL) {
                                str2 = Strings.concat("mailto:", str2);
                            }
                            LinkNode linkNode = new LinkNode(str2, null);
                            linkNode.appendChild(piece);
                            linkNode.setSourceRanges(piece.getSourceRanges());
                            current.insertAfter(linkNode);
                            current = linkNode;
                        } else {
                            current.insertAfter(piece);
                            current = piece;
                        }
                    } else {
                        return;
                    }
                }
                // The pieces were inserted one after another, so removing the original leaves them
                // in source order.
                textNode.unlink();
                return;
            }
            throw new NullPointerException("input must not be null");
        }
    }
}
