/*
 * Decodes fetched data into a transcoded resource by trying a fixed, non-empty list of decode
 * paths in order and returning the first non-null result. load borrows a throwable list from a
 * shared pool and hands it to loadWithExceptions, which records each path's LoadException in that
 * list. The list goes back to the pool afterwards, even when decoding throws. When no path yields
 * a resource, a LoadException with a precomputed message and a copy of the collected failures is
 * thrown.
 */
package engine;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final Class<Data> dataClass;
    public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
    public final Pools.Pool<List<Throwable>> exceptionsPool;
    public final String failureMessage;

    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass, List<DecodePath<Data, ResourceType, Transcode>> list, Pools.Pool<List<Throwable>> exceptionsPool) {
        this.dataClass = dataClass;
        this.exceptionsPool = exceptionsPool;
        // Glide's checkNotEmpty rejects an empty list when the object is built, so
        // loadWithExceptions always has at least one path to try.
        this.decodePaths = Preconditions.checkNotEmpty(list);
        // Built once so that failures don't rebuild it; for example, InputStream, Bitmap and
        // Drawable classes give "Failed LoadPath{InputStream->Bitmap->Drawable}".
        this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public Resource<Transcode> load(DataRewinder<Data> dataFetcher, Options options, int i, int j, DecodePath.DecodeCallback<ResourceType> decodeCallback) throws LoadException {
        // A null list from the pool fails here, before any decoding starts.
        List<Throwable> list = Preconditions.checkNotNull(this.exceptionsPool.acquire());
        try {
            return loadWithExceptions(dataFetcher, options, i, j, decodeCallback, list);
        } finally {
            // Released in finally so the list returns to the pool on success and on a thrown
            // LoadException alike; callers must not keep it.
            this.exceptionsPool.release(list);
        }
    }

    public final Resource<Transcode> loadWithExceptions(DataRewinder<Data> dataFetcher, Options options, int i, int j, DecodePath.DecodeCallback<ResourceType> decodeCallback, List<Throwable> list) throws LoadException {
        Resource<Transcode> decode = null;
        int size = this.decodePaths.size();
        Resource<Transcode> resource = null;
        // Try each decode path in turn; the first non-null result wins, failures are collected.
        for (int index = 0; index < size; index++) {
            DecodePath<Data, ResourceType, Transcode> decodePath = this.decodePaths.get(index);
            try {
                // A thrown LoadException leaves decode at its earlier value. That value is null,
                // because the loop stops at the first non-null result, so the loop goes on to the
                // next path.
                decode = decodePath.decode(dataFetcher, i, j, options, decodeCallback);
            } catch (LoadException e) {
                list.add(e);
            }
            if (decode != null) {
                resource = decode;
                break;
            }
            resource = decode;
        }
        if (resource != null) {
            return resource;
        }
        // The collected failures are copied because the pooled list is released once load returns.
        throw new LoadException(this.failureMessage, new ArrayList(list));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LoadPath{decodePaths=");
        sb.append(Arrays.toString(this.decodePaths.toArray()));
        sb.append('}');
        return sb.toString();
    }
}
