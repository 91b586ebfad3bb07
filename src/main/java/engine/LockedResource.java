package engine;

/**
 * Wraps a resource so that a recycle requested while locked waits until unlock. Instances are
 * reused through pool, so none may be touched after its recycle completes.
 */
public final class LockedResource<Z> implements Resource<Z>, w3.a_2.f_2 {
    public static final n0.e_2<LockedResource<?>> pool = w3.a_2.d(20, new w3.a_2.d_2<LockedResource<?>>() {
        @Override
        public LockedResource<?> a() {
            return new LockedResource<>();
        }
    });
    public boolean isLocked;
    public boolean recycleRequested;
    public Resource<Z> resource;
    public final w3.c_2 stateVerifier = w3.c_2.a();

    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        LockedResource<Z> lockedResource = (LockedResource) v3.k_2.d(pool.b());
        lockedResource.init(resource);
        return lockedResource;
    }

    /**
     * Both flags are reset because a reused instance may still carry the state of its previous
     * use.
     */
    public final void init(Resource<Z> resource) {
        this.recycleRequested = false;
        this.isLocked = true;
        this.resource = resource;
    }

    public final void release() {
        // Dropping the reference keeps a reused instance from holding on to the old resource.
        this.resource = null;
        pool.a(this);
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
    public w3.c_2 f() {
        return this.stateVerifier;
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.c();
        this.recycleRequested = true;
        // While locked, the recycle is deferred until unlock().
        if (!this.isLocked) {
            this.resource.recycle();
            release();
        }
    }

    public synchronized void unlock() {
        this.stateVerifier.c();
        if (this.isLocked) {
            this.isLocked = false;
            if (this.recycleRequested) {
                // This re-enters the same monitor, which Java allows. Since isLocked is now false,
                // the wrapped resource is recycled at once.
                recycle();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }
}
