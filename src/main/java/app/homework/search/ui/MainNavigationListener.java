/*
 * Handles taps on the main navigation drawer by comparing each item's title text with a fixed set
 * of literal titles and acting on the first match. Most titles build one Intent that is started at
 * the end; the update check, permission manager, share chooser and exit entries act directly and
 * return early. Every path returns false, so the tapped item is not shown as selected. Because
 * matching uses the visible title, changing a menu title string breaks its branch and the tap
 * falls to the final else.
 */
package app.homework.search.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.OpinionActivity;
import com.talvalia.myhomeworksearch.R;
import com.talvalia.myhomeworksearch.RecomentActivity;
import com.talvalia.myhomeworksearch.ReportActivity;
import com.talvalia.myhomeworksearch.SpecMatterActivity;
import com.talvalia.myhomeworksearch.TaskMatterActivity;
import com.talvalia.myhomeworksearch.WebPolicyActivity;
import com.talvalia.myhomeworksearch.WebmakeviewActivity1;
import com.talvalia.myhomeworksearch.util.ShareActivity;

public class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final Main mainActivity;

    public MainNavigationListener(Main main) {
        this.mainActivity = main;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Log.i("TAG==", item.getTitle() + "任务中心");
        Intent intent;
        if (item.getTitle().equals("免费好礼")) {
            // The gift entry opens ShareActivity only when Main's ad cooldown is exactly 0 or
            // exactly 60; any other value, such as 30, ignores the tap.
            if (Main.getAdCooldown(mainActivity) == 0){
            intent = new Intent(mainActivity, ShareActivity.class); }
            else if (Main.getAdCooldown(mainActivity) == 60){
            intent = new Intent(mainActivity, ShareActivity.class); }
            else{
                return false;
            }
        } else if (item.getTitle().equals("意见反馈")) {
            intent = new Intent(mainActivity, WebmakeviewActivity1.class);
        } else if (item.getTitle().equals("用户协议")) {
            intent = new Intent(mainActivity, WebPolicyActivity.class);
            // Both policy entries reuse WebPolicyActivity; the privateRule flag and the asset page
            // path are what tell the two apart.
            intent.putExtra("privateRule", false);
            intent.putExtra("url", "file:////android_asset/userRule.html");
        } else if (item.getTitle().equals("隐私政策")) {
            intent = new Intent(mainActivity, WebPolicyActivity.class);
            intent.putExtra("privateRule", true);
            intent.putExtra("url", "file:////android_asset/privateRule.html");
        } else if (item.getTitle().equals("版本更新")) {
            // 调用 Main 类中的 checkForUpdate 方法
            mainActivity.checkForUpdate();
            return false;
        } else if (item.getTitle().equals("权限管理")) {
            mainActivity.openPermissionManager(mainActivity);
            return false;
        } else if (item.getTitle().equals("产品介绍")) {
            intent = new Intent(mainActivity, RecomentActivity.class);
        } else if (item.getTitle().equals("任务设置")) {
            intent = new Intent(mainActivity, TaskMatterActivity.class);
        } else if (item.getTitle().equals("推荐给朋友")) {
            // 创建一个发送意图
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TITLE, "分享：" + mainActivity.getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "我看你命里缺它！\n推荐给你一个超好用的答疑工具，可直接进入官网下载\n"+"https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=YOUR_APP_ID&resource=301&source=2\n");

// 使用 Intent.createChooser 来显示一个选择器，让用户选择一个应用来处理这个意图
            Intent chooser = Intent.createChooser(shareIntent, "请选择一个要发送的应用：");
            // If no app on the device accepts a plain-text share, startActivity throws
            // ActivityNotFoundException and a failure toast is shown instead of crashing.
            try {
                mainActivity.startActivity(chooser);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mainActivity, "分享失败", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (item.getTitle().equals("个性化推荐")) {
            intent = new Intent(mainActivity, SpecMatterActivity.class);
        } else if (item.getTitle().equals("举报投诉")) {
            intent = new Intent(mainActivity, ReportActivity.class);
        }  else if (item.getTitle().equals("关于产品")) {
            intent = new Intent(mainActivity, OpinionActivity.class);
        } else if (item.getTitle().equals("注销并退出")) {
            // 退出应用
            System.exit(0);
            return false;
        } else {
            return false;
        }
        // Reached only by branches that assigned intent; every branch that builds no Intent
        // returns before this point.
        mainActivity.startActivity(intent);
        return false;
    }
}
