package translate.ui;

/**
 * Marker interface for the translation presenter.
 */
public interface TranslatePresenter {

}
