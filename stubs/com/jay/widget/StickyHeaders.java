// Stand-in for the unserved sticky-header library, written from its callers.
package com.jay.widget;

/**
 * An adapter that implements this tells which rows are headers.
 */
public interface StickyHeaders {
    boolean isStickyHeader(int position);
}
