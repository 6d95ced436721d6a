package app.factory2;

/**
 * A navigation command: one step that a router sends and a navigator applies
 * (Forward = MutableHolderFactory, Replace = ReferenceFactory, BackTo = HolderFactory, Back = EmptyFactory).
 */
public interface FactoryBinding {
}
