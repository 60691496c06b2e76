/*
 * Runs on the session a registration change for one PendingRequest: action 0 removes it, any other
 * value adds it. The first segment of the request's path picks the loader: infoLoader for the
 * reserved key and syncLoader for everything else. The events the loader returns are handed to
 * engine.dispatchEvents.
 */
package app.cache;

import app.engine.KeyConstants;
import app.engine.PendingRequest;
import app.engine.RequestEngine;
import app.engine.ResourceLoader;
import app.keys.ChildKey;
import app.query.RequestKeyPath;
import app.tasks.ThunkTask;

import java.util.List;

public final class DispatchTask implements Runnable {
	public final int action;
	public final CacheKey cacheKey;
	public final PendingRequest request;

	public DispatchTask(CacheKey cacheKey, PendingRequest request, int action) {
      this.action = action;
      this.cacheKey = cacheKey;
      this.request = request;
	}

	@Override
	public final void run() {
		switch (this.action) {
			case 0: {
				// Removes the request from the loader that owns its path.
				RequestEngine engine = this.cacheKey.session;
				ChildKey reservedKey = KeyConstants.RESERVED_KEY;
				PendingRequest request = this.request;
				RequestKeyPath keyPath = request.keyPath;
				List events;
				// Calling equals on the constant tolerates a path with no first segment; such a
				// path goes to syncLoader, as in the adding branch.
				if (reservedKey.equals(keyPath.path.getFront())) {
					ResourceLoader loader = engine.infoLoader;
					events = loader.removeRegistration(keyPath, request, null);
				} else {
					ResourceLoader loader = engine.syncLoader;
					events = loader.removeRegistration(keyPath, request, null);
				}
				engine.dispatchEvents(events);
				return;
			}
			default: {
				// Adds the request to the loader that owns its path.
				RequestEngine engine = this.cacheKey.session;
				PendingRequest request = this.request;
				ChildKey front = request.keyPath.path.getFront();
				List events;
				if (front != null && front.equals(KeyConstants.RESERVED_KEY)) {
					ResourceLoader loader = engine.infoLoader;
					// The add runs inside the loader store's transaction, and its result is the
					// list of events to deliver.
					events = (List) loader.store.runInTransaction(new ThunkTask(7, loader, request));
				} else {
					ResourceLoader loader = engine.syncLoader;
					events = (List) loader.store.runInTransaction(new ThunkTask(7, loader, request));
				}
				engine.dispatchEvents(events);
				return;
			}
		}
	}
}
