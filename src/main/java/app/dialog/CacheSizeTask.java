/*
 * Runs as the background scan that each CacheStore constructor starts. It sums the lengths of the
 * directory's entries, records each entry's last-modified time, then publishes the total and the
 * count. For example, files of 1000 and 2500 bytes give 3500 and 2. A null listing leaves all
 * three untouched.
 */
package app.dialog;

import java.io.File;

public class CacheSizeTask implements Runnable {
    public final DiskCache.CacheStore owner;

    public CacheSizeTask(DiskCache.CacheStore owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        File[] files = this.owner.directory.listFiles();
        if (files != null) {
            int size = 0;
            int count = 0;
            for (File file : files) {
                size = (int) (((long) size) + this.owner.getFileSize(file));
                count++;
                this.owner.modifiedTimes.put(file, file.lastModified());
            }
            this.owner.totalSize.set((long) size);
            this.owner.fileCount.set(count);
        }
    }
}
