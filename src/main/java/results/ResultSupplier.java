package results;

/**
 * Supplies a result on request; DismissCallback's kind 2 returns what get() gives.
 */
public interface ResultSupplier {
    Object get();
}
