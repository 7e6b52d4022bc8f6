package unnamed;

/**
 * Formatter of the older (pre-Honeycomb) picker widgets: turns a picker value into its text.
 */
public interface ValueFormatter {
    String formatValue(int value);
}
