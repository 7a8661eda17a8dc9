// Stand-in for NiceSpinner (arcadefire/nice-spinner, not on Maven Central): a text view that shows the chosen item and offers the list on a tap.
package org.angmarch.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Tapping opens an AlertDialog list here, unlike NiceSpinner, which drops down a popup list under
 * the view.
 */
public class NiceSpinner extends AppCompatTextView implements View.OnClickListener, DialogInterface.OnClickListener {
    public List<?> dataSource;
    public int selectedIndex;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public <T> void attachDataSource(List<T> dataSource) {
        this.dataSource = dataSource;
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        setText(String.valueOf(dataSource.get(position)));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onClick(View view) {
        CharSequence[] items = new CharSequence[dataSource.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(dataSource.get(i));
        }
        new AlertDialog.Builder(getContext()).setItems(items, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        setSelectedIndex(which);
    }
}
