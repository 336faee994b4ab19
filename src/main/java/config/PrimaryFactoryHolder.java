/*
 * Holds one PrimaryWorker built from PrimaryWorker.DEFAULT when the class is first initialized.
 */
package config;

import workers.PrimaryWorker;

public abstract class PrimaryFactoryHolder {
    public static final PrimaryWorker instance = new PrimaryWorker(PrimaryWorker.DEFAULT);
}
