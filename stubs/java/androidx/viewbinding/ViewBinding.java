/*
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which the
 * registry does not serve. Only the member the generated bindings use.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
