/*
 * Holds one Koin module built once from AppModule.INSTANCE, read through a static getter.
 */
package app.di4;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class Model
{
   public static final Module serializer = ModuleDSLKt.module(false, AppModule.INSTANCE);

   public static final Module getSerializer() {
      return serializer;
   }
}
