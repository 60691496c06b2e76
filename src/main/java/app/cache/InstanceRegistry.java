/*
 * Keeps one ComponentInstance per RequestTag for a single app context, creating it on first
 * request. Each new instance gets a fresh ProviderConfig but shares the two executor holders built
 * once in the constructor.
 */
package app.cache;

import app.engine.ProviderConfig;
import app.engine.RequestTag;
import app.executor.AppContext;
import app.providers.ExecutorSupplier;
import app.scheduling.ExecutorHolder;

import java.util.HashMap;

public final class InstanceRegistry {
   public final ExecutorHolder blockingExecutor;
   public final ExecutorHolder backgroundExecutor;
   public final HashMap instances = new HashMap();
   public final AppContext options;

   public InstanceRegistry(AppContext options, ExecutorSupplier blockingSupplier, ExecutorSupplier backgroundSupplier) {
      this.options = options;
      this.blockingExecutor = new ExecutorHolder(blockingSupplier, 1);
      this.backgroundExecutor = new ExecutorHolder(backgroundSupplier, 0);
   }

   /**
    * Synchronized, so concurrent first calls for the same tag create one instance; later calls
    * return the cached one.
    */
   public final synchronized ComponentInstance getOrCreate(RequestTag tag) {
      ComponentInstance instance = (ComponentInstance) this.instances.get(tag);
      if (instance == null) {
         ProviderConfig config = new ProviderConfig();
         config.logLevel = 2;
         config.persistenceEnabled = false;
         AppContext context = this.options;
         context.checkNotDeleted();
         // Only a non-default app passes its name to the config as session key; the default app
         // leaves it unset. checkNotDeleted runs before each read of the name.
         if (!"[DEFAULT]".equals(context.name)) {
            AppContext named = this.options;
            named.checkNotDeleted();
            config.setSessionKey(named.name);
         }

         AppContext app = this.options;
         synchronized (config) {
            config.app = app;
         }

         config.blockingExecutor = this.blockingExecutor;
         config.backgroundExecutor = this.backgroundExecutor;
         instance = new ComponentInstance(config, tag);
         this.instances.put(tag, instance);
      }

      return instance;
   }
}
