/*
 * Wraps a resource so that a recycle request made while it is locked is held back until unlock,
 * then passed through. Instances come from a thread-safe pool that holds up to 20. obtain takes
 * one and locks it around the given resource, and the wrapper goes back to the pool once the
 * wrapped resource has been recycled. The getters forward to the wrapped resource. recycle and
 * unlock are synchronized, so the two flags change together.
 */
package engine;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    public static final Pools.Pool<LockedResource<?>> pool = FactoryPools.threadSafe(20, new FactoryPools.Factory<LockedResource<?>>() {
        @Override
        public LockedResource<?> create() {
            return new LockedResource<>();
        }
    });
    public boolean isLocked;
    public boolean recycleRequested;
    public Resource<Z> resource;
    public final StateVerifier stateVerifier = StateVerifier.newInstance();

    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        LockedResource<Z> lockedResource = (LockedResource) Preconditions.checkNotNull(pool.acquire());
        lockedResource.init(resource);
        return lockedResource;
    }

    /**
     * Both flags are reset because a pooled instance may carry state from its last use. It starts
     * locked, so a recycle before unlock is deferred.
     */
    public final void init(Resource<Z> resource) {
        this.recycleRequested = false;
        this.isLocked = true;
        this.resource = resource;
    }

    public final void release() {
        // Cleared before pooling so the idle wrapper holds no reference to the old resource.
        this.resource = null;
        pool.release(this);
    }

    @Override
    public Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public Z get() {
        return this.resource.get();
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.recycleRequested = true;
        // While locked, the recycle is deferred until unlock().
        if (!this.isLocked) {
            this.resource.recycle();
            release();
        }
    }

    public synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (this.isLocked) {
            this.isLocked = false;
            // The deferred recycle runs now that isLocked is false, so recycle takes its unlocked
            // branch and pools this wrapper.
            if (this.recycleRequested) {
                recycle();
            }
        } else {
            // A second unlock is rejected.
            throw new IllegalStateException("Already unlocked");
        }
    }
}
