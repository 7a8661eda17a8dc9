/*
 * Keeps one instance per cache path and process, created on demand by getInstance. Construction
 * makes sure the directory exists and builds a CacheStore, whose constructor starts a background
 * CacheSizeTask. totalSize, fileCount and modifiedTimes therefore start empty and fill in
 * asynchronously, so a read right after creation may see zero.
 */
package app.dialog;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {
    /**
     * Keyed by absolute path followed by the process id, e.g. ".../cache/CacheUtils" and pid
     * "4321" give ".../cache/CacheUtils4321".
     */
    public static Map<String, DiskCache> instances = new HashMap();
    public CacheStore store;

    public class CacheStore {
        public File directory;
        public final AtomicInteger fileCount;
        public final Map<File, Long> modifiedTimes;
        public final AtomicLong totalSize;

        public CacheStore(File directory, long sizeLimit, int countLimit, EmptyCallback emptyCallback) {
            // Synchronized because the scan thread fills this map off the constructing thread.
            this.modifiedTimes = Collections.synchronizedMap(new HashMap());
            this.directory = directory;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            new Thread(new CacheSizeTask(this)).start();
        }

        public final long getFileSize(File file) {
            return file.length();
        }
    }

    public static DiskCache getInstance(Context context) {
        File cacheDir = new File(context.getCacheDir(), "CacheUtils");
        DiskCache instance = instances.get(cacheDir.getAbsoluteFile() + getProcessId());
        if (instance == null) {
            instance = new DiskCache(cacheDir, 50000000, Integer.MAX_VALUE);
            instances.put(cacheDir.getAbsolutePath() + getProcessId(), instance);
        }
        return instance;
    }

    public DiskCache(File cacheDir, long sizeLimit, int countLimit) {
        // mkdirs runs only when the directory is missing. If it cannot create the directory,
        // construction fails with a RuntimeException and no instance is cached.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException(new StringBuilder("EOOR").append(cacheDir.getAbsolutePath()).toString());
        }
        this.store = new CacheStore(cacheDir, sizeLimit, countLimit, null);
    }

    public static String getProcessId() {
        return android.os.Process.myPid() + "";
    }
}
