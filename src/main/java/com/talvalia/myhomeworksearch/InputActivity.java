/*
 * Builds the typed search screen: it holds the text field and gives this activity to three
 * listeners, two for the search views and one for the back layout, which reach the field through
 * the static getter.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.InputCloseListener;
import app.homework.search.ui.InputSearchAltListener;
import app.homework.search.ui.InputSearchListener;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Typed question search. Both search views start PhotoOcrSearchActivity1 with the typed text;
 * the listeners read it through getSearchInput.
 */
public class InputActivity extends AppCompatActivity {
    public EditText searchInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_input);
        // Assigned before any listener can fire, so a click always finds the field set.
        searchInput = findViewById(R.id.et_input);
        // The id spelled serach must match the layout exactly as written there.
        ImageView searchIcon = findViewById(R.id.serach);
        ImageView searchImage = findViewById(R.id.img_search);
        RelativeLayout inputBack = findViewById(R.id.input_back);
        searchIcon.setOnClickListener(new InputSearchListener(this));
        searchImage.setOnClickListener(new InputSearchAltListener(this));
        inputBack.setOnClickListener(new InputCloseListener(this));
    }

    /**
     * Static accessor that takes the activity as an argument. It hands back the live EditText, so
     * callers read the text current at click time.
     */
    public static EditText getSearchInput(InputActivity inputActivity) {
        return inputActivity.searchInput;
    }
}
