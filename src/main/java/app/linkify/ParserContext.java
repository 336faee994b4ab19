/*
 * Holds the link detector that link-finding code reads; it stays null until assigned.
 */
package app.linkify;

import receiver.LinkDetector;

public final class ParserContext {
    public LinkDetector linkParser;
}
