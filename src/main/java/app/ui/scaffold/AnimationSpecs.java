/*
 * Builds three composable lambdas once, when the class loads, by passing lambdas from
 * StateContentLambda and OfflineMessageLambda to AccountProvider.composableLambda with fixed
 * integer keys and false. fadeInSpec wraps stateContent, fadeOutSpec wraps visibility and
 * scaleSpec wraps offlineMessage.
 */
package app.ui.scaffold;

import app.map.ComposableLambda;

import com.bumptech.glide.AccountProvider;

public abstract class AnimationSpecs {
   public static final ComposableLambda fadeInSpec;
   public static final ComposableLambda fadeOutSpec;
   public static final ComposableLambda scaleSpec;

   static {
      fadeInSpec = AccountProvider.composableLambda(StateContentLambda.stateContent, 695040704, false);
      scaleSpec = AccountProvider.composableLambda(OfflineMessageLambda.offlineMessage, 1099778853, false);
      fadeOutSpec = AccountProvider.composableLambda(StateContentLambda.visibility, 648276054, false);
   }
}
