package app.base.viewmodel;

import N7.p_2;

import a8.l_2;

/**
 * Drops the job registered under {@code key} from its owner once the job completes.
 */
public final class EntryRemover implements l_2 {

    public final BaseViewModel owner;

    public final String key;

    public EntryRemover(BaseViewModel owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke(Object target) {
        // The key is removed whatever the completion argument is, so a failed or cancelled job
        // also leaves the map.
        this.owner.namedJobs.remove(this.key);
        return p_2.a;
    }
}
