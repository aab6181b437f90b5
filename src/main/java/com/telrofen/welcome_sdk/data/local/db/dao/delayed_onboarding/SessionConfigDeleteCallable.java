/*
 * Deletes one session config row within a single database transaction, using the DAO's database
 * handle and deletion adapter, and is packaged as a Callable so the delete can run whenever it is
 * invoked.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;

import java.util.concurrent.Callable;

class SessionConfigDeleteCallable implements Callable<Void> {
   private final SessionConfigEntity sessionData;
   private final SessionConfigDao_Impl dao;

   SessionConfigDeleteCallable(final SessionConfigDao_Impl dao, final SessionConfigEntity sessionData) {
      this.dao = dao;
      this.sessionData = sessionData;
   }

   public Void call() throws Exception {
      this.dao.__db.beginTransaction();

      try {
         this.dao.__deletionAdapterOfSessionConfigEntity.handle(this.sessionData);
         // This is skipped if handle throws, so endTransaction rolls the delete back instead of
         // committing it.
         this.dao.__db.setTransactionSuccessful();
      } finally {
         this.dao.__db.endTransaction();
      }

      return null;
   }
}
