package translate.ui;

/**
 * A view that shows translation results.
 */
public interface TranslateView {

    /**
     * Displays a translation.
     */
    void showTranslation(String translation);

    /**
     * Takes no argument, so the view itself decides what error to show.
     */
    void showError();

}
