/*
 * Encoder that also reports an int encode strategy chosen from the options.
 */
package app.imaging;

public interface StrategyEncoder extends ResourceEncoder {
    int getEncodeStrategy(Options options);
}
