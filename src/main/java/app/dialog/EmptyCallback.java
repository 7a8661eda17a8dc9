/*
 * Memberless type of CacheStore's last constructor parameter; DiskCache passes null.
 */
package app.dialog;

public class EmptyCallback {
}
