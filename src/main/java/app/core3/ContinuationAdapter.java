/*
 * Bundles three jobs behind one class, chosen by kind, with four Object slots whose meaning
 * changes per kind. The Room constructor fills the slots with the database, an insert adapter and
 * two shared delete statements, which deleteByKey and deleteAll run inside a transaction. The
 * Typeface constructor builds a char table and a codepoint map from a metadata list through
 * populate. As a Tasks Continuation, then either hands off to RecaptchaFlow or retries a failed
 * token fetch.
 */
package app.core3;

import android.graphics.Typeface;
import android.util.Log;

import auth.RecaptchaFlow;

import com.bumptech.glide.AccountProvider;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import emoji.ClickIntent;
import emoji.ContextListener;

import startup.ContentCarouselLambda;
import startup.SettingOutput;

import app.data.ModelBuilder;

import app.database.SqlStatementBinder;

import room.RoomDatabase;
import room.TrailerCardOpenAction;

public final class ContinuationAdapter implements Continuation {
   // 0: progress table access, 1: emoji metadata lookup, 2 and above: reCAPTCHA task continuation
   public final int kind;
   public final Object fourth;
   public final Object first;
   public final Object third;
   public final Object second;

   /**
    * populate writes into the char table in second and fills the map in third, so both must be
    * assigned before the call. The table has two chars per entry so that a code point outside the
    * Basic Multilingual Plane fits as a surrogate pair.
    */
   public ContinuationAdapter(Typeface typeface, ContextListener metadataList) {
      this.kind = 1;
      this.fourth = typeface;
      this.first = metadataList;
      this.third = new SettingOutput(1024);
      char[] chars = new char[((ContextListener)this.first).listLength() * 2];
      this.second = chars;
      this.populate((ContextListener)this.first);
   }

   /**
    * Generic form for the reCAPTCHA continuations; the objects passed must match the casts then
    * applies for the chosen kind.
    */
   public ContinuationAdapter(Object first, Object second, Object third, Continuation fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * With kind 1 the statements are "DELETE from WorkProgress where work_spec_id=?" in third and
    * "DELETE FROM WorkProgress" in fourth; the insert adapter is built with kind 4.
    */
   public ContinuationAdapter(RoomDatabase database) {
      this.kind = 0;
      this.first = database;
      Object insertAdapter = new EntityInsertAdapter(this, database, 4);
      this.second = insertAdapter;
      Object deleteById = new DeleteByIdQuery(this, database, 1);
      this.third = deleteById;
      Object deleteAll = new DeleteAllQuery(this, database, 1);
      this.fourth = deleteAll;
   }

   public final void populate(ContextListener metadataList) {
      int count = metadataList.listLength();

      for(int i = 0; i < count; ++i) {
         ContentCarouselLambda rasterizer = new ContentCarouselLambda(this, i);
         // Writes the id's code point starting at slot i*2: one char for a BMP value, two for a
         // supplementary one, so entry 3 fills index 6, or 6 and 7.
         Character.toChars(rasterizer.getMetadataItem().getId(), (char[])this.second, i * 2);
         boolean valid;
         if (rasterizer.getMetadataItem().getCodepointsLength() > 0) {
            valid = true;
         } else {
            valid = false;
         }

         // A length of zero would give an end index of -1 for the put below, so it is rejected
         // here before the map is touched.
         AccountProvider.checkArgument(valid, "invalid metadata codepoint length");
         ((SettingOutput)this.third).put(rasterizer, 0, rasterizer.getMetadataItem().getCodepointsLength() - 1);
      }

   }

   /**
    * A null key is bound as SQL NULL, and under = that matches no row, so nothing is deleted.
    */
   public final void deleteByKey(String key) {
      ((RoomDatabase)this.first).assertNotSuspendingTransaction();
      SqlStatementBinder statement = ((TrailerCardOpenAction)this.third).acquire();
      if (key == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, key);
      }

      ((RoomDatabase)this.first).beginTransaction();

      // The finally block closes the transaction and releases the statement even when the delete
      // throws, so a failure leaves neither held.
      try {
         statement.executeUpdateDelete();
         ((RoomDatabase)this.first).setTransactionSuccessful();
      } finally {
         ((RoomDatabase)this.first).endTransaction();
         ((TrailerCardOpenAction)this.third).release(statement);
      }

   }

   public final void deleteAll() {
      ((RoomDatabase)this.first).assertNotSuspendingTransaction();
      SqlStatementBinder statement = ((TrailerCardOpenAction)this.fourth).acquire();
      ((RoomDatabase)this.first).beginTransaction();

      try {
         statement.executeUpdateDelete();
         ((RoomDatabase)this.first).setTransactionSuccessful();
      } finally {
         ((RoomDatabase)this.first).finishTransaction();
         ((TrailerCardOpenAction)this.fourth).release(statement);
      }

   }

   public final ContextListener getMetadataList() {
      return (ContextListener)this.first;
   }

   /**
    * Reads field slot 4 of the table. fieldOffset returns 0 when the field is absent, giving a
    * count of 0; otherwise the int is read at that offset from the table's position in its buffer.
    */
   public final int getMetadataCount() {
      ClickIntent table = (ContextListener)this.first;
      int offset = table.fieldOffset(4);
      if (offset != 0) {
         offset = table.buffer.getInt(offset + table.position);
      } else {
         offset = 0;
      }

      return offset;
   }

   public final SettingOutput getCodepointMap() {
      return (SettingOutput)this.third;
   }

   @Override
   public final Object then(Task task) {
      // The slot layout differs by path. For kind 2 the slots are action, auth, string and
      // continuation. On the default path first is the tenant, second the ModelBuilder and third
      // the action.
      switch(this.kind) {
         case 2:
            return RecaptchaFlow.continueWithRecaptcha((RecaptchaAction)this.first, (FirebaseAuth)this.second, (String)this.third, (Continuation)this.fourth, task);
         default:
            // Only a failed task whose exception zzach.zzb accepts is retried, and checkNotNull
            // fails fast if a failed task carries no exception. Log priority 4 is Log.INFO.
            if (!task.isSuccessful() && zzach.zzb(Preconditions.checkNotNull(task.getException()))) {
               if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                  String tenant = String.valueOf((String)this.first);
                  Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant ".concat(tenant));
               }

               // Fetches a fresh token for the same tenant with Boolean.TRUE and chains the stored
               // continuation onto it; any other outcome returns the original task unchanged.
               task = ((ModelBuilder)this.second).fetchRecaptchaToken((String)this.first, Boolean.TRUE, (RecaptchaAction)this.third).continueWithTask((Continuation)this.fourth);
            }

            return task;
      }
   }
}
