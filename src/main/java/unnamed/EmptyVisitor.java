/*
 * Implements every NodeVisitor callback as a no-op, so a subclass overrides only the visits it
 * needs and ignores the rest.
 */
package unnamed;

public class EmptyVisitor implements NodeVisitor {
    public void visitField (ModuleScope field) {}

    public void visitFunction (Attributed function) {}

    public void visitRef (RefNode2 ref) {}

    public void visitHook (HookNode hook) {}

    public void visitHolder (HolderNode field) {}

    public void visitKeyed (KeyedNode field) {}

    public void visitType (SymbolTable type) {}

    public void visitBlock (DetailBlock block) {}

    public void visitClass (SourceNode node) {}
}
