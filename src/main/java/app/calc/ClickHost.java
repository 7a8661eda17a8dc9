package app.calc;

/**
 * A screen whose controls DefaultClickListener serves.
 */
public interface ClickHost {
}
