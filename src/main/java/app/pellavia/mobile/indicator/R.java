package app.pellavia.mobile.indicator;

public final class R {
  private R() {}

  public static final class attr {
    public static final int indicatorColor = 0x7f0402a8;
    public static final int indicatorName = 0x7f0402ac;
    public static final int maxHeight = 0x7f040392;
    public static final int maxWidth = 0x7f040398;
    public static final int minHeight = 0x7f0403b1;
    public static final int minWidth = 0x7f0403b5;

    private attr() {}
  }

  public static final class styleable {
    public static final int LoadingIndicatorView_indicatorColor = 0;
    public static final int LoadingIndicatorView_indicatorName = 1;
    public static final int LoadingIndicatorView_maxHeight = 2;
    public static final int LoadingIndicatorView_maxWidth = 3;
    public static final int LoadingIndicatorView_minHeight = 4;
    public static final int LoadingIndicatorView_minWidth = 5;
    public static final int[] LoadingIndicatorView = {
      0x7f0402a8,
      0x7f0402ac,
      0x7f040392,
      0x7f040398,
      0x7f0403b1,
      0x7f0403b5
    };

    private styleable() {}
  }

  public static final class style {
    public static final int LoadingIndicatorView = 0x7f140164;
    public static final int LoadingIndicatorView_Large = 0x7f140165;
    public static final int LoadingIndicatorView_Small = 0x7f140166;

    private style() {}
  }
}
