/*
 * Returns the kotlinx serializer for UpdateResponse by delegating to its companion.
 */
package model;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion 
{
   public final KSerializer<UpdateResponse> serializer() 
   {
       return UpdateResponse.Companion.serializer();
   }
}
