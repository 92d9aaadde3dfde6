package app.loader.compat;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import app.lifecycle.LifecycleOwner;
import app.lifecycle.ViewModelStoreOwner;

public abstract class StoreLoaderHost {
    /**
     * Creates a host for the given owner, backed by the owner's view model store.
     *
     * @param lifecycleOwner The owner to associate the host with
     * @param <T> Any {@link LifecycleOwner} that also implements
     *            {@link ViewModelStoreOwner}
     * @return a new host associated with the input owner
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner>
    app.loader.compat.StoreLoaderHost create(T lifecycleOwner) {
        // The intersection bound on T guarantees that one object is both the lifecycle owner and
        // the source of the view model store passed to the host.
        return new StoreLoaderHostImpl(lifecycleOwner, lifecycleOwner.getViewModelStore());
    }


    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd,
                              PrintWriter writer, String[] args);

    public abstract void destroyLoaders();
}
