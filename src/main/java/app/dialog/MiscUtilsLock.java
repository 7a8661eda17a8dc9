package app.dialog;

/**
 * The monitor MiscUtils holds while it asks the PackageManager.
 */
public final class MiscUtilsLock {
}
