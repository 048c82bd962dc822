// Stand-in for the unserved screen-adaptation library's marker interface.
package me.jessyan.autosize.internal;

/**
 * An activity that implements this keeps the system's own density instead of the adapted one.
 */
public interface CancelAdapt {
}
