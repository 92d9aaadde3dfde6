/*
 * Declares loader-manager operations whose bodies each throw as soon as they are entered, so any
 * call fails at run time; only startLoading is final, so subclasses cannot override it.
 */
package app.loader.core;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Stubbed class; every method throws {@link NullPointerException}.
 */
public class LoaderManager<D> {

    public void destroyLoaders() {
        throw null;
    }

    @Deprecated
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        throw null;
    }

    public boolean hasRunningLoaders() {
        throw null;
    }

    public void stopLoaders() {
        throw null;
    }

    public final void startLoading() {
        throw null;
    }
}
