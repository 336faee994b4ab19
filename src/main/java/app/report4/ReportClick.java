/*
 * Singleton report event for a click. Equality goes by type, so every ReportClick matches, and it
 * has a fixed hash and the label OnReportClick.
 */
package app.report4;

public final class ReportClick implements ReportEvent {
   public static final ReportClick INSTANCE = new ReportClick();

   /**
    * An instanceof check is enough because the class has no fields, keeping equals consistent with
    * the constant hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ReportClick;
      }
   }

   @Override
   public final int hashCode() {
      return 1242086455;
   }

   @Override
   public final String toString() {
      return "OnReportClick";
   }
}
