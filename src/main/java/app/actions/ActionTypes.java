/*
 * Holds two screen mappers fetched once from the ScreenMapper companion when the class loads; only
 * the default one has a getter.
 */
package app.actions;

public abstract class ActionTypes {
   public static final ScreenMapper defaultAction;
   public static final ScreenMapper alternateAction;

   static {
      defaultAction = ScreenMapper.Companion.getErrorMapper();
      alternateAction = ScreenMapper.Companion.getStateMapper();
   }

   public static final ScreenMapper getDefaultAction() {
      return defaultAction;
   }
}
