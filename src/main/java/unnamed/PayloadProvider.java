package unnamed;

/**
 * A single abstract method, so implementations can be written as lambdas.
 */
public interface PayloadProvider {

	Observable3 getPayload();
}
