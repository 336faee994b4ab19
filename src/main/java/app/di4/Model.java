package app.di4;

import inject.KoinAndroid;

import serial.LazySerializer;

public abstract class Model
{
   /**
    * Built once when the class loads; getSerializer always returns this same object.
    */
   public static final LazySerializer serializer = KoinAndroid.create(AppModule.instance);

   public static final LazySerializer getSerializer() {
      return serializer;
   }
}
