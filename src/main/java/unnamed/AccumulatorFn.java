package unnamed;

/**
 * The step Iterations.iterateApply takes between rounds: from the last input and the mapper's
 * result, the next input, or null to stop.
 */
public interface AccumulatorFn {
    Object accumulate(Object input, Object result);
}
