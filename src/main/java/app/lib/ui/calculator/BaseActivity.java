package app.lib.ui.calculator;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the calculator's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
