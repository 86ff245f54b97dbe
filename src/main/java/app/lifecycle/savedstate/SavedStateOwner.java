/*
 * Combines lifecycle ownership with access to a SavedStateRegistry.
 */
package app.lifecycle.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
    androidx.savedstate.SavedStateRegistry getSavedStateRegistry();
}
