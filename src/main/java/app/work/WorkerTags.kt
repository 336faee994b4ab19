package app.work

import tracing.Tracer

/**
 * Log tag of the constraint tracking worker.
 */
public object WorkerTags {
    /**
     * Computed once, on first access to WorkerTags.
     */
    public val TAG: String = Tracer.tagWithPrefix("ConstraintTrkngWrkr")
}
