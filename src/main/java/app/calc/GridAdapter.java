/*
 * Binds a list of main labels, plus an optional parallel list of secondary labels, to GridView
 * cells. It inflates the given layout and reuses cells through a holder kept in each view's tag.
 * Each cell's height is the grid's measured height divided by columns. For the operator layout,
 * that same height is pushed onto the activity's operator row so the two stay the same height.
 */
package app.calc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.R;
import com.talvalia.myhomeworksearch.calculator.MainActivity;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    public List<String> items;     //主项列表集合
    public List<String> subItems;  //副项列表集合
    public int columns;            // 列数
    public GridView grid;          //网格对象
    /**
     * Static, so it is shared by every adapter instance. It is captured from the first grid that
     * reports a nonzero height while this value is still 0, and is retried while it stays 0.
     */
    public static int cellHeight=0;//网格高度
    public int layoutId;           //布局文件资源ID

    public GridAdapter(GridView grid,List<String> items, List<String> subItems, int layoutId,int columns){
        this.items = items;
        this.subItems = subItems;
        this.grid = grid;
        this.layoutId = layoutId;
        this.columns=columns;
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        if (view == null){//convertView相当于每一项最外层的布局
            view = LayoutInflater.from(MainActivity.instance).inflate(layoutId, parent, false);//创建每一项的布局
            viewHolder = new ViewHolder();
            viewHolder.textView = view.findViewById(R.id.text_item);//把项里的文本框赋值给创建的变量
            // When subItems is non-null it must be at least as long as items, because each
            // position reads from both lists.
            if (subItems != null){//如果副项数据不为空
                viewHolder.subTextView = view.findViewById(R.id.text_vice_item); //把项里的副项的文本框赋值给出创建的变量
            }
            view.setTag(viewHolder);   // 给convertView添加自定义标签，方便后面取viewHolder
        }else {
            viewHolder = (ViewHolder)view.getTag(); // 取出convertView中的viewHolder
        }

        viewHolder.textView.setText(items.get(i));//将数据添加在对应的位置
        if (subItems != null){//判断副数据不为空
            viewHolder.subTextView.setText(subItems.get(i));
        }

        if (cellHeight == 0 )
            cellHeight = grid.getHeight();//获取高度

        // For example, a 800-pixel grid with 4 columns gives each cell a height of 200.
        GridView.LayoutParams params = new GridView.LayoutParams(GridView.LayoutParams.FILL_PARENT, cellHeight / columns);

        view.setLayoutParams(params);  //将param设置到项布局中

        if(layoutId==R.layout.button_operator) {
            // The operator row's params are fetched once and cached in the field below.
            if (layoutParams==null) {
                layoutParams=MainActivity.instance.operatorRowView.getLayoutParams();
            }
            // The params are reassigned only when the height changes, so the row is not
            // re-laid-out on every bind.
            if(layoutParams.height!=cellHeight/columns) {
                layoutParams.height=cellHeight/columns;
                MainActivity.instance.operatorRowView.setLayoutParams(layoutParams);
            }
        }
        return view;
    }
    public ViewGroup.LayoutParams layoutParams ;
    /**使用内部类来缓存视图，提高获取的效率*/
    private class ViewHolder{
        public TextView textView;
        public TextView subTextView;
    }

}
