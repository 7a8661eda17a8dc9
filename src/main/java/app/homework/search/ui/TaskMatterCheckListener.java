/*
 * Stores the task switch state and sets a successed_text value from it. Turning the switch on also
 * empties the activity's disk cache, resetting its bookkeeping and deleting every file in its
 * directory.
 */
package app.homework.search.ui;

import app.dialog.DiskCache;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.talvalia.myhomeworksearch.TaskMatterActivity;

import java.io.File;

public class TaskMatterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TaskMatterActivity taskMatterActivity;

    public TaskMatterCheckListener(TaskMatterActivity taskMatterActivity) {
        this.taskMatterActivity = taskMatterActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        //核心数据存储
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(taskMatterActivity.getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("taskopen", b);
        try {
            editor.apply();
        } catch (AbstractMethodError ignored) {
            editor.commit(); }
        if (b) {
            // When on: if either praise or share count is at least 1 the value is 100, else 150;
            // e.g. praise 0 and share 2 gives 100, both 0 gives 150.
            if (TaskMatterActivity.getPraiseCount(taskMatterActivity) >= 1 || TaskMatterActivity.getShareCount(taskMatterActivity) >= 1){
                SharedPreferences.Editor editor1 = TaskMatterActivity.getSuccessedPrefs(taskMatterActivity).edit();
                editor1.putInt("successed_text",100);
                editor1.apply();}
            else{
                SharedPreferences.Editor editor1 = TaskMatterActivity.getSuccessedPrefs(taskMatterActivity).edit();
                editor1.putInt("successed_text",150);
                editor1.apply();}

            DiskCache cache = TaskMatterActivity.getDiskCache(taskMatterActivity);
            DiskCache.CacheStore store = cache.store;
            DiskCache.CacheStore store1 = store;
            {
                //region 清理磁盘缓存
                store1.modifiedTimes.clear();
                // Tracked times and size are reset before files are listed, so even when listing
                // fails the cache reports itself empty.
                store1.totalSize.set(0L);
                File[] files = store1.directory.listFiles();
                // listFiles gives null if the directory is missing or unreadable; the method then
                // returns, after the preferences were already written.
                if (files == null) {
                    return;
                }
                for (File file : files) {
                    {
                        file.delete();
                    }
                        //endregion
                }
            }
        }else{
            // Switching off always writes 100, whatever the counts are.
            SharedPreferences.Editor editor1 = TaskMatterActivity.getSuccessedPrefs(taskMatterActivity).edit();
            editor1.putInt("successed_text",100);
            editor1.apply(); }
    }
}
