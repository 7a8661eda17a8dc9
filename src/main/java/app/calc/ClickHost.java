package app.calc;

/**
 * A screen whose controls StopClickListener serves.
 */
public interface ClickHost {
}
