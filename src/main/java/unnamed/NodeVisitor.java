/*
 * Visitor contract with one callback for each element kind (types, classes, keyed entries, blocks,
 * fields, references, hooks, holders and functions), so callers can dispatch over the node model.
 */
package unnamed;

public interface NodeVisitor {
    void visitType(SymbolTable symbolTable);

    void visitClass(SourceNode sourceNode);

    void visitKeyed(KeyedNode keyedNode);

    void visitBlock(DetailBlock detailBlock);

    void visitField(ModuleScope moduleScope);

    void visitRef(RefNode2 refNode2);

    void visitHook(HookNode hookNode);

    void visitHolder(HolderNode holderNode);

    void visitFunction(Attributed attributed);
}
