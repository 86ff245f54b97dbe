package app.lifecycle.savedstate;

import androidx.lifecycle.n_2;

public interface SavedStateOwner extends n_2 {
    /**
     * Gives access to the registry holding state kept across recreation.
     */
    androidx.savedstate.a_2 getSavedStateRegistry();
}
