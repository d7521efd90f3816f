/*
 * A process-wide handle and its lock, shared by the camera classes; reportError checks handle
 * under the lock.
 */
package com.draratro.smartar;

/**
 * The native core's handle. The core sets it while it exists and clears it to zero when it is
 * destroyed; camera events reach native code only under lock and while handle is not zero.
 */
final class NativeBridge {
    static final Object lock = new Object();
    static long handle;
}
