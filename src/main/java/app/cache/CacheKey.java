/*
 * Points at one node path in a RequestEngine and turns caller actions into work posted to that
 * engine. enqueue and addListener register a PendingRequest on the caller's thread, then post a
 * DispatchTask that adds it to a loader. removeEventListener first marks the registration for
 * removal, then posts the removing task. setValue posts the write and hands back a Task. A key's
 * identity is its URL string from toString, which both equals and hashCode use.
 */
package app.cache;

import app.config.ConfigRequest;
import app.engine.NodeFilter;
import app.engine.PendingRequest;
import app.engine.PendingRequests;
import app.engine.RequestEngine;
import app.query.Priority;
import app.query.RequestKeyPath;
import app.util.Preconditions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class CacheKey {
   public final RequestEngine session;
   public final NodeFilter key;
   public final Priority priority;

   public CacheKey(RequestEngine session, NodeFilter key) {
      this.session = session;
      this.key = key;
      this.priority = Priority.DEFAULT;
   }

   public final void enqueue(ResultCallback callback) {
      PendingRequest request = new PendingRequest(this.session, new ConfigRequest(this, callback, 7, false), new RequestKeyPath(this.key, this.priority));
      PendingRequests pending = PendingRequests.INSTANCE;
      // All list updates and the owner handoff happen under the registrations lock, so two threads
      // enqueuing the same request append to one shared list instead of each creating its own.
      synchronized (pending.registrations) {
         List list = (List) pending.registrations.get(request);
         if (list == null) {
            list = new ArrayList();
            pending.registrations.put(request, list);
         }

         list.add(request);
         // A non-default request is also tracked under the default request for the same path.
         if (!request.keyPath.isDefault()) {
            RequestKeyPath defaultPath = RequestKeyPath.forPath(request.keyPath.path);
            PendingRequest defaultRequest = new PendingRequest(request.engine, request.listener, defaultPath);
            List defaultList = (List) pending.registrations.get(defaultRequest);
            if (defaultList == null) {
               defaultList = new ArrayList();
               pending.registrations.put(defaultRequest, defaultList);
            }

            // The list stored under the default key receives the original request, not
            // defaultRequest, which serves only as the lookup key.
            defaultList.add(request);
         }

         // Ownership is taken only after both lists hold the request. The state checks require
         // that it was not already removed and has no owner, so one request object cannot be
         // enqueued twice.
         request.registered = true;
         Preconditions.checkState(!request.removed.get());
         Preconditions.checkState(request.owner == null);
         request.owner = pending;
      }

      // The loader add runs later, when the session runs the posted task; action 1 falls into
      // DispatchTask's adding branch.
      this.session.post(new DispatchTask(this, request, 1));
   }

   /**
    * addListenerForSingleValueEvent under the name the settings test sign-in uses: the same as
    * enqueue.
    */
   public final void show(ResultCallback callback) {
      enqueue(callback);
   }

   /**
    * Keeps callback registered at this path: it gets the current value, then the new one after
    * each change, until removeEventListener.
    */
   public final ResultCallback addListener(ResultCallback callback) {
      PendingRequest request = new PendingRequest(this.session, callback, new RequestKeyPath(this.key, this.priority));
      PendingRequests.INSTANCE.recordEventRegistration(request);
      this.session.post(new DispatchTask(this, request, 1));
      return callback;
   }

   /**
    * Unregisters callback at this path: events still queued for it are dropped at once, then a
    * DispatchTask with action 0 takes it off its loader.
    */
   public final void removeEventListener(ResultCallback callback) {
      PendingRequest request = new PendingRequest(this.session, callback, new RequestKeyPath(this.key, this.priority));
      PendingRequests.INSTANCE.zombifyForRemove(request);
      this.session.post(new DispatchTask(this, request, 0));
   }

   /**
    * Writes value at this path (null deletes it); listeners at, above or below the path get the
    * new data.
    */
   public final Task<Void> setValue(Object value) {
      TaskCompletionSource<Void> source = new TaskCompletionSource<>();
      // The returned Task completes with a null result only after session.setValue has run inside
      // the posted task, not when this method returns.
      this.session.post(() -> {
         this.session.setValue(this.key, value);
         source.setResult(null);
      });
      return source.getTask();
   }

   @Override
   public final boolean equals(Object other) {
      // Two keys are equal when their URL strings match, so keys built from different engine
      // objects with the same info string and path compare equal.
      return other instanceof CacheKey && this.toString().equals(other.toString());
   }

   @Override
   public final int hashCode() {
      return this.toString().hashCode();
   }

   @Override
   public final String toString() {
      NodeFilter path = this.key;
      NodeFilter parentPath = path.getParent();
      RequestEngine session = this.session;
      String missing = null;
      CacheKey parent;
      // Only the root path has no parent; its string is the engine's info string alone, which ends
      // the recursion.
      if (parentPath != null) {
         parent = new CacheKey(session, parentPath);
      } else {
         parent = null;
      }

      if (parent == null) {
         return session.info.toString();
      } else {
         try {
            StringBuilder builder = new StringBuilder();
            builder.append(parent.toString());
            builder.append("/");
            // Each ancestor adds its own segment, so segments "a" and "b c" give the info string
            // followed by "/a/b%20c". URLEncoder writes the space as +, which is then replaced,
            // while a literal + was already encoded as %2B and is left alone.
            builder.append(URLEncoder.encode(path.isEmpty() ? null : path.getBack().name, "UTF-8").replace("+", "%20"));
            return builder.toString();
         } catch (UnsupportedEncodingException e) {
            StringBuilder message = new StringBuilder();
            message.append("Failed to URLEncode key: ");
            String name;
            if (!path.isEmpty()) {
               name = path.getBack().name;
            } else {
               name = missing;
            }

            message.append(name);
            throw new KeyEncodingException(message.toString(), e);
         }
      }
   }
}
