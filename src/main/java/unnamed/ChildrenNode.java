/*
 * Exposes a node's children as a read-only list of field wrappers and appends new field nodes to
 * it. getEntries walks the children with ChildIterator and wraps each one as an ObjectField.
 * lookup builds a new child node, indents it one tab deeper than the parent and attaches it, with
 * a separator first when the node already has children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.SourceParser;

public class ChildrenNode extends BaseNode2 implements SymbolTable2 {
    public ChildrenNode(AstNode astNode) {
        super(astNode);
    }

    @Override // unnamed.SymbolTable2
    public List getEntries() {
        ArrayList arrayList = new ArrayList();
        ChildIterator childIterator = new ChildIterator(this.node);
        while (childIterator.hasNext()) {
            arrayList.add(wrapChild(childIterator.next()));
        }
        return Collections.unmodifiableList(arrayList);
    }

    private ObjectField wrapChild(AstNode astNode) {
        // NodeUtil.checkType checks that each child is a FIELD node before it is wrapped.
        NodeUtil.checkType(SourceParser.FIELD, astNode.getType());
        return new ObjectField(astNode);
    }

    @Override // unnamed.SymbolTable2
    public Named lookup(String str, ExprNode exprNode) {
        AstNode make = NodeMaker.make(str, nodeOf(exprNode));
        NodeUtil.setIndent(make, NodeUtil.indentOf(this.node) + "\t");
        // An empty node gets only a newline before the new entry; otherwise a separator comes
        // first so the new entry is delimited from the previous one.
        if (this.node.getChildCount() <= 0) {
            this.node.addChild(DiagramModel.newline());
        } else {
            this.node.addChild(DiagramModel.separator());
            this.node.addChild(DiagramModel.newline());
        }
        this.node.attachNode(make);
        return new ObjectField(make);
    }
}
