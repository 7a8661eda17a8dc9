/*
 * Shows one string passed in at launch: launch puts the expression under the "results" extra and
 * starts the activity, and onCreate reads that same key into the text_results view.
 */
package com.talvalia.myhomeworksearch.calculator;

import app.lib.ui.calculator.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.R;

public class ResultsActivity extends BaseActivity {

    public static void launch(final Context context, final String expression) {
        Intent launchIntent = new Intent(context, ResultsActivity.class);
        // The key must match the one read in onCreate; a null expression leaves the text view
        // empty.
        launchIntent.putExtra("results", expression);
        context.startActivity(launchIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        TextView results = findViewById(R.id.text_results);
        results.setText(getIntent().getStringExtra("results"));
    }
}
