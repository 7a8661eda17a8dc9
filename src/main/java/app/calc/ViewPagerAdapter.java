/*
 * Pages through a fixed list of pre-built views. Each page's key object is the view itself, added
 * to the container when shown and removed when destroyed, so isViewFromObject can compare by
 * identity.
 */
package app.calc;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

//ViewPager的适配器
public class ViewPagerAdapter extends PagerAdapter {
    // 界面列表
    public List<View> views;

    public ViewPagerAdapter(List<View> views) {
        // The list is held, not copied; after changing it the adapter needs notifyDataSetChanged.
        this.views = views;
    }

    // 销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    // 获得当前界面数
    @Override
    public int getCount() {
        return views.size();
    }

    // 初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
