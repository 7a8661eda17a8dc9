/*
 * Holds the Context and TranslateView given at construction in public fields. The static viewOf
 * returns the stored view of a given presenter instance.
 */
package translate.ui;

import android.content.Context;

public class TranslatePresenterImpl implements TranslatePresenter {

    public TranslatePresenterImpl(Context context, TranslateView view) {
        this.context = context;
        this.view = view;
    }


    public static TranslateView viewOf(TranslatePresenterImpl impl) {
        return impl.view;
    }


    public Context context;

    public TranslateView view;

}
