/*
 * Lists sixteen grammar topics in a ListView and fills a container with one native express ad.
 * onCreate builds grammarItems through a chain of addList calls, binds them with IconTextAdapter,
 * and passes the activity to the item-click and close listeners. pageUrls holds one local asset
 * page for each list entry, in the same order. The two static getters expose these arrays. The ad
 * is requested in onCreate, and its listener callbacks place it in the container, clear it when
 * closed, and destroy it with the activity.
 */
package com.talvalia.myhomeworksearch;

import app.dialog.IconTextAdapter;
import app.dialog.IconTextItem;
import app.homework.search.ui.YuFaCloseClickListener;
import app.homework.search.ui.YuFaItemClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class YuFaActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {

    /**
     * Filled once in onCreate; its order matches pageUrls index for index.
     */
    public List<IconTextItem> grammarItems = new ArrayList<>();

    /**
     * Sixteen entries, one for each of the sixteen items built in onCreate.
     */
    public String[] pageUrls = new String[] {
            "file:////android_asset/cilei.html",
            "file:////android_asset/mingci.html",
            "file:////android_asset/daici.html",
            "file:////android_asset/shuci.html",
            "file:////android_asset/gaunci.html",
            "file:////android_asset/xingrongci.html",
            "file:////android_asset/jieci.html",
            "file:////android_asset/dongci.html",
            "file:////android_asset/lianjieci.html",
            "file:////android_asset/jiandanju.html",
            "file:////android_asset/juzichengfen.html",
            "file:////android_asset/wujujiandan.html",
            "file:////android_asset/binglie.html",
            "file:////android_asset/zhucong.html",
            "file:////android_asset/zhijie.html",
            "file:////android_asset/daozhuangju.html",

    };

    public RelativeLayout backLayout;
    public NativeExpressADView adView;
    public NativeExpressAD nativeAd;
    public ViewGroup container;
    /**
     * Set to false in onCreate; while it stays false, onADLoaded renders each ad it receives.
     */
    public boolean adRendered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_yufa);

        container = findViewById(R.id.container);

        backLayout = findViewById(R.id.no_back);
        backLayout.setOnClickListener(new YuFaCloseClickListener(this));
        adRendered = false;

        // ADSize 代表展示出来的广告的宽高

        try {
            // Width 360 with automatic height. The activity itself is the listener, so the load
            // result arrives in onADLoaded or onNoAD.
            nativeAd = new NativeExpressAD(this, new ADSize(360, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_AD_POS_ID", this);
            // Requests one ad; onADLoaded reads only the first view of the list.
            nativeAd.loadAD(1);
        } catch (NumberFormatException e) {
        }


        // With length 1 the loop body runs once, so the list is built once.
        int length = 1;
        for (int i = 0; i < length; i++) {
            IconTextItem item0 = new IconTextItem("一、词类、句子成分和构词法", R.drawable.draw_back_black);
            // addList adds the item passed in and returns a new one, so each call adds the
            // previous topic. After this chain, item0 to item14 are in the list and item15 is not
            // yet.
            IconTextItem item1 = addList(grammarItems, item0, "二、名词", R.drawable.draw_back_black);
            IconTextItem item2 = addList(grammarItems, item1, "三、代词", R.drawable.draw_back_black);
            IconTextItem item3 = addList(grammarItems, item2, "四、数词", R.drawable.draw_back_black);
            IconTextItem item4 = addList(grammarItems, item3, "五、冠词", R.drawable.draw_back_black);
            IconTextItem item5 = addList(grammarItems, item4, "六、形容词、副词", R.drawable.draw_back_black);
            IconTextItem item6 = addList(grammarItems, item5, "七、介词", R.drawable.draw_back_black);
            IconTextItem item7 = addList(grammarItems, item6, "八、动词", R.drawable.draw_back_black);
            IconTextItem item8 = addList(grammarItems, item7, "九、连接词", R.drawable.draw_back_black);
            IconTextItem item9 = addList(grammarItems, item8, "十、简单句", R.drawable.draw_back_black);
            IconTextItem item10 = addList(grammarItems, item9, "十一、句子成分", R.drawable.draw_back_black);
            IconTextItem item11 = addList(grammarItems, item10, "十二、五种基本句型", R.drawable.draw_back_black);
            IconTextItem item12 = addList(grammarItems, item11, "十三、并列复合句", R.drawable.draw_back_black);
            IconTextItem item13 = addList(grammarItems, item12, "十四、主从复合句", R.drawable.draw_back_black);
            IconTextItem item14 = addList(grammarItems, item13, "十五、直接引语和间接引语", R.drawable.draw_back_black);
            IconTextItem item15 = addList(grammarItems, item14, "十六、倒装句", R.drawable.draw_back_black);
            // Adds the last topic, which the chain only created; without this line the list would
            // have fifteen entries.
            grammarItems.add(item15);


        }


        // 实现布局
        IconTextAdapter adapter = new IconTextAdapter(YuFaActivity.this, R.layout.item_yufa_list,grammarItems);
        ListView listView=findViewById(R.id.yufa_list);
        //设置适配器
        listView.setAdapter(adapter);


        // The listener gets the activity, and through it the two static getters below.
        listView.setOnItemClickListener(new YuFaItemClickListener(this));




    }

    public static String[] getPageUrls(YuFaActivity activity) {
        return activity.pageUrls;
    }
    public static List getGrammarList(YuFaActivity activity) {
        return activity.grammarItems;
    }



    // 包含：图标，标题
    private IconTextItem addList(List<IconTextItem> list, IconTextItem item, String str, int res) {
        // The list grows by the previous item here, while the new item goes back to the caller to
        // be added by the next call.
        list.add(item);
        return new IconTextItem(str, res);
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Releases an earlier ad before it is replaced, so only one ad view is alive at a time.
        if (adView != null) {
            adView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // Empties the container, so the new ad view ends up as its only child.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Takes the first view and expects at least one, matching the single ad asked for in
        // loadAD.
        adView = list.get(0);
        if (adRendered == false) {
            container.addView(adView);
            adView.render();
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // The null check covers a close that arrives when no layout is set.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad view's resources with the activity.
        if (adView != null) {
            adView.destroy();
        }
    }



}
