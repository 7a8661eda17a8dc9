/*
 * Plain View that only stores a tab's text, icon and customHeight in public fields, adding no
 * drawing or layout of its own.
 */
package tab.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** 标签项：保存文字、图标及一个整数属性 */
public class TabItemView extends View {
    public CharSequence text;
    public Drawable icon;
    public int customHeight;

    public TabItemView(Context context) {
        super(context);
    }
}
