/*
 * Holds one TertiaryWorker built from TertiaryWorker.DEFAULT when the class is first initialized.
 */
package config;

import workers.TertiaryWorker;

public abstract class TertiaryFactoryHolder {
    public static final TertiaryWorker instance = new TertiaryWorker(TertiaryWorker.DEFAULT);
}
