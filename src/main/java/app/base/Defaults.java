package app.base;

public abstract class Defaults {
    /**
     * Holds the same object as ContentStateMapper.INSTANCE; no new mapper is created.
     */
    public static final ContentStateMapper defaultValue = ContentStateMapper.INSTANCE;
}
