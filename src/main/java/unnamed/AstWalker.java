/*
 * Pre-order traversal in which each visit overload first calls the matching NodeVisitor callback
 * and then descends into children. Most overloads pick the children by static type, but
 * DetailBlock picks them by runtime type. The static TypeNode.shortCircuit flag is checked after
 * each list element and ends that loop early.
 */
package unnamed;

import java.util.List;

/**
 * Walks a tree top-down, depth-first, handing each node to the visitor.
 */
public class AstWalker {
    private NodeVisitor visitor;

    public AstWalker(NodeVisitor visitor) {
        this.visitor = visitor;
    }

    public void visit(SymbolTable symbols) {
        visitor.visitType(symbols);
        for(NodeWrapper2 node : (List<NodeWrapper2>)symbols.getNodes()) {
            visit(node);
            // The flag is tested only after an element is visited, so the first element is handled
            // even if the flag was already set.
            if(TypeNode.shortCircuit) { break; }
        }
    }

    public void visit(SourceNode symbol) {
        visitor.visitClass(symbol);
        visit(symbol.getMeta());
    }

    public void visit(KeyedNode path) {
        visitor.visitKeyed(path);
        visit(path.getDetails());
    }

    public void visit(DetailBlock node) {
        visitor.visitBlock(node);
        // The two checks run independently, so a node that is both a ModuleScope and a RefNode2 is
        // descended into twice.
        if(node instanceof ModuleScope) visit((ModuleScope)node);
        if(node instanceof RefNode2) visit((RefNode2)node);
    }

    public void visit(ModuleScope holder) {
        visitor.visitField(holder);
        for(HolderNode holder2 : (Iterable<HolderNode>)holder.getMethods()) {
            // Each element is reported twice, first through visitHook and then through its own
            // overload.
            visit((HookNode)holder2);
            visit(holder2);
            if(TypeNode.shortCircuit) { break; }
        }
        for(Attributed handle : (Iterable<Attributed>)holder.getSymbols()) {
            visit((HookNode)handle);
            visit(handle);
            if(TypeNode.shortCircuit) { break; }
        }
    }

    public void visit(RefNode2 storage) {
        visitor.visitRef(storage);
        for(HolderNode clause : (List<HolderNode>)storage.getMethods()) {
            visit((HookNode)clause);
            visit(clause);
            if(TypeNode.shortCircuit) { break; }
        }
    }

    public void visit(HookNode endpoint) {
        visitor.visitHook(endpoint);
    }

    public void visit(HolderNode clause) {
        visitor.visitHolder(clause);
    }

    public void visit(Attributed slot) {
        visitor.visitFunction(slot);
    }
}
