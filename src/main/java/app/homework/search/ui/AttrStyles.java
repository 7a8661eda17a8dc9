package app.homework.search.ui;

import com.talvalia.myhomeworksearch.R;

/**
 * The styleable array RotateLoading reads: color, spinning, width, shadow offset.
 */
public class AttrStyles {
    public static final int[] RotateLoading = R.styleable.RotateLoading;
}
