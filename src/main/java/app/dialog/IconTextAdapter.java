/*
 * Renders each IconTextItem as a row from the layout resource passed to the constructor, with an
 * image and a label. getView inflates a row only when no recycled view is supplied. It caches the
 * image and text views in a ViewHolder stored as the view's tag and reuses that holder for
 * recycled rows.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvalia.myhomeworksearch.R;

import java.util.List;

public class IconTextAdapter extends ArrayAdapter<IconTextItem> {
    /**
     * The same id is passed to ArrayAdapter; getView uses it to inflate its own rows.
     */
    public int layoutId;

    /**
     * Caches the two child views so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        public ImageView icon;
        public TextView label;

        public ViewHolder() {
        }
    }

    public IconTextAdapter(@NonNull Context context, int resource, @NonNull List<IconTextItem> objects) {
        super(context, resource, objects);
        this.layoutId = resource;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        IconTextItem item = getItem(position);
        if (convertView == null) {
            // The row is inflated against parent with attachToRoot false, so the parent's layout
            // params apply while the list itself adds the row.
            convertView = LayoutInflater.from(getContext()).inflate(this.layoutId, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.image_yufa);
            holder.label = convertView.findViewById(R.id.yufa_text);
            ImageView bottomImage = convertView.findViewById(R.id.img_bottom);
            convertView.setTag(holder);
        } else {
            // A recycled view must have been created by this method, because its tag is cast to
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        // Both views are set on every call, so a recycled row never keeps the previous item's icon
        // or text.
        holder.icon.setImageResource(item.imageRes);
        holder.label.setText(item.text);
        return convertView;
    }
}
