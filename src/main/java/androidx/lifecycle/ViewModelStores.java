package androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * lifecycle-extensions 2.0's ViewModelStores, gone from later lifecycle versions. Koin 2.0.1's view
 * model resolution (jetified at build time, see build-support/Jetify.java) calls it to find the store
 * of an activity or fragment.
 */
public class ViewModelStores {

    private ViewModelStores() {
    }

    @NonNull
    public static ViewModelStore of(@NonNull FragmentActivity activity) {
        return activity.getViewModelStore();
    }

    @NonNull
    public static ViewModelStore of(@NonNull Fragment fragment) {
        return fragment.getViewModelStore();
    }
}
